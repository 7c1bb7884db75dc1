package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable

/** The arguments the FAQs screen is opened with, under "args". */
class FaqsArgs : Serializable

object FaqsArgsReader {
    @JvmStatic
    fun read(bundle: Bundle): FaqsArgs? = BundleCompat.getSerializable(bundle, "args", FaqsArgs::class.java)
}
