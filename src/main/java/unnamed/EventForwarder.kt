/*
 * Passes ComposeHostFragment events to its address view model. Kind 0 casts to SaveState and any
 * other kind to ContentEvent. Both clear the address state first, then launch a SearchFormEffects
 * task carrying the event.
 */
package unnamed

/**
 * Forwards events from [ComposeHostFragment] to its address view model; [kind] selects the event type.
 */
class EventForwarder(val fragment: ComposeHostFragment, val kind: Int) : EventConsumer2 {
  override fun accept(i: Any?) {
    fragment.apply {
      when (kind) {
        0 -> {
          val event = i as SaveState
          val addressViewModel = viewModel.addressViewModel
          addressViewModel.clearState()
          addressViewModel.launchInScope(SearchFormEffects(event, addressViewModel, null, 13))
        }

        else -> {
          val event = i as ContentEvent
          val addressViewModel2 = viewModel.addressViewModel
          addressViewModel2.clearState()
          addressViewModel2.launchInScope(SearchFormEffects(event, addressViewModel2, null, 13))
        }
      }
    }
  }
}
