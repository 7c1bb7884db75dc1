/*
 * Runs one of two jobs chosen by type. A nonzero type passes value to the listener of the
 * ValueHost's host. Type 0 checks the Http2Connection's ping and pong counters, returning -1L
 * after failing it and value otherwise.
 */
package unnamed

import java.io.IOException

class FlowControlTask(private val type: Int, private val value: Long, private val target: Any) : () -> Any {
    override fun invoke(): Any {
        when {
            type != 0 -> {
                val host = target as ValueHost
                host.host().listener()!!.onValue(value)
                return Unit
            }
            else -> {
                val connection = target as Http2Connection
                var failDueToMissingPong = false
                synchronized(connection) {
                    val pongsReceived = connection.intervalPongsReceived
                    val pingsSent = connection.intervalPingsSent
                    // With 3 pings sent and 3 pongs back the sent count becomes 4; with 4 sent and
                    // 3 back the connection is failed, outside the lock.
                    if (pongsReceived < pingsSent) {
                        failDueToMissingPong = true
                    } else {
                        connection.intervalPingsSent = pingsSent + 1L
                    }
                }
                if (failDueToMissingPong) {
                    (target as Http2Connection).failConnection(null)
                    return -1L
                } else {
                    val pingConnection = target as Http2Connection
                    try {
                        pingConnection.writer.p(1, 0, false)
                    } catch (e: IOException) {
                        pingConnection.failConnection(e)
                    }
                    return value
                }
            }
        }
    }
}
