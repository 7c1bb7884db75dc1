/*
 * Holds the campaign counters and spend for one date, filled from JSON by the serialized field
 * names and compared by value over all seven fields.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class CampaignStats : Serializable {

    /**
     * The Kotlin name drops the search qualifier that the JSON key carries, unlike the email
     * counters.
     */
    @Exposed
    @SerializedName("clicks_search")
    var clicks = 0
        private set

    @Exposed
    @SerializedName("contacts")
    var contacts = 0
        private set

    /**
     * There is no constructor, so this must be assigned reflectively, as Gson does, before equals,
     * hashCode or toString run, or they throw UninitializedPropertyAccessException.
     */
    @Exposed
    @SerializedName("date")
    lateinit var date: Clock
        private set

    @Exposed
    @SerializedName("clicks_email")
    var emailClicks = 0
        private set

    @Exposed
    @SerializedName("impressions_email")
    var emailImpressions = 0
        private set

    @Exposed
    @SerializedName("impressions_search")
    var impressions = 0
        private set

    @Exposed
    @SerializedName("spend")
    lateinit var spend: Amount
        private set

    /**
     * Compares field by field and returns false at the first mismatch; date and spend use their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignStats) return false

        if (date != other.date) return false

        if (impressions != other.impressions) return false
        if (clicks != other.clicks) return false

        if (emailImpressions != other.emailImpressions) return false
        if (emailClicks != other.emailClicks) return false

        if (contacts != other.contacts) return false
        if (spend != other.spend) return false

        return true
    }

    /**
     * Starts from the hash of date and folds in the other fields in the same order as equals,
     * multiplying by 31 at each step, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()

        result = 31 * result + impressions.hashCode()
        result = 31 * result + clicks.hashCode()

        result = 31 * result + emailImpressions.hashCode()
        result = 31 * result + emailClicks.hashCode()

        result = 31 * result + contacts.hashCode()
        result = 31 * result + spend.hashCode()

        return result
    }

    override fun toString(): String {
        return "CampaignStats(" +
            "date=$date, " +
            "impressions=$impressions, " +
            "clicks=$clicks, " +
            "emailImpressions=$emailImpressions, " +
            "emailClicks=$emailClicks, " +
            "contacts=$contacts, " +
            "spend=$spend" +
            ")"
    }
}
