package unnamed

/** An event a screen and its view model pass between them. */
interface ScreenEvent
