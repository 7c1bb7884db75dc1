package unnamed

import java.io.Serializable

/** Arguments of a posting-flow screen: the screen's name, whether the draft is sent at once, and the draft's type. */
class ScreenArgs4(val screen: String, val section: Boolean, val source: DraftType) : Serializable
