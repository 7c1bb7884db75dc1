/*
 * Draws one button of a TwoButtonsItem through JsonUtils.renderButton with the shared content
 * callback. Variant 0 draws buttonTwo and every other variant draws buttonOne. The untyped
 * arguments are cast to a layout scope, a UiComposer and an Int change mask.
 */
package unnamed

class BoxWithConstraintsContent(private val pair: TwoButtonsItem,
    private val content: Function1<Any?, Core>,
    private val variant: Int
) : TriFunction<Any, Any, Any, Any> {
    override fun apply(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        return when (variant) {
            0 -> {
                val scope = scopeArg as androidx.compose.foundation.layout.c
                val composer = composerArg as UiComposer
                // With changed = 16 and an unchanged scope, the low bits are 0, so 2 is added to
                // give 18. Since 18 and 0x5b is 18, drawing is skipped while the composer is
                // skipping. With changed = 0 the result is 2, so the button is drawn.
                val changed = (changedArg as Number).toInt()
                // Skips the content when nothing it depends on has changed
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonState = this.pair.buttonTwo
                    val modifier = androidx.compose.foundation.layout.d.i(BaseModifier.Empty, 0.0f, scope.b() / 2, 1)
                    JsonUtils.renderButton(buttonState, this.content, modifier, composer, 0, 0)
                }
                Unit
            }

            else -> {
                val scope = scopeArg as androidx.compose.foundation.layout.c
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // Same skip test as variant 0; only the button drawn differs.
                if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x5b) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val buttonState = this.pair.buttonOne
                    val modifier = androidx.compose.foundation.layout.d.i(BaseModifier.Empty, 0.0f, scope.b() / 2, 1)
                    JsonUtils.renderButton(buttonState, this.content, modifier, composer, 0, 0)
                }
                Unit
            }
        }
    }
}
