package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.Coordinates

/** The areas of a postcode and its centre, as the server answers a postcode lookup. */
class PostcodeAreas {
    @Expose
    @SerializedName("neighbourhoods")
    private val neighbourhoods: List<Neighbourhood>? = null

    @Expose
    @SerializedName("latitude")
    private val latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    private val longitude: Double? = null

    fun areas(): List<Neighbourhood> = neighbourhoods.orEmpty()

    fun center(): Coordinates? =
        if (latitude != null && longitude != null) Coordinates(latitude = latitude, longitude = longitude) else null
}

/** The areas of [postcode]; null when the server answers nothing. */
fun LocationDao.find(postcode: String): PostcodeAreas? {
    val params = locationRepository.queryParamsBuilder.buildParams(mapOf("postcode" to postcode))
    return locationRepository.httpClient.execute(locationRepository.locationRestService.fetchPostcodeAreas(params))
}
