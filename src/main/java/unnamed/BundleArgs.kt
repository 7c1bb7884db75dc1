package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/** Typed reads of the "args" entry of a fragment's arguments. */
object BundleArgs {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getSerializableArgs(bundle: Bundle): Serializable? =
        bundle.getSerializable("args", Serializable::class.java)

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readSerializableArgs(bundle: Bundle): Serializable? = getSerializableArgs(bundle)
}
