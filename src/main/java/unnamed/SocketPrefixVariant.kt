/*
 * Matches SSL sockets by the package prefix of their class name and builds an OkHttp
 * AndroidSocketAdapter for the matched socket's OpenSSLSocketImpl ancestor. The companion holds
 * preset prefix and variant pairs, and the no-argument constructor targets a Conscrypt package
 * with variant 4. The variant only changes toString. configure does nothing, and construct always
 * throws.
 */
package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import javax.net.ssl.SSLSocket

class SocketPrefixVariant(
    @JvmField val packagePrefix: String,
    @JvmField val variant: Int
) : okhttp3.internal.platform.android.DeferredSocketAdapter.Factory, ObjectConstructor<Any?>, SocketConfigurer {

    companion object {
        @JvmField
        val TINK_0 = SocketPrefixVariant("TINK", 0)

        @JvmField
        val CRUNCHY_0 = SocketPrefixVariant("CRUNCHY", 0)

        @JvmField
        val NO_PREFIX_0 = SocketPrefixVariant("NO_PREFIX", 0)

        @JvmField
        val TINK_1 = SocketPrefixVariant("TINK", 1)

        @JvmField
        val CRUNCHY_1 = SocketPrefixVariant("CRUNCHY", 1)

        @JvmField
        val NO_PREFIX_1 = SocketPrefixVariant("NO_PREFIX", 1)

        @JvmField
        val TINK_2 = SocketPrefixVariant("TINK", 2)

        @JvmField
        val CRUNCHY_2 = SocketPrefixVariant("CRUNCHY", 2)

        @JvmField
        val LEGACY_2 = SocketPrefixVariant("LEGACY", 2)

        @JvmField
        val NO_PREFIX_2 = SocketPrefixVariant("NO_PREFIX", 2)

        @JvmField
        val TINK_3 = SocketPrefixVariant("TINK", 3)

        @JvmField
        val CRUNCHY_3 = SocketPrefixVariant("CRUNCHY", 3)

        @JvmField
        val NO_PREFIX_3 = SocketPrefixVariant("NO_PREFIX", 3)
    }

    /**
     * Variant 8 falls outside 0 to 3, so instances made this way use the default toString.
     */
    constructor(packagePrefix: String) : this(packagePrefix, 8)

    constructor() : this("com.google.android.gms.org.conscrypt", 4)

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        val name = sslSocket.javaClass.name
        // The trailing "." makes the prefix match a whole package segment: prefix "TINK" matches
        // "TINK.Foo" but not "TINKER.Foo".
        return name.startsWith("$packagePrefix.")
    }

    /**
     * The search starts at the socket's runtime class and climbs superclasses until one has the
     * simple name OpenSSLSocketImpl. That ancestor, not the socket's own class, goes to the
     * adapter. Reaching the top of the hierarchy gives a null superclass and an AssertionError
     * naming the original class, which is kept in socketClass because candidate has been
     * overwritten by then.
     */
    override fun create(sslSocket: SSLSocket): okhttp3.internal.platform.android.SocketAdapter {
        val factory = okhttp3.internal.platform.android.AndroidSocketAdapter.playProviderFactory
        var candidate: Class<*> = sslSocket.javaClass
        val socketClass = candidate
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found.
        while (candidate.simpleName != "OpenSSLSocketImpl") {
            candidate = candidate.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass)
        }
        return okhttp3.internal.platform.android.AndroidSocketAdapter(candidate as Class<in SSLSocket>)
    }

    override fun getPackagePrefix(): String {
        return packagePrefix
    }

    override fun configure(statement: SocketStatement) {
        // Nothing to bind.
    }

    /**
     * Both branches throw JsonIOException with packagePrefix as the message, so every call fails
     * whatever the variant.
     */
    override fun construct(): Any? = when (variant) {
        5 -> throw JsonIOException(packagePrefix)
        else -> throw JsonIOException(packagePrefix)
    }

    override fun toString() = when (variant) {
        // Variants 0 to 3, the ones the companion presets use, print just the prefix. Any other
        // variant prints the default class-and-hash form.
        0, 1, 2, 3 -> packagePrefix
        else -> super.toString()
    }
}
