package unnamed

import android.content.Intent

/** A broadcast waiting to be delivered: the intent and the receivers it matched. */
class LastViewedAdvertDao2(val intent: Intent, val records: ArrayList<ReceiverRecord>)
