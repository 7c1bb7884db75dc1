package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The who-is-interested screen's model: the interests in the signed-in user's adverts (their first
 * page, through the screen model's interests reader), grouped by the advert they are in. [interests]
 * is null while they load; [failure] holds the message of a load that failed.
 */
class WhoIsInterested(private val viewModel: NetworkViewModel) {
    val interests = MutableStateFlow<List<InterestGroup>?>(null)
    val failure = MutableStateFlow<String?>(null)

    /** Loads the interests, each time the screen is shown. */
    fun historyScreen() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val page = ViewTextChangeHandler(14, viewModel).invoke(0, PAGE_SIZE) as WhoIsInterestedRestResponsePage
                viewModel.interestsReader.groupInterests(ArrayList(page.getInterests()))
            }.onSuccess { interests.value = it }.onFailure { failure.value = it.message.orEmpty() }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
