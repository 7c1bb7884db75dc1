package unnamed

/** A message to a data store's actor. */
abstract class StoreMessage
