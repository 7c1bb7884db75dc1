package unnamed

import android.os.Bundle
import java.io.Serializable

object BundleSerializables {
    /** The screen arguments a fragment's bundle carries under "args", or null. */
    fun readArgs(bundle: Bundle): Serializable? = SerializableCompat.getArgs(bundle)
}
