package unnamed

/** One step of a hash code: adds [value]'s hash to [hash] and multiplies by [multiplier]. */
fun StringUtils2.mixFloat(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
