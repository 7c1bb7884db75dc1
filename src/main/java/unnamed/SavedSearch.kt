/*
 * Maps a saved search record from JSON through Gson, keeping raw nullable fields and exposing them
 * through getters that substitute defaults. buildParams merges the location options, each refine
 * option's parameters and the where value into one RequestParameters for a request. Equality and
 * hashing work on the raw fields, not on the defaulted getter values.
 */
package unnamed

import java.time.ZoneOffset
import java.time.ZonedDateTime
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as FieldName

class SavedSearch {
    @Exposed

    @FieldName("search_id")
    private var searchIdField: String? = null

    @Exposed

    @FieldName("search_name")
    private var searchNameField: String? = null
    val searchName: String
        get() {
            val name = searchNameField
            // A missing name reads as an empty string instead of null.
            return if (name != null) name else ""
        }

    @Exposed

    @FieldName("search_type")
    private var searchTypeField: String? = null
    val searchType: String
        get() = if ("offered" == searchTypeField) "offered" else "wanted"

    @Exposed

    @FieldName("where")
    private var whereField: String? = null

    @Exposed

    @FieldName("daily_email_alerts_activated")
    private var dailyEmailAlertsActivatedField: String? = null
    val isDailyEmailAlertsActivated: Boolean
        get() = "Y" == dailyEmailAlertsActivatedField

    @Exposed

    @FieldName("instant_email_alerts_activated")
    private var instantEmailAlertsActivatedField: String? = null
    val isInstantEmailAlertsActivated: Boolean
        get() = "Y" == instantEmailAlertsActivatedField

    @Exposed
    @FieldName("refine_options")
    private var refineOptions: List<SearchProperty>? = null

    @Exposed
    @FieldName("location_options")
    private var locationOptions: RequestParameters? = null

    @Exposed

    @FieldName("date_last_searched")
    private var lastSearchedField: Clock? = null
    val lastSearched: Clock
        get() {
            var searched = lastSearchedField
            // Each call with no stored date builds a new Clock and does not save it, so repeated
            // reads can differ. For example, a read at 2024-05-15T10:00Z yields 2020-01-15T10:00Z,
            // keeping today's day of month and time of day.
            if (searched == null) {
                // Without a stored date, fall back to January 2020 in UTC
                val time = ZonedDateTime.now(ZoneOffset.UTC).withYear(2020).withMonth(1)
                searched = Clock(time)
            }
            return searched
        }
    val searchId: String
        get() {
            val id = searchIdField
            return if (id != null) id else ""
        }

    /**
     * Location options are added first, then each refine option's parameters in list order, then
     * the where value; null option groups are skipped.
     */
    fun buildParams(): RequestParameters {
        val params = RequestParameters()
        val locationOptions = this.locationOptions
        if (locationOptions != null) {
            params.putAll(locationOptions)
        }
        val refineOptions = this.refineOptions
        if (refineOptions != null) {
            for (option in refineOptions) {
                params.putAll(option.getParams())
            }
        }
        val whereField = this.whereField
        // A null where is passed on as an empty string instead of being dropped here, and
        // putNonBlank receives it either way.
        params.putNonBlank("where", if (whereField != null) whereField else "")
        return params
    }

    /**
     * Because raw fields are compared, a null name and an empty name are unequal even though
     * searchName returns "" for both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SavedSearch) {
            return false
        } else if (this.searchIdField != other.searchIdField) {
            return false
        } else if (this.searchNameField != other.searchNameField) {
            return false
        } else if (this.searchTypeField != other.searchTypeField) {
            return false
        } else if (this.whereField != other.whereField) {
            return false
        } else if (this.dailyEmailAlertsActivatedField != other.dailyEmailAlertsActivatedField) {
            return false
        } else if (this.instantEmailAlertsActivatedField != other.instantEmailAlertsActivatedField) {
            return false
        } else if (this.refineOptions != other.refineOptions) {
            return false
        } else if (this.locationOptions != other.locationOptions) {
            return false
        } else {
            return this.lastSearchedField == other.lastSearchedField
        }
    }

    /**
     * Uses the same nine fields in the same order as equals, with null counting as 0, so equal
     * searches hash alike.
     */
    override fun hashCode(): Int {
        var result = searchIdField?.hashCode() ?: 0
        result = result * 31 + (searchNameField?.hashCode() ?: 0)
        result = result * 31 + (searchTypeField?.hashCode() ?: 0)
        result = result * 31 + (whereField?.hashCode() ?: 0)
        result = result * 31 + (dailyEmailAlertsActivatedField?.hashCode() ?: 0)
        result = result * 31 + (instantEmailAlertsActivatedField?.hashCode() ?: 0)
        result = result * 31 + (refineOptions?.hashCode() ?: 0)
        result = result * 31 + (locationOptions?.hashCode() ?: 0)
        result = result * 31 + (lastSearchedField?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SavedSearch(searchIdField=" + searchIdField + ", searchNameField=" + searchNameField + ", searchTypeField=" + searchTypeField + ", whereField=" + whereField + ", dailyEmailAlertsActivatedField=" + dailyEmailAlertsActivatedField + ", instantEmailAlertsActivatedField=" + instantEmailAlertsActivatedField + ", refineOptions=" + refineOptions + ", locationOptions=" + locationOptions + ", lastSearchedField=" + lastSearchedField + ")"
    }

    /**
     * One refine option as mapped from JSON, holding the extra parameters that buildParams merges
     * into the request.
     */
    class SearchProperty(
        @Exposed

        @FieldName("additional_params")
        private var params: RequestParameters
    ) {
        /**
         * Returns the stored instance itself, so changes made through the result also change this
         * property.
         */
        fun getParams(): RequestParameters {
            return params
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is SearchProperty) {
                return false
            } else {
                return this.params == other.params
            }
        }

        override fun hashCode(): Int {
            return params.hashCode()
        }

        override fun toString(): String {
            return "SearchProperty(params=$params)"
        }
    }
}
