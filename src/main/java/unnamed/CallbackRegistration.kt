package unnamed

/**
 * Holds details that are relevant for a callback registration.
 */
class CallbackRegistration(val callback: LifecycleCallback, val duplicate: Boolean)
