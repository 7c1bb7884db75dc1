/*
 * Launches a LoadItemsContinuation for the request on the dispatcher from DispatcherDefaults. When
 * the target is a CancellableJob, it disposes ViewRequests for the target's view. It then returns
 * the launched job's awaited result.
 */
package unnamed

private suspend fun executeRequest(scope: CoroutineScope2, request: ImageLoadRequest, loader: Imageloader2): Any? {
    val job = DraftScreenKt.launch(
        scope,
        (DispatcherDefaults.instance as DispatcherHolder).dispatcher,
        LoadItemsContinuation(null, request, loader),
        2
    )

    val target = request.target
    if (target is CancellableJob)
        ViewRequests.of(target.view).dispose()

    return job.await()
}
