/*
 * Implements several unrelated interfaces in one class, and kind picks which flag flagValue
 * returns. The permission checks delegate to ContextFlags. openVideoExternally starts a view
 * intent for a URI and passes any launch exception to an error handler built from a localized
 * message. flagValue gets the matching holder's implementation and reads one typed value from it.
 * The companion maps JVM TLS protocol names to versions, checks for the main thread and keeps a
 * mutable shared instance.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log

import com.ralletix.spareroomuk.R

class TlsFlagSource(val kind: Int) : ExternalUriOpener, StateRestorer, kotlin.coroutines.CoroutineContext.Key<Nothing>, ResourceLookup, PermissionChecker {
    /**
     * Both permission methods return whatever int ContextFlags gives, and pass the context and
     * string through unchanged.
     */
    override fun permissionState(context: Context, s: String): Int =
        ContextFlags.stateOf(context, s)

    override fun permissionStateWithFlag(context: Context, s: String, z: Boolean): Int =
        ContextFlags.stateOfWithFlag(context, s, z)

    override fun openVideoExternally(activity: Activity, uri: Uri) {
        val errorMsg = ResourceUtils.getString(activity, R.string.video_opening_error)
        // addFlags ORs this value into the intent's existing flags.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply { addFlags(268435456) }
        // The handler is built before the launch so that any Exception thrown by startActivity
        // reaches it; Throwables that are not Exceptions are not caught.
        val onError = AdvertPredicate(errorMsg, 14)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    /**
     * Each branch first gets its holder's implementation and then reads one static flag. Kind 25
     * and any kind not listed fall through to defaultEnabled; for example, kind 0 returns it.
     */
    override fun flagValue(): Any? = when (kind) {
        7 -> {
            CollectionFlagsHolder.supplier.get() as CollectionFlagsImpl
            CollectionFlagsImpl.collectionEnabled.read() as Boolean
        }
        8 -> {
            ConsentFlagsHolder.supplier.get() as ConsentFlagsImpl
            ConsentFlagsImpl.consentEnabled.read() as Boolean
        }
        9 -> {
            AuditFlagsHolder.supplier.get() as AuditFlagsImpl
            AuditFlagsImpl.auditEnabled.read() as Boolean
        }
        // Limits stored as Long are narrowed with toInt, which keeps only the low 32 bits when a
        // value is outside Int range.
        10 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            (ConfigFlagsImpl.maxBundleCount.read() as Long).toInt()
        }
        11 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.serviceScheme.read() as String?
        }
        12 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.uploadInterval.read() as Long
        }
        13 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.backoffMillis.read() as Long
        }
        14 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.sessionTimeout.read() as Long
        }
        15 -> {
            ClientFlagsHolder.supplier.get() as ClientFlagsImpl
            ClientFlagsImpl.clientEnabled.read() as Boolean
        }
        16 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            (ConfigFlagsImpl.maxEventNameLength.read() as Long).toInt()
        }
        17 -> {
            SamplingFlagsHolder.supplier.get() as SamplingFlagsImpl
            SamplingFlagsImpl.samplingKey.read() as String?
        }
        18 -> {
            SamplingFlagsHolder.supplier.get() as SamplingFlagsImpl
            SamplingFlagsImpl.samplingRate.read() as Double
        }
        19 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            (ConfigFlagsImpl.maxParamLength.read() as Long).toInt()
        }
        20 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            (ConfigFlagsImpl.maxUserProperties.read() as Long).toInt()
        }
        21 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.uploadPath.read() as String?
        }
        22 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.configHost.read() as String?
        }
        23 -> {
            ServiceFlagsHolder.supplier.get() as ServiceFlagsImpl
            ServiceFlagsImpl.serviceEnabled.read() as Boolean
        }
        24 -> {
            ClientFlagsHolder.supplier.get() as ClientFlagsImpl
            ClientFlagsImpl.clientLoggingEnabled.read() as Boolean
        }
        26 -> {
            RetryFlagsHolder.supplier.get() as RetryFlagsImpl
            RetryFlagsImpl.retryEnabled.read() as Boolean
        }
        27 -> {
            UploadFlagsHolder.supplier.get() as UploadFlagsImpl
            UploadFlagsImpl.uploadEnabled.read() as Boolean
        }
        28 -> {
            ConfigFlagsHolder.supplier.get() as ConfigFlagsImpl
            ConfigFlagsImpl.appEndpoint.read() as String?
        }
        else -> {
            DefaultFlagsHolder.supplier.get() as DefaultFlagsImpl
            DefaultFlagsImpl.defaultEnabled.read() as Boolean
        }
    }

    override fun restoreState(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    companion object {
        /**
         * Matches names exactly and with case; "TLSv1.2" gives TLS_1_2, while "tlsv1.2" throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun tlsVersionOf(javaName: String): TlsProtocolVersion = when (javaName) {
            "SSLv3" -> TlsProtocolVersion.SSL_3_0
            "TLSv1" -> TlsProtocolVersion.TLS_1_0
            "TLSv1.1" -> TlsProtocolVersion.TLS_1_1
            "TLSv1.2" -> TlsProtocolVersion.TLS_1_2
            "TLSv1.3" -> TlsProtocolVersion.TLS_1_3
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        /**
         * A thread without a Looper gets null from myLooper, so the result is false on it.
         */
        @JvmStatic
        fun isMainThread(): Boolean =
            Looper.myLooper() == Looper.getMainLooper()

        /**
         * Stays null until something assigns it, so readers must handle null.
         */
        @JvmField
        var instance: TlsFlagSource? = null
    }
}
