package unnamed

/** The owner of the entries a kind-7 SearchListRepository registers. */
interface EntryOwner
