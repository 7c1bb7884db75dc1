package unnamed

/** Base of the outcomes a screen's loading reports. */
abstract class ResultBase
