package unnamed

/** Posts a one-off [event] to the screen's observers of events. */
fun BaseViewModel2.sendEvent(event: Any?) {
    infoLiveData.postValue(event)
}
