package unnamed

import java.io.Serializable

/** The saved state of a form screen: the target it edits and the value entered so far. */
class FormDraft(var target: Any?, var value: Any?) : Serializable

/** The arguments a form screen is opened with: the target to edit. */
class FormArgs(val target: Any?) : Serializable {
    val editMode: Any? get() = target
}
