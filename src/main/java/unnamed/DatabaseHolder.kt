/*
 * Names a database instance, and toString prints it under the label Database.
 */
package unnamed

import com.ralletix.db.RalletixDatabase

data class DatabaseHolder(
    val name: String,
    val database: RalletixDatabase
) {
    override fun toString(): String = "Database(name=$name, database=$database)"
}
