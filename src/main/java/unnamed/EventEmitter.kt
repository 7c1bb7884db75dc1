package unnamed

/** Sends events of type [T], each delivered once, through [liveData]. */
class EventEmitter<T> {
    val liveData = LiveEvent<T>()
}
