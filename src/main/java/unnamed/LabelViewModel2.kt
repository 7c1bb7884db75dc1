package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The label screen's view model as its done action drives it: [draft] holds the step the user is
 * on; [submit] hands the draft to [onSubmit], and [sendEvent] posts an event to the screen.
 */
class LabelViewModel2(var draft: LabelDraft2, private val onSubmit: (LabelDraft2) -> Unit) {
    val events = MutableLiveData<Any?>()

    fun submit() = onSubmit(draft)

    fun sendEvent(event: Any?) = events.postValue(event)
}

/** The label being made: the step the screen is on. */
data class LabelDraft2(val step: LabelStep)

sealed interface LabelStep

/** A label that can be submitted as it is. */
data class LabelReady(val label: String) : LabelStep

/** A label whose name is being typed. */
data class LabelEditing(val content: LabelContent) : LabelStep

/** Labels being picked from the user's labels. */
data class LabelPicking(val selection: LabelSelection) : LabelStep

data class LabelContent(val text: String) {
    fun isComplete(): Boolean = text.isNotBlank()
}

data class LabelSelection(val labels: List<String>) {
    fun isComplete(): Boolean = labels.isNotEmpty()
}
