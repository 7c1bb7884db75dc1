package unnamed

/** Identifies itself, takes camera config events and follows one pending network request. */
interface Validator {
    fun getId(): Int

    fun onEvent(camera: Camera2ConfigBuilder)

    fun getNetworkRequest(): PendingRequest?

    fun onFailure(request: PendingRequest)
}
