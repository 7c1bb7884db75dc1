/*
 * Header fields stored as one flat array in which pair i has its name at 2i and its value at 2i+1.
 * Lookups by name ignore case and return the last match. toString masks the values of names for
 * which isSensitive() holds.
 */
package unnamed

public class Headers(
  public val namesAndValues: Array<String>,
) : Iterable<Pair<String, String>> {

  /** Returns the last value corresponding to the specified header field, or null if there is none. */
  public operator fun get(name: String): String? {
    // The scan runs backwards over the name slots only. For example, ["A","1","a","2"] with
    // get("A") returns "2".
    for (i in namesAndValues.size - 2 downTo 0 step 2) {
      if (name.equals(namesAndValues[i], ignoreCase = true)) {
        return namesAndValues[i + 1]
      }
    }
    return null
  }

  /** Returns the number of field values. */
  public fun size(): Int = namesAndValues.size / 2

  /**
   * An index past the last pair throws instead of returning null.
   */
  public fun name(index: Int): String = namesAndValues.getOrNull(index * 2) ?: throw IndexOutOfBoundsException("name[$index]")

  public fun value(index: Int): String = namesAndValues.getOrNull(index * 2 + 1) ?: throw IndexOutOfBoundsException("value[$index]")

  public override fun iterator(): Iterator<Pair<String, String>> {
    return Array(size()) { name(it) to value(it) }.iterator()
  }

  /**
   * The builder starts from a copy of every name and value in their current order.
   */
  public fun newBuilder(): Builder = Builder(0).apply {
    namesAndValues.addAll(this@Headers.namesAndValues)
  }

  /**
   * Equality compares the raw array, so the same fields in a different order or with different
   * name case are not equal.
   */
  public override fun equals(other: Any?): Boolean =
      other is Headers && namesAndValues.contentEquals(other.namesAndValues)

  public override fun hashCode(): Int = namesAndValues.contentHashCode()

  public override fun toString(): String {
    return buildString {
      for (i in 0 until size()) {
        val name = name(i)
        var value = value(i)
        append(name).append(": ")
        if (name.isSensitive()) value = "\u2588\u2588"
        append(value).append("\n")
      }
    }
  }
}
