package unnamed

/** A save a sheet waits for is running. */
object Loading3 : Result2()
