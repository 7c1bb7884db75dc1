/*
 * Wraps GoogleMap.setOnIndoorStateChangeListener as a callable two-argument reference. Invoking it
 * with a map and a listener sets that listener on the map, or clears it when the listener is null,
 * and returns Unit.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap

import kotlin.jvm.functions.Function2

class IndoorStateListenerFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invokeReference(receiver: Any?, listener: Any?): Any? {
        (receiver as GoogleMap).setOnIndoorStateChangeListener(listener as GoogleMap.OnIndoorStateChangeListener?)
        return Unit
    }

    companion object {
        /**
         * A single shared instance with arity 2 and the method's JVM signature.
         */
        val SET_INDOOR_STATE_LISTENER = IndoorStateListenerFunction(2, GoogleMap::class.java, "setOnIndoorStateChangeListener", "setOnIndoorStateChangeListener(Lcom/google/android/gms/maps/GoogleMap\$OnIndoorStateChangeListener;)V", 0)
    }
}
