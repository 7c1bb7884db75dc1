/*
 * A function object that reacts to an update according to kind. Kinds 0, 1 and 2 cast the argument
 * to Session, Boolean or String and reload the view model. Any other kind treats it as a list,
 * clears results and launches ViewModelCoroutine with it.
 */
package unnamed

import com.ralletix.model.business.Session

class ReloadCallback(val viewModel: ScreenViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // parameter type: Session
                // The cast still throws on a wrong argument type, even though the value is unused.
                val arg = p1 as Session
                viewModel.load()
            }
            1 -> { // parameter type: Boolean
                val arg = p1 as Boolean
                viewModel.load()
            }
            2 -> { // parameter type: String
                val arg = p1 as String
                viewModel.load()
            }
            else -> { // parameter type: List
                val groups = p1 as List<*>
                val vm = viewModel
                vm.clearResults()
                vm.launch(ViewModelCoroutine(vm, groups, null, 25))
            }
        }
        // Unit satisfies the Any? return type of Function1.
        return Unit
    }
}
