package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * The featured ads screens' activity-wide model: the info bar state from the rankings, the page
 * requests from the daily stats, and the stats handler kept across the host's recreation.
 */
class CardViewModel(private val builder: PropertyOfferedAdvertBuilder) : ViewModel() {

    val rankings = MutableLiveData<FeaturedAdsState>()

    val dailyStats = MutableLiveData<PageChanged>()

    var statsHandler: FeaturedAdsStatsLoader? = null
        private set

    fun createStatsHandler() {
        statsHandler = FeaturedAdsStatsLoader(builder, viewModelScope)
    }

    fun observeRankings(owner: LifecycleOwner, observer: Observer<Any?>) = rankings.observe(owner, observer)

    fun observeDailyStats(owner: LifecycleOwner, observer: Observer<Any?>) = dailyStats.observe(owner, observer)
}
