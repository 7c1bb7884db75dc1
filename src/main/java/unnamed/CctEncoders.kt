/*
 * Collects the object encoders that the transport library's auto-batched log request config
 * registers, keyed by class, so of() can look one up for each log request type.
 */
package unnamed

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.config.EncoderConfig

/** The encoders of the transport's log request types, as the transport library registers them. */
object CctEncoders {
    private val encoders = HashMap<Class<*>, ObjectEncoder<*>>()

    private class Recorder(val encoders: MutableMap<Class<*>, ObjectEncoder<*>>) : EncoderConfig<Recorder> {
        override fun <U : Any?> registerEncoder(type: Class<U>, encoder: ObjectEncoder<in U>): Recorder {
            encoders[type] = encoder
            return this
        }

        // Value encoders are not kept, so of() can only return object encoders.
        override fun <U : Any?> registerEncoder(type: Class<U>, encoder: ValueEncoder<in U>): Recorder = this
    }

    init {
        AutoBatchedLogRequestEncoder.CONFIG.configure(Recorder(encoders))
    }

    /**
     * A class with no recorded object encoder gets null from the map, and the cast to a non-null
     * type then throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun of(type: Class<*>): ObjectEncoder<Any> = encoders[type] as ObjectEncoder<Any>
}
