/*
 * Routes events for a ComposeFragment by the consumer's type code. Code 0 treats the event as a
 * FragmentEvent: it clears the owner's pending event, then opens options, shows a bottom sheet,
 * closes the owner or starts NavHostActivity. Code 1 sends a ListingAction to the owner's view
 * model store. Any other code sends the interests from an UpdateInterests event to the store. Each
 * branch begins with a cast, so an event of the wrong kind for the code throws ClassCastException
 * before anything happens.
 */
package unnamed

import android.content.Intent

import com.ralletix.ui.screen.NavHostActivity

class FragmentEventConsumer(
    val owner: ComposeFragment,
    val type: Int,
) : EventConsumer<Any> {

    override fun accept(event: Any) {
        when (type) {
            0 -> {
                event as FragmentEvent
                // The pending event is cleared before the event is acted on, including for
                // NoOpEvent and DismissEvent.
                owner.setPendingEvent(null)
                when (event) {
                    is ShowOptionsFragmentEvent -> {
                        owner.showOptions()
                    }

                    is ShowOptionsSheetEvent -> {
                        val args = event.args
                        val keyListFragment = KeyListFragment()
                        keyListFragment.applyArgs(args, null)
                        // The sheet is shown through the owner with the tag "OptionsBottomSheet",
                        // after the event's args are applied.
                        keyListFragment.show(owner, "OptionsBottomSheet")
                    }

                    is CloseEvent -> {
                        owner.close()
                    }

                    is ShowFreeTextEvent -> {
                        val op = FreeTextInterests(event.text)
                        val interestsFragment = InterestsFragment()
                        interestsFragment.applyArgs(op, null)
                        interestsFragment.show(owner, "FreeTextInterestsBottomSheet")
                    }

                    is OpenNavHostEvent -> {
                        // A fresh InterestsArgs goes into the "args" extra; no data from the event
                        // reaches NavHostActivity.
                        val bundle = InterestsArgs()
                        val intent = Intent(owner.requireActivity(), NavHostActivity::class.java)
                        intent.putExtra("args", bundle)
                        owner.startActivity(intent)
                    }

                    is NoOpEvent,
                    is DismissEvent,
                        -> Unit
                }
            }

            1 -> {
                event as ListingAction
                val viewModel = owner.viewModel
                val action = event
                val store = viewModel.store
                // The store launches an EffectHandler that wraps this action together with the
                // store itself.
                store.launch(
                    EffectHandler(action, store, null, 17),
                )
            }

            else -> {
                event as UpdateInterests
                if (event is UpdateInterests) {
                    val viewModel = owner.viewModel
                    val interests = event.interests
                    val store = viewModel.store
                    // Only the interests list from the event is handed to the store, through an
                    // EffectHandler.
                    store.launch(
                        EffectHandler(store, interests, null, 18),
                    )
                }
            }
        }
    }
}
