/*
 * Puts a lazily created OpenHelper behind SupportOpenHelper. The helper is built on the first
 * writableDatabase access.
 */
package unnamed

import android.content.Context

class SQLiteOpenHelperWrapper(
    val context: Context,
    val name: String?,
    val callback: OpenHelperCallback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean
) : SupportOpenHelper {

    private val helper: Lazy<OpenHelper> = lazy(InitializerLambda(26, this))
    var writeAheadLogging: Boolean = false

    override val writableDatabase: SupportDatabase
        get() = helper.value.getDatabase(true)

    override fun close() {
        // Skips closing when the helper was never created, so close does not build one.
        if (helper.isInitialized()) {
            helper.value.close()
        }
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        if (helper.isInitialized()) {
            helper.value.setWriteAheadLoggingEnabled(enabled)
        }
        // The flag is stored whether or not the helper exists yet.
        writeAheadLogging = enabled
    }
}
