/*
 * Handler whose behaviour is fixed by the constructor used, which sets mode and the matching
 * payload. Mode 0 routes dialog button clicks and dismiss messages. Mode 1 runs on a given looper,
 * drains the PriceCalculator's queue of pending broadcasts and delivers each to its live
 * receivers. Mode 2 runs on the main looper and, for message 3, launches handleSessionUpdate in
 * the given coroutine context. Unhandled messages in modes 1 and 2 go to the base Handler, while
 * mode 0 drops them.
 */
package unnamed

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class MultiHandler : Handler {
    val mode:Int
    /**
     * No constructor sets payload in mode 0, so a WeakReference to the dialog must be assigned
     * before button messages arrive, or the cast throws.
     */
    var payload:Any? = null
    constructor() : super() {
        this.mode=0
    }
    constructor(hr: PriceCalculator, looper:Looper) : super(looper) {
        this.mode=1
        payload=hr
    }
    constructor(backgroundDispatcher:CoroutineContext) : super(Looper.getMainLooper()) {
        this.mode=2
        payload=backgroundDispatcher
    }
    override fun handleMessage(message: Message) {
        when(mode){
            0->when(message.what){
                DialogInterface.BUTTON_NEUTRAL,DialogInterface.BUTTON_NEGATIVE,DialogInterface.BUTTON_POSITIVE     -> {
                    val listener = message.obj as DialogInterface.OnClickListener
                    // The dialog comes from the weak reference and is null once it has been
                    // collected.
                    listener.onClick(
                        (payload as WeakReference<*>).get() as DialogInterface?,
                        message.what
                    )
                }
                1-> {
                    // Dismiss the dialog
                    (message.obj as DialogInterface).dismiss()
                }
            }
            1->if (message.what == 1) {
                val handler = payload as PriceCalculator
                // The loop repeats until the queue is empty, so broadcasts queued while earlier
                // ones were being delivered are also handled.
                while (true) {
                    val running: Int
                    val receiver: Array<LastViewedAdvertDao2?>
                    // The queue is copied and cleared under the lock on secondary. Receivers are
                    // then called outside that lock, so they can queue more broadcasts without
                    // blocking.
                    synchronized(handler.secondary as HashMap<*, *>) {
                        running = (handler.tertiary as ArrayList<*>).size
                        if (running <= 0) {
                            return
                        }
                        receiver = arrayOfNulls<LastViewedAdvertDao2>(running)
                        (handler.tertiary as ArrayList<LastViewedAdvertDao2>).toArray(receiver)
                        (handler.tertiary as ArrayList<*>).clear()
                    }
                    for (i in 0 until running){
                        val creatorPackage: LastViewedAdvertDao2? = receiver[i]
                        val listSize: Int = creatorPackage!!.records.size
                        for (j in 0 until listSize){
                            val broadcastRecord: ReceiverRecord = creatorPackage.records.get(j)
                            // Records flagged dead are skipped, but the rest of the list still
                            // receives the intent.
                            if (!broadcastRecord.dead)
                                broadcastRecord.receiver.onReceive(
                                    handler.primary as android.content.Context,
                                    creatorPackage.intent
                                )
                        }
                    }
                }
            }else{
                super.handleMessage(message)
            }
            else->if (message.what == 3) {
                // A missing bundle or key yields an empty string.
                val args:String = message.data?.getString("SessionUpdateExtra").orEmpty()
                // Each message creates a fresh scope on the payload context to run the update.
                kotlinx.coroutines.CoroutineScope(payload as CoroutineContext).launch(block = {handleSessionUpdate(args)})
            }else{
                message.toString()
                super.handleMessage(message)
            }
        }
    }
}
