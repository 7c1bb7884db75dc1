/*
 * Builds an asynchronous Handler on a given looper. It uses the createAsync factory on Android P
 * and later, a hidden constructor before that, and a plain Handler as the last resort. A
 * main-looper handler is made once when the companion loads.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {

        const val DEFAULT_VALUE = 0

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * runCatching turns any exception from the reflective calls into null here instead of
         * failing class loading.
         */
        private val mainThreadHandler: MainHandlerContext? =
            runCatching { MainHandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // Only the pre-P branch catches NoSuchMethodException, so on P and later a failed
            // lookup propagates to the caller.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val constructor = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                constructor.invoke(null, looper) as Handler
            } else {
                try {
                    // Hidden constructor that creates an async handler
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (_: NoSuchMethodException) {
                    // Without the hidden constructor the handler is synchronous.
                    Handler(looper)
                }
            }
        }
    }
}
