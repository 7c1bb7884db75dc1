package unnamed

import kotlinx.coroutines.CoroutineScope

/** The upgrade picker's store: its scope and the builder of its option rows. */
class MapsController3(val scope: CoroutineScope, val builder: Cache)
