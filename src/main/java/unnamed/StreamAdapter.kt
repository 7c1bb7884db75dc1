package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** A cold flow that runs [block] for each collector; [kind] is the form its caller builds. */
class StreamAdapter<T>(val kind: Int, block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
