package unnamed

typealias MediatorState = androidx.lifecycle.MediatorLiveData<Any?>
