package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The permissions handler's first load: takes the draft saved in the state store, else a new one
 * for the permission type in the args, keeps it in the store, and shows the permission sheet.
 */
class PermissionsLoadBlock(
    private val savedStateHandle: SavedStateHandle,
    private val handler: FlowHandler,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val draft = savedStateHandle.get<PermissionDraft>("savedDraft")
            ?: PermissionDraft(savedStateHandle.get<PermissionWrapper>("args")!!.permissionType, false)
        handler.state = draft
        savedStateHandle["savedDraft"] = draft
        FlowHandler.showPermissionSheet(handler)
    }
}
