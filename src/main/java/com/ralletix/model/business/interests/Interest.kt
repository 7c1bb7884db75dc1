/*
 * Holds one interest read from JSON, with two identities: uniqueId always returns its own id,
 * while id can resolve to a linked synonym's id; the display name falls back to the plain name.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.UniqueIdentifiable as UniqueItem

data class Interest(
    @Expose @SerializedName("id") private val idField: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("close_variant") val preferSynonym: Boolean,
    @Expose @SerializedName("synonym_of") val synonym: InterestSynonym?,
    @Expose @SerializedName("display_name") private val displayNameField: String?
): UniqueItem {
    /**
     * Stays on the interest's own id even when id below returns the synonym's, so matching by
     * uniqueId is unaffected by preferSynonym.
     */
    override val uniqueId: String get() = idField

    // Uses the synonym's id when the close variant is preferred and available
    val id: String get() = if (preferSynonym && synonym?.id != null) synonym.id else idField

    /**
     * Returns name when display_name was absent or null.
     */
    fun getDisplayName(): String = displayNameField ?: name
}
