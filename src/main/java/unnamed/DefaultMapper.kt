package unnamed

/** The mapper used where no specific mapping applies. */
class DefaultMapper
