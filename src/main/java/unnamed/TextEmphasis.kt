package unnamed

/** How the text between a pair of brackets is styled. */
sealed interface TextEmphasis

object BoldEmphasis : TextEmphasis

object SemiBoldEmphasis : TextEmphasis

object UnderlineEmphasis : TextEmphasis

/** [color] is an ARGB colour. */
class ColorEmphasis(val color: Int) : TextEmphasis

/** Which brackets of a text are styled. */
sealed interface BracketScope

/** The whole text is styled and its brackets are kept. */
object WholeTextScope : BracketScope

/** Each bracket pair is styled on its own. */
object EachBracketScope : BracketScope

/** One range from the first '[' to the last ']'. */
object OuterBracketScope : BracketScope
