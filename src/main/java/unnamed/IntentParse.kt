package unnamed

import android.content.Intent
import java.io.Serializable

/** The args a result intent carries back under the "args" key, or null. */
@Suppress("DEPRECATION")
fun Intent.parse(): Serializable? = getSerializableExtra("args")
