package unnamed

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/** The Serializable under [key], read with the typed lookup where the platform has it. */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
