package unnamed

/** A service interface together with the client that runs its calls. */
class ServiceHolder2(val service: Any?, val executor: Any?)
