/*
 * Supplies a measure policy for the given arrangement and alignment. Start with Top reuses one
 * shared default. Any other pair is remembered in the composer.
 */
package unnamed

object ColorDefaults {
    val DefaultModifier: RowColumnMeasurePolicy =
        RowColumnMeasurePolicy(2, null, Arrangements.Start, 0f, VerticalCrossAxis(Alignments.Top))

    fun rememberCachedStyle(
        horizontal: HorizontalArrangement,
        vertical: VerticalAlignment,
        composer: GroupComposer
    ): LayoutMeasurePolicy {
        composer.startGroup(1089876336)
        val policy: LayoutMeasurePolicy
        if (horizontal == Arrangements.Start && vertical == Alignments.Top) {
            policy = DefaultModifier
        } else {
            composer.startGroup(511388516)
            // A new policy is built when either input changed since the last composition or
            // nothing is remembered yet. Its spacing comes from the horizontal arrangement.
            val changed = composer.changed(horizontal) or composer.changed(vertical)
            var value = composer.rememberedValue()
            if (changed || value === EmptySlot) {
                value = RowColumnMeasurePolicy(2, null, horizontal, horizontal.spacing(), VerticalCrossAxis(vertical))
                composer.updateRememberedValue(value)
            }
            composer.endGroup(false)
            policy = value as LayoutMeasurePolicy
        }
        composer.endGroup(false)
        return policy
    }
}
