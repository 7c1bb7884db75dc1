package unnamed

/** The conversations list's pages: [featureManager] holds the API and the client that runs its calls. */
class ConversationsScreen(val featureManager: Source) {

    class Source(val conversationsApi: ConversationsApi, val repository: HttpClient)
}

typealias ConversationsPage = com.ralletix.model.business.ConversationListRestResponse
