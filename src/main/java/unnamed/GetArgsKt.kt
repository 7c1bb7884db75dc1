package unnamed

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/** The screen arguments kept under "args", or null when missing or of another type. */
inline fun <reified T : Serializable> Bundle.getArgsKt(): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable("args", T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable("args") as? T
    }
