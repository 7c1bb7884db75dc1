package unnamed

import java.io.Serializable

/** The conversation list filter; [listType] names the list it shows, [filters] what its request asks for. */
class ConversationFilter(val listType: Any?, val filters: ConversationListFilters = ConversationListFilters()) : Serializable

/** The filters chosen on the options sheet, as the list's request sends them. */
fun ConversationsFilter.toListFilters() = ConversationListFilters(folder, sort as java.io.Serializable, keyword, label)

/** The list's filters, as the options sheet shows them. */
fun ConversationListFilters.toOptions() = ConversationsFilter(keywords, folder, label, sortOption)
