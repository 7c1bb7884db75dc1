package unnamed

/** Identifies itself, takes camera config events and follows one pending network request. */
interface Validator {
    fun getId(): Int

    fun onEvent(camera: androidx.camera.core.impl.SessionConfig.Builder)

    fun getNetworkRequest(): PendingRequest?

    fun onFailure(request: PendingRequest)
}
