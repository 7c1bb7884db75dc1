package unnamed

/** The one-tap sign-in sheet returned [result] (its data is null when the sheet was dismissed). */
data class OneTapResultEvent(val result: IntentResult) : ScreenEvent
