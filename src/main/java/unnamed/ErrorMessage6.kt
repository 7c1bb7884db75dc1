/*
 * Create-campaign failure result carrying a message; its text form reads Error(message=...).
 */
package unnamed

data class ErrorMessage6(val message: String) : CreateCampaignResult() {
    override fun toString(): String = "Error(message=$message)"
}
