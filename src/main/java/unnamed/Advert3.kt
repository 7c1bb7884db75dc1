/*
 * Holds one advert id; toString prints it under the name Advert.
 */
package unnamed

import java.io.Serializable

data class Advert3(
    val advertId: String,
) : Serializable {

    override fun toString(): String {
        return "Advert(advertId=$advertId)"
    }
}
