/*
 * Declares the abstract, serializable shape of an advert that subclasses fill in: every member is
 * abstract, and almost every value comes back nullable. setContext is the only setter, so the rest
 * are reads, and toSummary turns the advert into a WantedAdvertiser2. Because the class is
 * Serializable, a subclass and the values it keeps must also be serializable for an instance to be
 * serialized.
 */
package unnamed

import com.ralletix.model.business.Picture
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.advert.wanted.WantedAdvertiser
import java.io.Serializable

/**
 * The advert base the unnamed advert models extend (the shape of Advert2 that AdWanted uses):
 * the advert's fields as the advert screens read them.
 */
abstract class Advert5 : Serializable {
    abstract fun getId(): String?
    abstract fun getFullDescription(): String?
    abstract fun getTitle(): String?
    abstract fun getBold(): String?
    abstract fun getNewnessStatus(): String?
    abstract fun setContext(context: String?)
    /**
     * Placing, last-live and expiry times come back as Clock, while the available-from date uses
     * LocalZoneDate.
     */
    abstract fun getExpiryDate(): Clock?
    abstract fun getTrackAsFeatured(): String?
    abstract fun getStatus(): String?
    abstract fun getVideo(): Video?
    abstract fun getYoutubeId(): String?
    abstract fun getEarlyBirdRequired(): String?
    abstract fun getFreeToContact(): String?
    abstract fun getDaysOfWeek(): String?
    abstract fun toSummary(): WantedAdvertiser2
    /**
     * Contactability by phone comes back as a nullable String, not a Boolean, so callers read the
     * text themselves.
     */
    abstract fun getContactableByPhone(): String?
    abstract fun getAdvertiserPhoneNumber(): String?
    abstract fun getAvailabilityStatus(): String?
    abstract fun getAvailableFrom(): LocalZoneDate?
    abstract fun getDatePlaced(): Clock?
    abstract fun getDateLastLive(): Clock?
    abstract fun getPhotos(): List<Picture>?
    abstract fun getLargePictureUrl(): String?
    abstract fun getFeatured(): String?
    abstract fun getAdvertiserUuid(): String?
    abstract fun getContext(): String?
    abstract fun getThreadId(): String?
    abstract fun getVerifiedBy(): ScreeningChecks?
}
