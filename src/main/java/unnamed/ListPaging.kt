package unnamed

import com.ralletix.viewmodel.InterestsViewModel
import kotlinx.coroutines.Job

/** The interests list's pages, as the list's scroll listener asks for them. */
val InterestsViewModel.interests: InterestsHandler get() = interestsRepository

val InterestsHandler.isLoading: Boolean get() = loading

object InterestsPager {
    fun launchPageLoad(handler: InterestsHandler, load: InterestsPageLoad) = handler.launchUpdate { load.run() }
}

/** Loads the interests' next page, marking the handler busy meanwhile. */
@Suppress("UNUSED_PARAMETER")
class InterestsPageLoad(private val handler: InterestsHandler, completion: Any?, kind: Int) {
    fun run() {
        handler.loading = true
        try {
            handler.loadPage(false)
        } finally {
            handler.loading = false
        }
    }
}

/** The user's adverts list, as the list's scroll listener pages it. */
val ListingQuotasViewModel.adverts: MyAdvertsListViewModel get() = quotaModel

val MyAdvertsListViewModel.isLoading: Boolean get() = loading

val MyAdvertsListViewModel.moreAvailable: Boolean get() = hasMore

/** Loads a page of the user's adverts; [force] starts again from the first page. */
@Suppress("UNUSED_PARAMETER")
class LoadTask(val kind: Int, private val handler: MyAdvertsListViewModel, completion: Any?, private val force: Boolean) {
    fun run(): Any? = handler.loadAdverts(force)
}

/** The adverts list's state for a failed page load. */
class LoadCallback(val kind: Int) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = MyAdvertsErrorState(error)
}

/** Runs [block] as the list's next request, marking the list busy until it ends. */
fun MyAdvertsListViewModel.launchRequest(block: LoadTask, onError: LoadCallback): Job {
    loading = true
    return launchRequest(request = {
        try {
            block.run()
        } finally {
            loading = false
        }
    }, onError = onError)
}
