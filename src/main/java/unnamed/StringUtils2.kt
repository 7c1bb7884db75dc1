package unnamed

import com.google.common.base.Strings
import java.util.UUID

/**
 * String building helpers called as static functions.
 */
object StringUtils2 {

    fun concat(vararg parts: Any?): String = parts.joinToString("")

    fun join(first: Any?, separator: String, second: Any?): String = concat(first, separator, second)

    fun joinTwo(first: Any?, second: Any?): String = concat(first, second)

    /**
     * Appends [value] and then [suffix] to [builder] and returns the whole text.
     */
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, suffix: Any?): String = builder.append(value).append(suffix).toString()

    fun appendField(builder: StringBuilder, value: Any?, suffix: String): String = appendAndBuild(builder, value, suffix)

    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Any?): String = appendAndBuild(builder, value, suffix)

    fun randomId(): String = UUID.randomUUID().toString()

    /**
     * One step of a hash code: adds [value]'s hash to [hash] and multiplies by [multiplier].
     */
    @JvmStatic
    fun addBooleanHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    fun h0(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
