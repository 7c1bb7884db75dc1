package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The two tabs of the user's adverts, each a MyAdvertsFragment; the first, the rooms offered (their cards' placeholders a camera), pages on scroll. */
class AdvertsPagerAdapter(val kind: Int, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment =
        MyAdvertsFragment().apply { arguments = bundleOf("args" to MyAdvertsArgs(position == 0)) }
}
