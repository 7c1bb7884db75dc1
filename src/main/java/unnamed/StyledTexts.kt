package unnamed

/** Builds styled texts: [text] with [spans] applied over the ranges [scope] picks. */
object StyledTexts {
    fun build(text: String, spans: List<TextEmphasis>, scope: BracketScope) =
        ComponentDispatcher.parseBracketAnnotations(text, spans, scope)
}
