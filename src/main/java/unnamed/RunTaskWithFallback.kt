package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs a decompiled suspend block (a Function1 taking its continuation) as the handler's task. */
fun AdvertActionHandler.runTaskWithFallback(task: Function1<Any?, Any?>) =
    runSearchTask { suspendCoroutineUninterceptedOrReturn<Any?> { task(it) } }
