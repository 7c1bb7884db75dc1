package unnamed

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * An open helper that wraps another one; RalletixDatabase.unwrapOpenHelper follows [delegate].
 */
interface DelegatingOpenHelper {
    val delegate: SupportSQLiteOpenHelper
}
