package unnamed

import android.util.Log
import java.io.Reader

/** Small helpers the merged classes share. */
object SharedHelpers {
    /** Logs [message] under [tag] at the android.util.Log [priority]. */
    @JvmStatic
    fun log(priority: Int, tag: String, message: String = "") {
        Log.println(priority, tag, message)
    }

    /** Reads the reader to its end. */
    @JvmStatic
    fun readAll(reader: Reader): String = reader.readText()
}
