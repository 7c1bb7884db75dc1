package unnamed

/** The app component's entry point for the session refresher. */
interface SessionEntryPoint
