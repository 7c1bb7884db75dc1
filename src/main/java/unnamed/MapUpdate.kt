/*
 * Coroutine block that, once resumed, launches a location permission result handler built from the
 * fragment's grant results. invoke makes a fresh copy bound to the given continuation through n
 * and starts it by calling q with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Suspend block that hands the fragment's permission grant results to the permission handler.
class MapUpdate(
    val fragment: ResultsFragment,
    val grantResults: Map<*, *>,
    continuation: Continuation<Any?>?,
) : kc2(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (n(p2 as Continuation<Any?>, scope) as MapUpdate).q(Unit)
    }

    override fun n(continuation: Continuation<Any?>, value: Any?): Continuation<Any?> =
        MapUpdate(fragment, grantResults, continuation)

    override fun q(result: Any?): Any? {
        // A failed resume result is rethrown here, before any handler is launched.
        throwOnFailure(result)
        val permissionType = PermissionType.LOCATION
        val onSuccess = ResultsFragmentAction(fragment, 2)
        FragmentLaunchers.launch(
            fragment,
            PermissionResultHandler(grantResults, onSuccess, fragment, permissionType, null),
        )
        return Unit
    }
}
