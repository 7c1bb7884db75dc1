/*
 * Runs one request/response exchange over a codec. Any IOException from writing headers, reading
 * headers or opening the body goes through connectionFailed, which marks the exchange as failed
 * and reports it to the codec's connection before the exception is rethrown. finishCall leaves it
 * to the owning call to decide completion from which sides are done. The second constructor builds
 * a camera-session helper instead, filling the same fields with objects chosen by a quirk check.
 * combineCaptures chains per-surface futures into one result.
 */
package unnamed

import android.hardware.camera2.CameraDevice
import java.io.IOException

class CallExchange {
    var finder: Any? = null
    val call: Any
    val codec: Any
    val eventListener: Any
    /**
     * Set only by connectionFailed and never cleared here, so one failure marks the whole
     * exchange.
     */
    var hasFailed = false
    var isNegotiated = false

    constructor(call: RealCall, eventListener: tE0, finder: Ck0, codec: Bk0) : super() {
        this.call = call
        this.eventListener = eventListener
        this.finder = finder
        this.codec = codec
    }

    constructor(quirks: qE0) {
        call = Any()
        codec = FJ(3, this)
        // Whether the quirks contain rM decides which future is stored in eventListener.
        isNegotiated = quirks.e(rM::class.java)
        eventListener = if (isNegotiated) ZO0.H(Go1(23, this)) else ZO0.Q(null)
    }

    companion object {
        @JvmStatic
        fun combineCaptures(device: CameraDevice, sessionConfig: tZ1, outputs: List<*>, surfaces: ArrayList<*>, callback: Go1): MA0 {
            val futures = ArrayList<Any?>()
            for (surface in surfaces) {
                // Futures are added in surface order, so the combined list keeps the order of the
                // surfaces.
                futures.add((surface as Fc2).k())
            }
            val chain = MA0.b(ZO0.d0(futures))
            val function = Ec2(callback, device, sessionConfig, outputs)
            val executor = qk2.s()
            chain.javaClass
            return ZO0.f0(chain, function, executor)
        }
    }

    /**
     * A non-null e is first reported as a connection failure. The call then receives both done
     * flags and the exception, and whatever it returns is passed back to the caller.
     */
    fun finishCall(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            connectionFailed(e)
        }
        val listener = eventListener as tE0
        val currentCall = call as RealCall
        if (requestDone) {
            if (e != null) {
                listener.javaClass
            } else {
                listener.javaClass
            }
        }
        if (responseDone) {
            if (e != null) {
                listener.javaClass
            } else {
                listener.javaClass
            }
        }
        return currentCall.f(this, requestDone, responseDone, e)
    }

    val tunnelConnection: RealConnection
        get() {
            // Throws IllegalStateException when the codec's carrier is not a RealConnection.
            val carrier = (codec as Bk0).e()
            val connection = carrier as? RealConnection
            if (connection == null) {
                throw IllegalStateException("no connection for CONNECT tunnels".toString())
            }
            return connection
        }

    @Throws(IOException::class)
    fun openResponseBody(response: yK1): TF1 {
        val exchangeCodec = codec as Bk0
        try {
            if (false) {
                throw null as IOException
            }
            val contentType = yK1.f(response, "Content-Type")
            val contentLength = exchangeCodec.f(response)
            val source = exchangeCodec.a(response)
            // The raw source is wrapped together with this exchange and the content length before
            // it is buffered into the body.
            val bodySource = yk0(this, source, contentLength)
            return TF1(contentType, contentLength, xC2.m(bodySource))
        }
        catch (e: IOException) {
            (eventListener as tE0).javaClass
            connectionFailed(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): wK1? {
        try {
            // A null builder is returned as is. A non-null builder is linked back to this exchange
            // before it is returned.
            val builder = (codec as Bk0).i(expectContinue)
            if (builder != null) {
                builder.m = this
                builder.n = vJ0(21, this)
            }
            return builder
        }
        catch (e: IOException) {
            (eventListener as tE0).javaClass
            connectionFailed(e)
            throw e
        }
    }

    /**
     * Every IOException path calls this before rethrowing, and the error is passed on to the
     * connection that the codec currently holds.
     */
    fun connectionFailed(e: IOException) {
        hasFailed = true
        (codec as Bk0).e().b(call as RealCall, e)
    }

    @Throws(IOException::class)
    fun writeRequestHeaders(request: sT1) {
        val currentCall = call as RealCall
        val listener = eventListener as tE0
        try {
            listener.javaClass
            (codec as Bk0).b(request)
            return
        }
        catch (e: IOException) {
            listener.javaClass
            connectionFailed(e)
            throw e
        }
    }
}
