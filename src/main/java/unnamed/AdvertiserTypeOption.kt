/*
 * Wraps one advertiser type so that options compare, hash and print by that type alone, and two
 * options with the same type are equal and share a hash.
 */
package unnamed

class AdvertiserTypeOption(val advertiserType: AdvertiserType) {

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is AdvertiserTypeOption) {
            return false
        }

        if (this.advertiserType != other.advertiserType) {
            return false
        }

        return true
    }

    override fun hashCode(): Int =
        this.advertiserType.hashCode()

    override fun toString(): String =
        "AdvertiserTypeOption(" +
                "advertiserType=" + this.advertiserType +
                ")"
}
