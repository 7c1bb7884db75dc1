package unnamed

import java.io.Serializable

/** The change-password form FormViewModel holds: the new password as typed. */
class FilterSortDefault : Serializable {
    var password: String? = null
}
