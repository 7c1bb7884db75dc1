package unnamed

import java.io.Serializable

/**
 * The basic offered advert as the home screen's post-advert card reads it: the step shown, the
 * property's toggles, the flatmate preferences and the advertiser; [canPublish] once it is complete.
 */
class BasicOfferedDraft(
    var step: StepType,
    var property: PropertyFeatures,
    var preferences: PreferencesSelection,
    var advertiser: AdvertiserDetails,
    var canPublish: Boolean = false,
) : Serializable

data class PropertyFeatures(val hasInternet: Boolean = false, val hasParking: Boolean = false) : Serializable

/** Who places the advert; nothing picked yet while [type] is null. */
data class AdvertiserDetails(val type: AdvertiserType?) : Serializable {
    fun isAgency(): Boolean = type is Agent
}
