/*
 * Lazily supplies one colour, drawable or action for a ProfileFragment, chosen by classId when
 * invoke is called. Ids 0 to 12 each map to one resource or action, and any other id yields the
 * orient colour. invoke casts the result to T unchecked, so a caller whose T does not match the
 * chosen case gets a ClassCastException where the value is used.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ProfileFragment

class ProfileFragmentSupplier<T>(
    private val fragment: ProfileFragment,
    private val classId: Int
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = value() as T

    private fun value(): Any? {
        when (classId) {
            0 -> return fragment.resolveColor(R.color.white_to_alice_blue)
            1 -> return FragmentDrawables.drawable(fragment, R.drawable.ic_close_white_with_shadow)
            2 -> return FragmentDrawables.drawable(fragment, R.drawable.ic_close)
            // requireContext throws IllegalStateException if the fragment is not attached to a
            // context.
            3 -> return DrawableTint.tinted(R.drawable.ic_close, fragment.requireContext(), R.color.dust_grey_to_tower_grey)
            4 -> return fragment.resolveColor(R.color.mineshaft)
            5 -> {
                // Case 5 runs the palette and photo refresh only while the fragment is added, and
                // returns Unit either way.
                if (fragment.isAdded()) {
                    fragment.setupPalette()
                    fragment.updateSelectedPhoto()
                }
                return Unit
            }
            6 -> return FragmentDrawables.drawable(fragment, R.drawable.ic_report)
            7 -> return DrawableTint.tinted(R.drawable.ic_report, fragment.requireContext(), R.color.dust_grey_to_tower_grey)
            8 -> return FragmentDrawables.drawable(fragment, R.drawable.ic_report_white_with_shadow)
            9 -> return fragment.resolveColor(R.color.gallery_to_blue_charcoal)
            10 -> return fragment.resolveColor(R.color.dust_grey_to_swamp)
            11 -> return fragment.resolveColor(R.color.astronaut_blue_to_swamp)
            12 -> return fragment.resolveColor(R.color.transparent)
            else -> return fragment.resolveColor(R.color.orient)
        }
    }
}
