/*
 * Value key for a typeface lookup. Equals and hashCode both combine family, weight, style,
 * synthesis and the resource loader cache key, so requests that match on all five work as the same
 * map key. Style and synthesis are compared with their own helper functions.
 */
package unnamed

class TypefaceRequest(val fontFamily: FontFamily?, val fontWeight: FontWeight, val fontStyle: Int, val fontSynthesis: Int, val resourceLoaderCacheKey: Any?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypefaceRequest) {
            return false
        }
        val that = other
        if (fontFamily != that.fontFamily) {
            return false
        }
        if (fontWeight != that.fontWeight) {
            return false
        }
        if (!FontStyle.a(fontStyle, that.fontStyle)) {
            return false
        }
        if (!FontSynthesis.a(fontSynthesis, that.fontSynthesis)) {
            return false
        }
        if (resourceLoaderCacheKey != that.resourceLoaderCacheKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val family = fontFamily
        // Only the weight's d field goes into the hash. A null family or cache key counts as 0.
        val weightHash = ((family?.hashCode() ?: 0) * 31 + fontWeight.d) * 31
        val styleHash = HashUtils.combine(fontStyle, weightHash, 31)
        val synthesisHash = HashUtils.combine(fontSynthesis, styleHash, 31)
        val cacheKey = resourceLoaderCacheKey
        return synthesisHash + (cacheKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilder("TypefaceRequest(fontFamily=").append(fontFamily).append(", fontWeight=")
            .append(fontWeight).append(", fontStyle=")
            .append(if (FontStyle.a(fontStyle, 0)) "Normal" else if (FontStyle.a(fontStyle, 1)) "Italic" else "Invalid")
            .append(", fontSynthesis=").append(FontSynthesis.b(fontSynthesis))
            .append(", resourceLoaderCacheKey=").append(resourceLoaderCacheKey)
            .append(')').toString()
    }
}
