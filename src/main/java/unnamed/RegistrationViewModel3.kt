package unnamed

import androidx.lifecycle.MutableLiveData
import com.ralletix.model.business.SavedSearch
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope

/** The save-search screen's handler: its [draft] in the mode it was opened with, drawn as its state. */
class RegistrationViewModel3(scope: CoroutineScope, val searchStore: SearchStore) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    var draft: Any? = null

    /** A draft holding a stored search, to edit or update it. */
    fun draftFromSearch(search: SavedSearch?, reference: SavedSearchReference, mode: SearchMode): SaveSearchDraft =
        NewSearchDraft(
            mode,
            search != null && !search.isRecent(),
            search != null && (search.dailyEmailAlertsActivated || search.instantEmailAlertsActivated),
            search?.type == "offered",
            search?.filters,
            Timestamp(ZonedDateTime.now()),
            search?.name,
            null,
        )

    fun render() = setState(draft)

    fun currentMode(): SearchMode = (draft as SaveSearchDraft).mode

    fun logEvent(event: Any) = analytics.trackEvent(event.javaClass.simpleName)
}
