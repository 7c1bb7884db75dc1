package unnamed

/** Posts the screen's new [state]. */
fun BaseViewModel2.setState(state: Any?) {
    resultLiveData.postValue(state)
}
