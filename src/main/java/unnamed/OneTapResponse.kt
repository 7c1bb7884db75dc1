package unnamed

/** The one-tap sign-in screen answers with the intent data it returns. */
typealias OneTapResponse = IntentResult
