/*
 * Coroutine body that applies the raw style_json resource to the given GoogleMap, using the
 * owner's context.
 */
package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.ralletix.spareroomuk.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LoadMapStyleCoroutine(private val mapOwner: MapOwner, private val dataFetcher: GoogleMap) :
    (kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>) -> Any? {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { invoke() }
        // Starts the wrapped suspend invoke with no dispatcher interception, so it runs on the
        // calling thread until it first suspends. It returns either the result or the suspension
        // marker, and the scope argument is not used.
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun invoke() {
        val context: Context = mapOwner.context
        ComponentDispatcher.variantThirteen.loadStyle(
            context,
            dataFetcher,
            R.raw.style_json
        )
    }
}
