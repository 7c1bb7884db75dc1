package unnamed

import java.io.Serializable

/** The conversations list endpoint: its query defaults, the service and the client that runs the call. */
class ConversationListApi(
    val getMessages: RequestFactory,
    val conversationRestService: ConversationRestService,
    val repository: HttpClient,
)

/** The conversations list's folder, sort order, keywords, label and listing restriction. */
data class ConversationListFilters(
    val folder: MessageFolder = FolderTypeAll,
    val sortOption: Serializable = SortOrderNone,
    val keywords: String? = null,
    val label: com.ralletix.model.business.Label? = null,
    val restriction: ListingRestriction = ListingRestrictionNone,
) : Serializable
