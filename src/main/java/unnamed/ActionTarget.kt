package unnamed

import java.io.Serializable

/** What a button or keyboard action hands back when it is used: the action it carries. */
open class ActionTarget(val action: Any?) : Serializable

/** The primary (keyboard "done"/"go") action of a field, with the click it hands back. */
class PrimaryActionTarget(val result: ActivityResult) : ActionTarget(result)

/** A field's secondary keyboard action, with the click it hands back. */
class SecondaryActionTarget(val result: ActivityResult) : ActionTarget(result)
