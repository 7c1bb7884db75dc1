package unnamed

import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/**
 * The "args" extra through the typed lookups of Android 13 and later.
 */
object SerializableCompat {

    fun getArgs(intent: Intent): Serializable? = intent.getSerializableExtra("args", Serializable::class.java)

    fun getArgs(bundle: Bundle): Serializable? = bundle.getSerializable("args", Serializable::class.java)
}
