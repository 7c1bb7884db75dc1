package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat

/** Reads a screen's "args" with the typed bundle getter of newer platforms. */
object TypedBundleReader {
    fun readArgs(bundle: Bundle): CardFormArgs? = BundleCompat.getSerializable(bundle, "args", CardFormArgs::class.java)
}
