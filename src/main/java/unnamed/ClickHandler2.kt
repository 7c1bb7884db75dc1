package unnamed

import android.view.View

class ClickHandler2(val fragment: SwitchCountryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 is the action for the whole fragment and does not use the clicked view.
            0 -> fragment.e0()
            else -> {
                // For any other kind, a null view throws here.
                val clickedView = view!!
                // Reading the lateinit adapter fails fast while the list is not set up
                fragment.adapter
                // Only the three item types below start the coroutine; a missing tag or any other
                // type does nothing.
                val type = (ListAdapter.s(clickedView) as ItemTag?)?.type
                when (type) {
                    ItemTypes.secondary -> {
                        val handler = (fragment.viewModel.value as ViewModelState).handler
                        // The third argument to the coroutine is 2 for secondary, 3 for tertiary
                        // and 1 for primary.
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 2), ErrorHandlerFactoryAlt(4), 1)
                    }
                    ItemTypes.tertiary -> {
                        val handler = (fragment.viewModel.value as ViewModelState).handler
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 3), ErrorHandlerFactoryAlt(4), 1)
                    }
                    ItemTypes.primary -> {
                        val handler = (fragment.viewModel.value as ViewModelState).handler
                        CoroutineLaunchers.launchSafely(handler, null, CountrySwitchCoroutine(handler, null, 1), ErrorHandlerFactoryAlt(4), 1)
                    }
                }
            }
        }
    }
}
