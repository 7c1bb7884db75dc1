/*
 * When invoked, passes a target's result to the stored action; the holder argument is ignored.
 */
package unnamed

class KeyboardActionCallback(action: (ActivityResult) -> Unit, source: ActionTarget, kind: Int) : (KeyboardActionsHolder) -> Unit {
    val action: (ActivityResult) -> Unit = action
    val source: ActionTarget = source
    val kind: Int = kind

    override operator fun invoke(keyboardActionsHolder: KeyboardActionsHolder) {
        // A kind of 0 reads from a PrimaryActionTarget and any other value from a
        // SecondaryActionTarget. A source of the wrong type throws ClassCastException.
        when (this.kind) {
            0 ->
                action((this.source as PrimaryActionTarget).result)
            else ->
                action((this.source as SecondaryActionTarget).result)
        }
    }
}
