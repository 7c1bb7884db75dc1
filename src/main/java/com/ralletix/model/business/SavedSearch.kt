/*
 * Turns a saved search record parsed by Gson into non-null values for the app. Flags arrive as "Y"
 * strings and become booleans, and the type narrows to one of two strings. Filters are merged into
 * a fresh Parameters on every read, in this order: location options, each refine option's params,
 * then "where". When lastUsed is missing, it falls back to the current UTC time moved to a fixed
 * year and month.
 */
package com.ralletix.model.business

import com.ralletix.model.business.date.ZonedDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import com.google.gson.annotations.Expose as JsonExposed
import com.google.gson.annotations.SerializedName as JsonKey

data class SavedSearch(
    @JsonExposed
    @JsonKey("search_id")
    private val searchIdField: String?,

    @JsonExposed
    @JsonKey("search_name")
    private val searchNameField: String?,

    @JsonExposed
    @JsonKey("search_type")
    private val searchTypeField: String?,

    @JsonExposed
    @JsonKey("where")
    private val whereField: String?,

    @JsonExposed
    @JsonKey("daily_email_alerts_activated")
    private val dailyEmailAlertsActivatedField: String?,

    @JsonExposed
    @JsonKey("instant_email_alerts_activated")
    private val instantEmailAlertsActivatedField: String?,

    @JsonExposed
    @JsonKey("refine_options")
    private val refineOptions: List<SearchProperty>?,

    @JsonExposed
    @JsonKey("location_options")
    private val locationOptions: Parameters?,

    @JsonExposed
    @JsonKey("date_last_searched")
    private val lastSearchedField: ZonedDate?
) {
    val id get() = searchIdField.orEmpty()

    val name get() = searchNameField.orEmpty()

    /**
     * Any other value, including null or "Offered", yields "wanted".
     */
    val type get() = if ("offered" == searchTypeField) "offered" else "wanted"

    /**
     * Only an exact "Y" counts, so null, "y" or "N" give false.
     */
    val instantEmailAlertsActivated get() = "Y" == instantEmailAlertsActivatedField

    val dailyEmailAlertsActivated get() = "Y" == dailyEmailAlertsActivatedField

    /**
     * The value is rebuilt on each access, so changes to the returned object are not kept. "where"
     * is always added, as an empty string when absent.
     */
    val filters: Parameters
        get() {
            val parameters = Parameters()
            if (locationOptions != null) parameters.add(locationOptions)
            if (refineOptions != null) {
                for (p in refineOptions) parameters.add(p.params)
            }
            parameters.add("where", whereField.orEmpty())
            return parameters
        }

    val lastUsed: ZonedDate
        get() = lastSearchedField ?: ZonedDate(
            ZonedDateTime.now(ZoneOffset.UTC)
                .withYear(2020)
                .withMonth(1)
        )

    /**
     * Each refine option holds only its additional params, which filters merges in list order.
     */
    data class SearchProperty(
        @JsonExposed
        @JsonKey("additional_params")
        val params: Parameters
    )
}
