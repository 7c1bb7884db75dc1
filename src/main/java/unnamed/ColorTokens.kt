package unnamed

/** Design tokens of the upgrade cards' feature rows: their text takes the regular text size (sp). */
object ColorTokens {
    const val textSize = Spacing.regular
}
