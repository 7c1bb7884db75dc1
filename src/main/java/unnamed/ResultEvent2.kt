package unnamed

/** The rows a list screen shows, as its view model's state gives them. */
class ResultEvent2(val items: List<Any?>) : Event2
