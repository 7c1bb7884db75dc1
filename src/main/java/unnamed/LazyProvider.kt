/*
 * A zero-argument function whose result is picked by kind on every call: some kinds build a fresh
 * object, some return Unit, kinds 3 to 5 reach window-manager internals through reflection, and
 * kind 9 returns a failed result instead of throwing. The companion keeps ready instances for
 * kinds 0 to 5.
 */
package unnamed

class LazyProvider(arity: Int, val kind: Int) : LambdaBase(arity), () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> Ck2()
            1 -> Unit
            2 -> Jv0(0, 0, 0, 0)
            // Yields null when windowManagerGlobalClass holds no class; otherwise opens the
            // private field for reflective reads.
            3 -> (windowManagerGlobalClass.value as Class<*>?)?.getDeclaredField("mViews")?.apply { isAccessible = true }
            4 -> try {
                Class.forName("android.view.WindowManagerGlobal")
            } catch (e: Throwable) {
                null
            }
            5 -> (windowManagerGlobalClass.value as Class<*>?)?.getMethod("getInstance")?.invoke(null)
            6 -> Unit
            7 -> Job2()
            8 -> Job2()
            9 -> try {
                throw IllegalStateException("Attempted to get instance of CustomerSession without initialization.")
            } catch (t: Throwable) {
                Result2.failure(t)
            }
            else -> androidx.compose.ui.node.a(3, 0, false)
        }
    }

    companion object {
        val INSTANCE_CACHE: LazyProvider = LazyProvider(0, 0)
        val UNIT_INSTANCE: LazyProvider = LazyProvider(0, 1)
        val ZERO_VALUES_INSTANCE: LazyProvider = LazyProvider(0, 2)
        val WINDOW_INSTANCE: LazyProvider = LazyProvider(0, 3)
        val GLOBAL_INSTANCE: LazyProvider = LazyProvider(0, 4)
        val SESSION_INSTANCE: LazyProvider = LazyProvider(0, 5)
    }
}
