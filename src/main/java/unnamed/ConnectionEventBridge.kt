/*
 * Links one RealCall and its connection chain to the connection-finding code. It exposes the
 * call's socket, connection, reuse flag and whether the request is not a GET. It also keeps the
 * call's connect plans and the client's route set up to date, and binds a found connection to the
 * call. The call, DNS, proxy, connect and connection hooks ignore their arguments.
 */
package unnamed

import java.io.IOException
import java.net.InetAddress
import java.net.Proxy
import java.net.Socket
import java.util.LinkedHashSet

// The listeners reached from here have empty callbacks, so most hooks only touch their listener.
class ConnectionEventBridge(
    private val call: RealCall,
    private val poolConnectionListener: StringUtils,
    private val chain: ConnectionChain
) {
    fun getSocket(): Socket? = call.socket()

    fun callStart() {
        call.eventListener.javaClass
    }

    fun callEnd() {
        call.eventListener.javaClass
    }

    fun getConnection() = call.connection
    fun isReused() = call.reused
    /**
     * Only the exact string "GET" counts as GET, so the comparison is case sensitive.
     */
    fun isNonGetRequest() = (chain.request.method as String) != "GET"

    fun forgetRoute(route: ConnectionRoute) {
        val routes = call.client.routes
        // The shared route set is locked during removal so that concurrent calls do not change it
        // at the same time. Removing a route that is not present does nothing.
        synchronized(routes) {
            (routes.items as LinkedHashSet<ConnectionRoute>).remove(route)
        }
    }

    fun dnsStart(socketHost: String) {
        call.eventListener.javaClass
    }

    fun dnsEnd(socketHost: String, result: List<InetAddress>) {
        call.eventListener.javaClass
    }

    fun proxySelectStart(url: RequestUrl) {
        call.eventListener.javaClass
    }

    fun proxySelectEnd(url: RequestUrl, proxies: List<Proxy>) {
        call.eventListener.javaClass
    }

    fun addConnectPlan(connectPlan: ConnectPlan) {
        call.connectPlans.add(connectPlan)
    }

    fun removeConnectPlan(connectPlan: ConnectPlan) {
        call.connectPlans.remove(connectPlan)
    }

    fun connectionFound(connection: RealConnection) {
        call.eventListener.javaClass
    }

    fun chain(route: ConnectionRoute) {
        call.eventListener.javaClass
    }

    fun connectFailed(route: ConnectionRoute, e: IOException) {
        call.eventListener.javaClass
        poolConnectionListener.javaClass
    }

    fun connectEnd(route: ConnectionRoute) {
        call.eventListener.javaClass
        poolConnectionListener.javaClass
    }

    fun attachConnection(connection: RealConnection) {
        // The call must not have a connection yet; attaching a second one throws
        // IllegalStateException. After that, the call records the connection, and the connection
        // lists a CallReference to the call with its tag.
        check(call.connection == null)
        call.connection = connection
        connection.calls.add(CallReference(call, call.callTag))
    }

    fun connectionAcquired(connection: RealConnection) {
        call.eventListener.javaClass
    }

    fun connectionReleased(connection: RealConnection, route: ConnectionRoute) {
        poolConnectionListener.javaClass
    }

    fun connectionClosed(connection: RealConnection) {
        connection.listener.javaClass
    }

    fun connectionIdle(connection: RealConnection) {
        connection.listener.javaClass
    }

    fun connectionLeaked(connection: RealConnection) {
        connection.listener.javaClass
    }

    fun connectionError(connection: RealConnection) {
        connection.listener.javaClass
    }
}
