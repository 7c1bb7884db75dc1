package unnamed

/** A change to one of the user's labels, posted to the shared label cache. */
interface LabelEntry2
