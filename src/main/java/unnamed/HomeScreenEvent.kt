package unnamed

/** An event of the home screen for its view model. */
interface HomeScreenEvent
