/*
 * Holds the flatmate traits an advertiser asks for as a serializable value, and builds copies of
 * it in which chosen fields keep an existing value.
 */
package unnamed

import java.io.Serializable

/** Who an advertiser would like as a new flatmate. */
data class FlatmatePreferences2(
    val gender: Any?,
    val couples: Boolean,
    val pets: Boolean,
    val shareType: Any?,
    val smoking: Boolean,
    val vegetarians: Boolean,
    val referencesNeeded: Boolean,
    val lgbtqFriendly: Boolean,
) : Serializable {
    /**
     * Bits follow parameter order, 1 for gender up to 128 for lgbtqFriendly. For example, defaults
     * = 5 (1 + 4) keeps source's gender and pets and takes the other six values from the
     * arguments. A value of 0 takes every argument, 255 gives a copy equal to source, and bits
     * above 128 are ignored.
     */
    companion object {
        /** A copy where each argument whose bit is set in [defaults] keeps the value of [source]. */
        @JvmStatic
        fun copyWithDefaults(
            source: FlatmatePreferences2,
            gender: Any?,
            couples: Boolean,
            pets: Boolean,
            shareType: Any?,
            smoking: Boolean,
            vegetarians: Boolean,
            referencesNeeded: Boolean,
            lgbtqFriendly: Boolean,
            defaults: Int,
        ) = FlatmatePreferences2(
            if (defaults and 1 != 0) source.gender else gender,
            if (defaults and 2 != 0) source.couples else couples,
            if (defaults and 4 != 0) source.pets else pets,
            if (defaults and 8 != 0) source.shareType else shareType,
            if (defaults and 16 != 0) source.smoking else smoking,
            if (defaults and 32 != 0) source.vegetarians else vegetarians,
            if (defaults and 64 != 0) source.referencesNeeded else referencesNeeded,
            if (defaults and 128 != 0) source.lgbtqFriendly else lgbtqFriendly,
        )
    }
}
