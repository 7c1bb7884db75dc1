/*
 * Holds one PostingFlowDraft for the handler's lifetime. showStep changes its step and publishes
 * that same draft object as state, saveStep records a step in the draft, and navigate sends
 * one-off events.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

/** The post-advert flow's logic: the step shown, the draft being completed and where the flow goes next. */
class PostingViewModel(scope: CoroutineScope, var steps: BasicOfferedAdvertHandler? = null) :
    BaseHandler(MutableLiveData<Any?>(), null, null, scope) {
    val draft = PostingFlowDraft()

    fun showStep(step: Any?) {
        // A null step keeps the step already held, and the draft is still published.
        if (step != null) draft.step = step
        setState(draft)
    }

    fun saveStep(step: Any?) {
        draft.savedStep = step
    }

    fun navigate(target: Any) = sendEvent(target)

    companion object {
        // Static entry that forwards to showStep, so a null section also keeps the current step.
        fun openSection(viewModel: PostingViewModel, section: Any?) = viewModel.showStep(section)
    }
}

class PostingFlowDraft : Serializable {
    var isComplete = false
    var step: Any? = null
    var savedStep: Any? = null
    val attachments = AttachmentChoice()
}

class AttachmentChoice : Serializable {
    var options: List<AttachmentOption>? = null
    var selected: AttachmentOption? = null
}

class AttachmentOption(val id: String, val label: String?) : Serializable
