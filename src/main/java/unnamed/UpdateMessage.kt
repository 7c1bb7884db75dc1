package unnamed

import kotlinx.coroutines.CompletableDeferred

/** An update of a data store; [ack] is completed once the update has run or failed. */
class UpdateMessage(val ack: CompletableDeferred<Any?>) : StoreMessage()
