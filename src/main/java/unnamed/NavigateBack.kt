package unnamed

/**
 * Asks the screen that receives it to go back.
 */
object NavigateBack
