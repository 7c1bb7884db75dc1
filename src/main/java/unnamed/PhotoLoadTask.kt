package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the picture of one advert photo through the photo state holder of the details screen. */
fun interface AdvertPhotoLoading {
    suspend fun loadPhoto(photo: Any?)
}

class PhotoLoadTask(
    val holder: Any?,
    val photo: Any?,
    val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val loader = holder as? AdvertPhotoLoading ?: return Unit
        return suspend { loader.loadPhoto(photo) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
