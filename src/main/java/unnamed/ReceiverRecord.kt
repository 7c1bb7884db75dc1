package unnamed

import android.content.BroadcastReceiver
import android.content.IntentFilter

/** One registration of a receiver with the local broadcast manager, under one filter. */
class ReceiverRecord(val receiver: BroadcastReceiver, val filter: IntentFilter) {
    /** Set while a broadcast is being matched, so a record is collected only once. */
    var broadcasting = false

    /** Set once the receiver is unregistered; pending deliveries to it are then skipped. */
    var dead = false
}
