/*
 * Groups pending interest changes as three JSON lists: free-text names, interests to attach and
 * interests to detach.
 */
package com.ralletix.model.business.interests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DraftInterests(
    @Expose @SerializedName("free_text") val freeTextToAttach: List<String>,
    @Expose @SerializedName("attach") val toAttach: List<Interest>,
    @Expose @SerializedName("detach") val toDetach: List<Interest>
) {
    /**
     * True only when all three lists are empty, so a draft with one detach and nothing else is not
     * empty.
     */
    fun isEmpty(): Boolean = freeTextToAttach.isEmpty() && toAttach.isEmpty() && toDetach.isEmpty()
}
