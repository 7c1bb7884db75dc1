package unnamed

import com.ralletix.model.business.LabelsRepository
import kotlin.coroutines.Continuation

/** Kind 0 puts the label [labelId] on the store's conversation, kind 1 takes it off. */
@Suppress("UNUSED_PARAMETER")
fun LabelToggleBlock(store: LabelsRepository, labelId: String?, completion: Continuation<*>?, kind: Int): suspend () -> Unit = {
    val threadId = store.threadId
    if (labelId != null && threadId != null) {
        if (kind == 0) store.attachLabel(labelId, threadId) else store.removeLabel(labelId, threadId)
    }
}
