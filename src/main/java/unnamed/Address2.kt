package unnamed

import com.ralletix.model.business.Coordinates
import java.io.Serializable

/** An address found for a postcode: the postcode, the street, the centre of the postcode and its areas. */
data class Address2(
    val postcode: String,
    val street: String,
    val center: Coordinates?,
    val areas: List<Neighbourhood>,
) : Serializable
