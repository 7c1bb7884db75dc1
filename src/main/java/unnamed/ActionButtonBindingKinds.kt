package unnamed

import android.content.Context
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import android.content.pm.PackageManager
import okhttp3.ConnectionPool
import okhttp3.internal.connection.RouteDatabase
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The routes that failed recently; new connections avoid them. */
typealias RouteStore = RouteDatabase

/** Told of pooled connection events. */
interface ConnectionEvents {
    companion object {
        val NONE: ConnectionEvents = object : ConnectionEvents {}
    }
}

/** The settings new connections of a pool are made with. */
class ConnectionFinderFactory(
    val scheduler: Any?,
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
    val writeTimeoutMillis: Int,
    val socketConnectTimeoutMillis: Int,
    val pingIntervalMillis: Int,
    val retryOnConnectionFailure: Boolean,
    val fastFallback: Boolean,
    val routeDatabase: RouteStore,
)

/** A connection pool keeping at most [maxIdle] idle connections for [keepAlive] [unit]s. */
class PooledConnections(
    val scheduler: Any?,
    maxIdle: Int,
    keepAlive: Long,
    unit: TimeUnit,
    val listener: ConnectionEvents,
    val finderFactory: ConnectionFinderFactory,
) {
    val pool = ConnectionPool(maxIdle, keepAlive, unit)
}

/** The ids a fraud detection request is made for. */
class DetectionIds(val deviceId: String, val sessionId: String, val requestId: String)

/** A fraud detection request: its id and the device data it sends. */
class DetectionRequest(val requestId: String, val payload: Map<String, Any?>)

/** The device and app values a fraud detection request sends. */
class FraudDetectionParamsFactory(context: Context, val kind: Int) {
    private val metrics = context.resources.displayMetrics

    /** Screen size and density. */
    val valueD: Any? = "${metrics.widthPixels}w_${metrics.heightPixels}h_${metrics.densityDpi}dpi"

    val valueF: Any? = java.util.Locale.getDefault().language

    /** Offset from UTC in hours. */
    val valueG: Any? = (TimeZone.getDefault().rawOffset / 3_600_000).toString()

    val valueK: Any? = context.packageName

    val valueL: Any? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

/** An image that loads asynchronously: what it shows while loading and its current state. */
open class AsyncImageState {
    var state: Any? = null
        private set

    fun toPainter(drawable: android.graphics.drawable.Drawable): androidx.compose.ui.graphics.painter.Painter =
        if (drawable is android.graphics.drawable.ColorDrawable) {
            androidx.compose.ui.graphics.painter.ColorPainter(androidx.compose.ui.graphics.Color(drawable.color))
        } else {
            androidx.compose.ui.graphics.painter.BitmapPainter(drawable.toBitmap().asImageBitmap())
        }

    fun updateState(state: Any?) {
        this.state = state
    }
}

/** The state of an image while it loads, showing [painter] if there is one. */
class LoadingImageState(val painter: androidx.compose.ui.graphics.painter.Painter?)

/** A typeface that loads asynchronously; [onChanged] redraws the text once it has changed. */
class TextStyleState(private val onChanged: (Boolean) -> Unit) {
    var typeface: android.graphics.Typeface? = null
        private set

    fun updateTypeface(value: android.graphics.Typeface?): Boolean {
        if (value == typeface) return false
        typeface = value
        return true
    }

    fun refresh(force: Boolean) = onChanged(force)
}
