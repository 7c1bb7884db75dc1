/*
 * Gson body listing interests to attach and detach, plus free-text entries to attach, under
 * free_text, attach and detach.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DraftInterests(
    @Expose @SerializedName("free_text") val freeTextToAttach: List<String>,
    @Expose @SerializedName("attach") val toAttach: List<Interest>,
    @Expose @SerializedName("detach") val toDetach: List<Interest>
)
