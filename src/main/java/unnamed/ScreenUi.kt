package unnamed

/** One built screen: its top bar, its rows and how the screen shows them. */
class ScreenUi(val header: Any?, val items: List<Any?>, val config: Any)
