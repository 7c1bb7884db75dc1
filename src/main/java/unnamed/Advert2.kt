package unnamed

import com.ralletix.model.business.advert.Advertiser

import java.io.Serializable
import com.ralletix.model.business.Picture
import com.ralletix.model.business.advert.Video

// The base class for a contact
abstract class Advert2() : Serializable, Identifiable {

    abstract val company: String?

    abstract val companyName: String?

    abstract val position: String?

    abstract val name: String?

    // The name of the contact
    val nameOrEmpty: String
        get() = name ?: ""

    /**
     * Never null: a missing name gives an empty display name.
     */
    override val displayName: String
        get() = nameOrEmpty

    abstract val firstName: String?

    abstract val owner: String?

    // The unique ID for the contact
    abstract val id: String?

    abstract val phone: String?

    abstract val location: String?

    abstract val region: String?

    abstract val createdDate: Clock?

    abstract val lastContact: Clock?

    abstract val nextFollowUp: Clock?

    abstract val language: String?

    abstract val category: String?

    abstract val subcategory: String?

    abstract val flag: String?

    abstract val summary: String?

    val nonNullNote: String
        get() = note ?: ""

    /**
     * The only mutable property; the status checks below read it afresh each time and compare
     * case-sensitively.
     */
    abstract var status: String?

    abstract val note: String?

    // Advertiser User Profile
    abstract val profile: Advertiser?

    abstract val tracks: List<Picture>?

    abstract val screeningChecks: ScreeningChecks?

    abstract val media: Video?

    abstract val availability: String?

    abstract val videoId: String?

    // True if the flag is "Y" (case-insensitive)
    val isFlagged: Boolean
        get() = "Y".equals(flag ?: "", ignoreCase = true)

    // True if the contact is shortlisted, contacted or interested
    val isActive: Boolean
        get() = status == "shortlist" || isContacted || isInterested

    // Calculated from the `status` -- true if contacted
    val isContacted: Boolean
        get() = status == "contacted"

    // Calculated from the `status` -- true if voted unsuitable
    val isUnsuitable: Boolean
        get() = status == "unsuitable"

    // The status holds one state, so a contacted advert is not offered for hiding (it would lose its contacted mark)
    fun isHidingDisabled(): Boolean = isContacted

    // Calculated from the `status` -- true if voted interest
    val isInterested: Boolean
        get() = status == "interest"

    // The unique video URL of the contact
    val videoUrl: String?
        get() {
            // A non-blank media URL wins; otherwise a YouTube watch link is built from a non-blank
            // videoId, else null.
            var url = media?.url ?: ""
            if (!url.isBlank()) return url
            val id = videoId ?: ""
            return if (!id.isBlank()) "https://www.youtube.com/watch?v=$id" else null
        }

    // The cover image URL of the contact
    val imageUrl: String
        get() {
            // Tried in order: media thumbnail, YouTube hqdefault from videoId, photoUrl, then the
            // first track's largeUrl; never null.
            val thumb = media?.thumbnail ?: ""
            var url: String? = if (!thumb.isBlank()) thumb else null
            if (url == null) {
                val id = videoId ?: ""
                url = if (!id.isBlank()) "https://img.youtube.com/vi/$id/hqdefault.jpg" else null
            }
            if (url != null) return url
            val photo = photoUrl ?: ""
            if (photo.isNotEmpty()) return photo
            // Only the first track is tried; a null largeUrl there gives the empty string.
            if (tracks?.isNotEmpty() == true) {
                val largeUrl = tracks?.get(0)?.largeUrl
                if (largeUrl != null) return largeUrl
            }
            return ""
        }

    /**
     * imageUrl may be empty and videoUrl may be null in the result.
     */
    fun toPlaylistItem(): Picture {
        return Picture(largeUrl = imageUrl, videoUrl = videoUrl)
    }

    // True if the contact provided a phone number
    val hasPhone: Boolean
        get() {
            // A blank number counts as no phone.
            return phone != null && !phone!!.isBlank()
        }

    // True if the contact is Available
    val isAvailable: Boolean
        get() = availability != "Not available"

    abstract val photoUrl: String?

}
