package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralletix.spareroomuk.R

/**
 * Tab titles by [kind], as the first commit's ActivityResultCallback gives them (that class stays out of
 * the build): 17 the featured ads host's, in TabsPagerAdapter's order (account, ads, then payments for
 * position 2 and up); 28 the user's adverts tabs, in AdvertsPagerAdapter's order (the offered adverts,
 * then the wanted).
 */
class TabTitleProvider(val kind: Int, val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when {
                kind == 17 -> when (position) {
                    0 -> R.string.account
                    1 -> R.string.ads
                    else -> R.string.payments
                }
                position == 0 -> R.string.my_adverts_tab_offered
                else -> R.string.my_adverts_tab_wanted
            }
        )
    }
}
