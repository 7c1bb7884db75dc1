package unnamed

/** Runs the [network] task in the handler's scope; a failure goes to [onResult]. */
fun FlowHandler.launch(network: UriLoader, onResult: (Throwable) -> Unit) = execute(network, onResult)
