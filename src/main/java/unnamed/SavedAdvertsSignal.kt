package unnamed

/** The saved adverts screens' shared one-off event stream (SavedAdvertsSharedViewModel holds one). */
typealias SavedAdvertsSignal = LiveEvent<Any>
