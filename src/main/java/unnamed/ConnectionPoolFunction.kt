/*
 * A three-argument function that combines its stored settings with the pool, address and owner
 * passed in to build a route planner. It wraps that planner in a sequential finder and returns a
 * task for it.
 */
package unnamed

class ConnectionPoolFunction(
    val config: TaskScheduler,
    val maxSize: Int,
    val minSize: Int,
    val timeout: Int,
    val retries: Int,
    val mode: Int,
    val secure: Boolean,
    val compressed: Boolean,
    val clock: FailedRoutes
) : LambdaBase(3), TripleArgFunction {

    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The casts are unchecked, so arguments of other types throw ClassCastException.
        val pool = p1 as PooledConnections
        val address = p2 as ServerAddress
        val user = p3 as ConnectionOwner
        val planner = RoutePlanning(
            config,
            pool,
            maxSize,
            minSize,
            timeout,
            retries,
            mode,
            secure,
            compressed,
            address,
            clock,
            user
        )
        val finder = SequentialFinder(planner)
        return FinderTask(finder, config)
    }
}
