package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Which tab of the saved adverts host is shown: the saved adverts, or the recently viewed. */
sealed interface SavedAdvertsTab

object FirstPageSelected : SavedAdvertsTab

object OtherPageSelected : SavedAdvertsTab

/** The saved adverts host's tab selection, kept across the host's view being rebuilt. */
class SavedAdvertsTabsViewModel : ViewModel() {

    val selectedTab = MutableLiveData<SavedAdvertsTab>(FirstPageSelected)

    fun onTabSelected(tab: SavedAdvertsTab) {
        selectedTab.value = tab
    }
}
