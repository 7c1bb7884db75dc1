package unnamed

import androidx.lifecycle.MutableLiveData

/** The live state of a handler's screen, optionally with a first state. */
class UiStateHolder : MutableLiveData<Any?> {
    constructor() : super()
    constructor(initial: Any?) : super(initial)
}
