/*
 * Serializable filter whose isSendable check needs details with a nonzero amount, a non-null
 * enabled flag, and either force or a non-null primaryFlag.
 */
package unnamed

import java.io.Serializable

class ResultFilter(
    val id: String,
    val details: PriceInfo?,
    val enabled: Boolean?,
    val exact: Boolean,
    val limit: Int?,
    val primaryFlag: Boolean?,
    val secondaryFlag: Boolean?,
) : Serializable {
    fun isSendable(force: Boolean): Boolean {
        val blocked = !force && this.primaryFlag == null
        return (this.details != null) && this.details.amount != 0 && this.enabled != null && !blocked
    }
}
