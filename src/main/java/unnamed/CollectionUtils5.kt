package unnamed

/** An event a screen model emits for its screen to act on once (SessionArgsHolder). */
interface CollectionUtils5
