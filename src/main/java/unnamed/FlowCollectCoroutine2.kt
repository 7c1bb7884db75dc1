/*
 * Collects every item of the flow inside runScoped, passing each one to transform.
 */
package unnamed

suspend fun CoroutineHost.collectFlowCoroutine2(flow: ObservableSource<Any>, transform: (Any) -> Unit) {
    CoroutineDispatchHelper.runScoped(this) {
        flow.collect {
            transform(it)
        }
    }
}
