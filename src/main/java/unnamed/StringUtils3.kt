/*
 * Maps an IntRange to the matching substring, both ends inclusive.
 */
package unnamed

internal class RangeSubstringMapper(
    private val sequence: CharSequence
) : LambdaBase(1), Function1<IntRange, String> {
    override fun invoke(it: IntRange): String = sequence.substring(it)
}
