package unnamed

import java.io.Serializable

/** An answer the user can give to an advert's show-interest question; [value] is what the server stores. */
class InterestOption(private val value: String) : Serializable {
    fun getValue(): String = value
}
