package unnamed

import java.io.Closeable

abstract class CloseableCoroutineElement : BaseDispatcher(), Closeable {
    companion object {
        /**
         * The reads have no other effect; they only force both values to load during class
         * initialisation.
         */
        init {
            // Reads the base key and its cast function when this class is initialised.
            val safeCast = DispatcherCast.instance
            val baseKey = BaseDispatcher.key
        }
    }
}
