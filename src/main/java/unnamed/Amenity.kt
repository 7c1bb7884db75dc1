/*
 * Holds one amenity parsed by Gson, with the JSON "key" in id and "status" in status; both fields
 * are private and readable only through the checks. Every has- check tests id against one fixed
 * key by exact, case-sensitive equality, so an instance answers true for at most one of them,
 * while isSupplemental reads status alone.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed

class Amenity : Serializable {
    /**
     * Stays empty when the JSON has no "key" field, and then every has- check returns false.
     */
    @Exposed
    @JsonKey("key")
    private var id: String = ""

    /**
     * Any value but exactly "supplemental", including empty, makes isSupplemental false.
     */
    @Exposed
    @JsonKey("status")
    private var status: String = ""

    fun hasParking(): Boolean = id == "parking"

    fun hasPool(): Boolean = id == "pool"

    fun hasPrivateEventSpace(): Boolean = id == "private_event_space"

    fun hasRacketCourts(): Boolean = id == "racket_courts"

    fun hasReception(): Boolean = id == "reception"

    fun hasRecordingStudio(): Boolean = id == "recording_studio"

    fun hasRetailers(): Boolean = id == "retailers"

    fun hasRoofTerrace(): Boolean = id == "roof_terrace"

    fun hasSauna(): Boolean = id == "sauna"

    fun hasSiteSecurity(): Boolean = id == "site_security"

    fun hasSpa(): Boolean = id == "spa"

    /**
     * Independent of id, so one amenity can be, say, a gym and supplemental together.
     */
    fun isSupplemental(): Boolean = status == "supplemental"

    fun hasAirCon(): Boolean = id == "air_con"

    fun hasBar(): Boolean = id == "bar"

    fun hasBikeStorage(): Boolean = id == "bike_storage"

    fun hasCafe(): Boolean = id == "cafe"

    fun hasMovieTheater(): Boolean = id == "movie_theater"

    fun hasCleaningService(): Boolean = id == "cleaning_service"

    fun hasCoWorkingSpace(): Boolean = id == "co_working_space"

    fun hasCommunalKitchen(): Boolean = id == "communal_kitchen"

    fun hasCommunityLounge(): Boolean = id == "community_lounge"

    fun hasDiningRoom(): Boolean = id == "dining_room"

    fun hasFitnessStudio(): Boolean = id == "fitness_studio"

    fun hasFreeWifi(): Boolean = id == "free_wifi"

    fun hasGamesRoom(): Boolean = id == "games_room"

    fun hasGym(): Boolean = id == "gym"

    fun hasHostedEvents(): Boolean = id == "hosted_events"

    fun hasLaundry(): Boolean = id == "laundry"

    fun hasLibrary(): Boolean = id == "library"

    fun hasLinen(): Boolean = id == "linen"

    fun hasMemberApp(): Boolean = id == "member_app"

    fun hasOnSiteMaintenance(): Boolean = id == "on_site_maintenance"

    fun hasOutsideSpace(): Boolean = id == "outside_space"
}
