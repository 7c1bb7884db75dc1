/*
 * Holds one page of interest entries that Gson fills from the "data" key. The page always reports
 * itself as paged. A missing list is returned as an empty list, and equality depends on the raw
 * list alone.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WhoIsInterestedRestResponsePage : PagedResponse {
    @Expose
    @SerializedName("data")
    private var interests: List<InterestHolder>? = null

    override val isPaged: Boolean
        get() = true

    /**
     * Returns a fresh empty list rather than null when the page has no data.
     */
    override fun getInterests(): List<InterestHolder> {
        return this.interests ?: emptyList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is WhoIsInterestedRestResponsePage) { return false }
        val page = other as WhoIsInterestedRestResponsePage
        if (this.interests != page.interests) {
            return false
        }
        return true
    }

    /**
     * A null list hashes to 0, matching equals, where two null lists are equal.
     */
    override fun hashCode(): Int {
        var result: Int = interests?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "WhoIsInterestedRestResponsePage(interests=$interests)"
    }
}
