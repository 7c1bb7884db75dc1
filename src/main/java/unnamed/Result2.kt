package unnamed

/** The outcome of a save that a sheet waits for. */
abstract class Result2
