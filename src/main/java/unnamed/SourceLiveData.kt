package unnamed

import androidx.lifecycle.MediatorLiveData

/** A handler's state (kind 0) or events (kind 1), which may also follow other sources. */
class SourceLiveData(val kind: Int) : MediatorLiveData<Any?>()
