package unnamed

import android.util.Log

/** Whether a camera's use case is attached to its session and whether it is active. */
class UseCaseAttachInfo {
    @JvmField var attached = false
    @JvmField var active = false
}

/** The use cases a camera knows, by id. */
class UseCaseAttachState {
    @JvmField val attachInfo: MutableMap<String, UseCaseAttachInfo> = LinkedHashMap()

    fun isUseCaseAttached(useCaseId: String): Boolean = attachInfo[useCaseId]?.attached == true
}

/**
 * A camera's use-case bookkeeping: which use cases are attached or active, the use case it was
 * last asked about, and how it refreshes its capture session when that changes.
 */
abstract class CameraUseCaseTracker {
    @JvmField val useCaseAttachState = UseCaseAttachState()
    @JvmField var pendingUseCase: Any? = null

    abstract fun useCaseId(useCase: Any): String

    abstract fun updateCaptureSessionConfig()

    fun debugLog(message: String) {
        Log.d("Camera", message)
    }
}
