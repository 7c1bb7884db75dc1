package unnamed

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/** The "args" entry of a fragment's arguments. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Bundle.getArgsSerializable(): Serializable? = BundleArgs.getSerializableArgs(this)
