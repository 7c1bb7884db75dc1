/*
 * Wraps an XML parser to read float attributes with defaults and accumulates the
 * changing-configuration bits of every TypedArray it reads. Callers can then learn which
 * configuration changes affect the result.
 */
package unnamed

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(parser: XmlResourceParser) {
    val xmlParser: XmlPullParser = parser
    var config: Int = 0

    fun getFloat(am: TypedArray, attr: String, index: Int, default: Float): Float {
        // A missing attribute falls back to default, yet am's configuration bits are still merged
        // in either way.
        val r = if (DrawableUtils.hasAttribute(xmlParser, attr)) am.getFloat(index, default) else default
        addChangingConfigurations(am.changingConfigurations)
        return r
    }

    fun addChangingConfigurations(config: Int) {
        this.config = this.config or config
    }

    override fun equals(other: Any?): Boolean {
        if ((this === other) == true) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser == other.xmlParser) {
            if (this.config == other.config) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val hash = xmlParser.hashCode() * 31
        return this.config + hash
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$xmlParser, config=${this.config})"
    }
}
