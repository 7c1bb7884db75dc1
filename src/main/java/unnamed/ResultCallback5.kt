/*
 * Function object with two modes, fixed by the constructor used. The ProductLine constructor sets
 * kind 0, which passes the product, code and message to an analytics listener. The DateUtils
 * constructor sets kind 1, which launches a save-password result's pending intent for an activity
 * result, using code as the request code.
 */
package unnamed

import android.app.Activity

class ResultCallback5 private constructor(val kind: Int, val receiver: Any, val code: Int, val extra: Any) : Function1<Any?, Unit> {

    constructor(receiver: DateUtils, extra: Activity, code: Int) : this(1, receiver, code, extra)

    constructor(receiver: ProductLine, code: Int, extra: String) : this(0, receiver, code, extra)

    override fun invoke(p1: Any?) : Unit {
        val extraValue = extra
        val owner = receiver

        when (kind) {
            0 -> {
                val listener = p1 as AnalyticsListener
                val product = owner as ProductLine
                val message = extraValue as String
                listener.showInAppProductMessage(product, code, message)
            }
            else -> {
                val requestCode = code
                val pendingResult = p1 as com.google.android.gms.auth.api.identity.SavePasswordResult
                val activity = extraValue as Activity
                // Any exception from starting the intent sender is caught and discarded.
                runCatching {
                    val intentSender = pendingResult.pendingIntent.intentSender
                    activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null)
                }
            }
        }
    }
}
