package unnamed

import androidx.compose.runtime.Composer

/**
 * The registration screen's body: its helper's state drawn as a server-driven screen, each click
 * handed to the helper's registration event handling.
 */
class ScreenLambda(val kind: Int, val target: Any) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val helper = (target as ComposeFragment3).currentChatViewModel().registrationHelper
        val onClick: (Any?) -> Unit = { click ->
            @Suppress("UNCHECKED_CAST")
            val handle = DispatchingSuspendLambda(click, helper, null, 19) as suspend () -> Any?
            helper.launchTask({ handle() })
        }
        val handler = ComposeParamsFactory.rememberParams(onClick, null, null, null, null, null, null, null, null, null, composer, 0)
        val state = helper.stateHolder.asState(composer)
        ComposeUi.renderForm(state.value, handler, null, null, null, composer, 64, 28)
    }
}
