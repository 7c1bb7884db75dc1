/*
 * Wraps the matcher as an (Int) -> MatchGroup? function, passing each index to matcher.p.
 */
package unnamed

import kotlin.text.MatchGroup

private class MatchGroupLookup(
    private val matcher: Y41,
) : (Int) -> MatchGroup? {

    override fun invoke(index: Int): MatchGroup? = matcher.p(index)
}
