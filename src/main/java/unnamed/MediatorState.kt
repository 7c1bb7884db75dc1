package unnamed

typealias MediatorState = androidx.lifecycle.MediatorLiveData<Any?>

/** The state live data a handler starts with: the same as the view models' StateLiveData. */
typealias StateChannel = StateLiveData
