package unnamed

import com.ralletix.model.business.ErrorInfo

/** The saved adverts list as the screen draws it: its adverts, the row being changed, paging and where to scroll. */
data class SavedAdvertsSections(
    val state: SavedAdvertsHandlerState,
    val adverts: List<AdvertModel>,
    val hasMorePages: Boolean,
    val scrollToAdvert: AdvertReference?,
    val unhidingAdvertId: String?,
    val unsavingAdvertId: String?,
)

fun ListingSectionsBuilder.buildSections(draft: DraftState3, adverts: List<AdvertModel>): SavedAdvertsSections =
    SavedAdvertsSections(draft.state, adverts.toList(), draft.hasMorePages, draft.scrollToAdvert, draft.unhidingAdvertId, draft.unsavingAdvertId)

/** The error the saved adverts list shows for [throwable], with [message] (or [action]) as its fallback text. */
fun ListingSectionsBuilder.build(throwable: Throwable, message: String? = null, action: String? = null): ErrorInfo =
    (firstDependency as ErrorTranslator).toErrorState(throwable, message ?: action)

val ErrorInfo.text: String get() = message
