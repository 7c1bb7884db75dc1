package unnamed

/** The rows a list screen shows, as its view model's state gives them. */
class ResultEvent2(val items: List<Any?>) : Event2

/** The rows the biometrics screen shows (its handler's state). */
typealias BiometricsSheetState = ResultEvent2
