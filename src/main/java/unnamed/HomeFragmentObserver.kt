/*
 * Routes one observed value to the home fragment's view models, casting it by type. Type 0 is a
 * picker result, 1 a save-search state, 2 a boost event, 3 a billing period source, 4 a save
 * state, 5 a content event, and any other type a home screen event. Most cases go straight to the
 * home view model's onEvent, while the boost, save-search and picker cases filter or translate
 * first. A value of the wrong class for the type throws ClassCastException.
 */
package unnamed

import com.ralletix.ui.screen.HomeFragment
import java.time.LocalDate

class HomeFragmentObserver(val fragment: HomeFragment, val type: Int) : StateObserver2 {
    override fun accept(it: Any?) {
        return when(type) {
            0 -> {
                accept(it as PickerResult)
            }
            1 -> {
                accept(it as SaveSearchState)
            }
            2 -> {
                accept(it as BoostEvent)
            }
            3 -> {
                accept(it as BillingPeriodSource)
            }
            4 -> {
                accept(it as SaveState)
            }
            5 -> {
                accept(it as ContentEvent)
            }
            else -> {
                accept(it as HomeScreenEvent)
            }
        }
    }

    private fun accept(it: HomeScreenEvent) {
        fragment.getHomeViewModel().onEvent(it)
    }

    private fun accept(it: ContentEvent) {
        fragment.getHomeViewModel().onEvent(it)
    }

    private fun accept(it: SaveState) {
        fragment.getHomeViewModel().onEvent(it)
    }

    private fun accept(it: BillingPeriodSource) {
        fragment.getHomeViewModel().onEvent(it)
    }

    private fun accept(it: BoostEvent) {
        // Only boost events that are also a ProductIdentity start a purchase. The delegate is
        // reset and then launched with a task carrying the product id.
        if (it is ProductIdentity) {
            val viewModel = fragment.getHomeViewModel()
            val productId = it.productId
            val purchaseDelegate = viewModel.purchaseDelegate
            purchaseDelegate.reset()
            purchaseDelegate.launch(null, IndexedTask(purchaseDelegate, productId, null, 7))
        }
    }

    private fun accept(it: SaveSearchState) {
        // Only a successful save passes its search on to the saved searches view model; other
        // states are dropped.
        if (it is SaveSearchSucceeded) {
            fragment.saveSearchesViewModel.onAction(SaveSearchAction(it.search))
        }
    }

    private fun accept(it: PickerResult) {
        // The picker's owner must be a PickerOwner. Date mode sends the value cast to LocalDate,
        // item mode wraps the whole item, and any other mode does nothing.
        when ((it.item.owner as PickerOwner).mode) {
            is DatePickerMode -> {
                fragment.getHomeViewModel().onEvent(DatePicked(it.item.value as LocalDate))
            }
            is ItemPickerMode -> {
                fragment.getHomeViewModel().onEvent(DateHolder(it.item))
            }
            else -> {}
        }
    }


}
