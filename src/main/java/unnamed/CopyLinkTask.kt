package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Copies the posted advert's reference to the clipboard: runs [ShareAdvertIdCoroutine] as a coroutine body. */
class CopyLinkTask(val viewModel: PostAdvertConfirmationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            ShareAdvertIdCoroutine(viewModel, continuation).invokeSuspend(Unit)
        }
    }
}
