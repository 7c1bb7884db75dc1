package unnamed

import java.io.Serializable

/** The map options page's choice of how advert pins are labelled. */
data class PinSettingSelected(val format: PinFormat) : Serializable

/** The map options page's choice of map type (standard or satellite). */
data class MapTypeSelected(val type: PinFormat) : Serializable
