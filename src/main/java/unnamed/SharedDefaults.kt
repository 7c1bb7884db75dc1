package unnamed

/** The defaults shared by the composition strategies. */
class SharedDefaults
