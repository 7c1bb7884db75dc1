package unnamed

import com.ralletix.ui.screen.ProfileFragment

/** The palette colour of the profile picture at an index, or null while it has none. */
class ProfileFragmentAction2(private val fragment: ProfileFragment, private val kind: Int) : (Int) -> Int? {

    override fun invoke(index: Int): Int? {
        val picture = fragment.picturesAdapter.getItemAt(index)
        return fragment.paletteHelper.entries[picture?.uniqueId]?.color
    }
}
