package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralletix.spareroomuk.R

/** Titles of the user's adverts tabs, in AdvertsPagerAdapter's order: the offered adverts, then the wanted. */
class TabTitleProvider(val kind: Int, val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.my_adverts_tab_offered else R.string.my_adverts_tab_wanted)
    }
}
