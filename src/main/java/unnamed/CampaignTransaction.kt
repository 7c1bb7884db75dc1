/*
 * Gson model of one campaign transaction, where only exposed fields are mapped; type and mode stay
 * private strings and are read through boolean checks.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignTransaction(
    @field:Expose @field:SerializedName("type") private val type: String,
    @field:Expose @field:SerializedName("mode") private val mode: String,
    @field:Expose @field:SerializedName("id") private val id: String,
    @field:Expose @field:SerializedName("date") private val date: Clock,
    @field:Expose @field:SerializedName("charge") private val amount: Amount
) : Identifiable<String> {
    override fun getId(): String = id

    val amountObject: Amount get() = amount
    val dateObject: Clock get() = date
    val transactionId: String get() = id
    /**
     * Each check puts the literal first and compares exactly, case included, so any other spelling
     * makes every check false.
     */
    val isAutomatic: Boolean get() = "automatic" == mode
    val isExpense: Boolean get() = "expense" == type
    val isCredit: Boolean get() = "credit" == type
    val isManual: Boolean get() = "manual" == mode
    val isTopup: Boolean get() = "topup" == type
}
