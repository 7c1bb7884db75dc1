package unnamed

import androidx.annotation.PluralsRes

/** A count with the plurals resource that names its unit. */
data class PluralValue(val quantity: Int, @PluralsRes val pluralsRes: Int)
