package unnamed

import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException

/**
 * Reads the reply of a messaging registration request: the registration id (or the unregistered
 * marker) it carries, or the error it reports as an IOException.
 */
class TaskCallback2(val kind: Int, val owner: SearchListRepository) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        val reply = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        reply.getString("registration_id")?.let { return it }
        reply.getString("unregistered")?.let { return it }
        val error = reply.getString("error")
        if (error == "RST") throw IOException("INSTANCE_ID_RESET")
        if (error != null) throw IOException(error)
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
