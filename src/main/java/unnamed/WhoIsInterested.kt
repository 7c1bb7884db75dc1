package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The who-is-interested screen's model: the interests in the signed-in user's adverts (read a page
 * at a time, through the screen model's interests reader), grouped by the advert they are in.
 * [interests] is null while they load; [failure] holds the message of a load that failed.
 */
class WhoIsInterested(private val viewModel: NetworkViewModel) {
    val interests = MutableStateFlow<List<InterestGroup>?>(null)
    val failure = MutableStateFlow<String?>(null)

    /** The screen's one-off events (a row's tap opens the interested user's profile), its UiEventConsumer's. */
    val events = LiveEvent<Any?>()

    /** The interests of the pages read so far. */
    private val loaded = ArrayList<InterestEntry>()
    private var hasMore = false
    private var loading = false

    /** Loads the interests from their first page, each time the screen is shown. */
    fun historyScreen() = load(0)

    /** The list was scrolled to its end: the next page, when the last one was full. */
    fun loadMore() {
        if (hasMore && !loading) load(loaded.size)
    }

    private fun load(offset: Int) {
        loading = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val page = (ViewTextChangeHandler(14, viewModel).invoke(offset, PAGE_SIZE) as WhoIsInterestedRestResponsePage).getInterests()
                if (offset == 0) loaded.clear()
                loaded.addAll(page)
                hasMore = page.size == PAGE_SIZE
                viewModel.interestsReader.groupInterests(ArrayList(loaded))
            }.onSuccess { interests.value = it }.onFailure { failure.value = it.message.orEmpty() }
            loading = false
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
