package unnamed

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads the map style JSON of the raw resource [styleRes] (run on the IO dispatcher by fetchAndDeliver). */
class TabContentLoader(val context: Context, val styleRes: Int, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        MapStyleOptions.loadRawResourceStyle(context, styleRes)
}
