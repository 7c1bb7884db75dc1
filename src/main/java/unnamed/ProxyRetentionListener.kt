/*
 * Handles a task in two ways: on completion a non-blank string result starts a retention job on
 * the target, and on success the retention flag is saved to preferences.
 */
package unnamed

import android.content.Context

class ProxyRetentionListener(
    val target: Any,
    val retention: Boolean
) : SuccessListener, CompleteListener {

    override fun onComplete(task: Task) {
        val sync = target as ProxyRetentionSync
        if (task.isSuccessful()) {
            // A null result becomes empty and is then skipped as blank.
            val value = task.getResult() as String? ?: ""
            if (!StringUtils3.isBlank(value)) {
                sync.runJob(ProxyRetentionJob(sync, value, retention, null))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val editor = ItemId2.getPreferences(target as Context).edit()
        editor.putBoolean("proxy_retention", retention)
        editor.apply()
    }
}
