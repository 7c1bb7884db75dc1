/*
 * Adapts SQLiteProgram to SocketStatement. bindLong, bindBlob and bindDouble take the value first
 * and swap the arguments for SQLiteProgram, while bindString and bindNull pass them through in
 * order.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteProgramBinder(val delegate: SQLiteProgram) : SocketStatement {

    final override fun bindLong(value: Long, index: Int) = delegate.bindLong(index, value)

    final override fun bindBlob(value: ByteArray, index: Int) = delegate.bindBlob(index, value)

    final override fun close() = delegate.close()

    final override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    final override fun bindDouble(value: Double, index: Int) = delegate.bindDouble(index, value)

    final override fun bindNull(index: Int) = delegate.bindNull(index)
}
