package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply templates the server offers for the user's adverts. */
data class TemplatesResponse(@Expose @SerializedName("templates") val templates: List<ReplyTemplate> = emptyList()) {
    fun get(): List<ReplyTemplate> = templates
}
