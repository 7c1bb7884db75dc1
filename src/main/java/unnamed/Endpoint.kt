/*
 * Holds a kind code and an optional string. The companion defines named constants of kind 0 and 1
 * whose toString returns their string, and construct always throws a JsonIOException with the
 * string as its message.
 */
package unnamed

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

class Endpoint : ObjectConstructor<Any> {
  @JvmField val kind: Int
  @JvmField var value: String? = null

  constructor(kind: Int) {
    this.kind = kind
  }

  constructor(source: ValueSource) {
    kind = 6
    // The source value must be a String or null, or the cast throws.
    value = source.value as String?
  }

  constructor(value: String?, kind: Int) {
    this.kind = kind
    this.value = value
  }

  constructor() {
    kind = 2
    value = "discount10"
  }

  constructor(key: String) {
    kind = 7
    value = key
  }

  override fun construct(): Any {
    throw JsonIOException(value)
  }

  /**
   * Only kinds 0 and 1 print their value; other kinds use the default Object text.
   */
  override fun toString(): String {
    return when (kind) {
      0 -> value.toString()
      1 -> value.toString()
      else -> super.toString()
    }
  }

  companion object {
    @JvmField val TINK = Endpoint("TINK", 0)
    @JvmField val CRUNCHY = Endpoint("CRUNCHY", 0)
    @JvmField val NO_PREFIX = Endpoint("NO_PREFIX", 0)
    @JvmField val SHA1 = Endpoint("SHA1", 1)
    @JvmField val SHA224 = Endpoint("SHA224", 1)
    @JvmField val SHA256 = Endpoint("SHA256", 1)
    @JvmField val SHA384 = Endpoint("SHA384", 1)
    @JvmField val SHA512 = Endpoint("SHA512", 1)
    @JvmField val DISCOUNT = Endpoint()
  }
}
