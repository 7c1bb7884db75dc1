package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable

/** The fragment's "args" argument, read with the typed getter. */
fun Bundle.serializableArg(): Serializable? = BundleCompat.getSerializable(this, "args", Serializable::class.java)
