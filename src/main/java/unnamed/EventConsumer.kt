/*
 * Turns observed values from an AboutYou fragment into UI actions, with the kind code set at
 * construction choosing the cast and handler. Kind 0 feeds loaded items into the adapter. Kind 1
 * opens a bottom sheet or reloads the screen. Kind 2 maps option selections onto view model
 * setters. Any other kind forwards free-text interests. A value of the wrong type for its kind
 * makes the cast throw, and event types with no matching branch are ignored.
 */
package unnamed

class EventConsumer(
    private val kind: Int,
    private val owner: AboutYouFragment,
) : StateObserver2 {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ScreenEvent
                val fragment = owner
                when (event) {
                    is LoadedState -> {
                        val adapter = fragment.adapter
                        // submitList receives the items together with a ScrollLambda built from
                        // the fragment and the same event.
                        adapter.submitList(event.items, ScrollLambda(fragment, event))
                    }
                    else -> {}
                }
            }
            1 -> {
                val event = value as ScreenEvent
                val fragment = owner
                when (event) {
                    is ShowOptions -> {
                        OptionsBottomSheet.show(parent = fragment, args = event.args)
                    }
                    is ShowFreeText -> {
                        // The free-text sheet is seeded with the text carried by the event.
                        FreeTextInterestsBottomSheet.show(parent = fragment, args = FreeTextInterestsArgs(event.text))
                    }
                    is ReloadScreen -> {
                        fragment.reload()
                    }
                    else -> {}
                }
            }
            2 -> {
                val action = value as ListingAction
                val fragment = owner
                // The option type decides how the selected id is read, and each branch calls a
                // different view model setter.
                when (val optionAction = action as ActionWithOption?) {
                    null -> Unit
                    else -> {
                        val optionType = optionAction.optionType
                        val optionId = optionAction.selection.id
                        when (optionType) {
                            is OptionSmoking -> {
                                // Smoking and pets pass a Boolean that is true only when the
                                // selected id is a SmokingOption or PetsOption. Gender, occupation
                                // and seekers type cast the id and pass its inner value, so an id
                                // of another type throws.
                                fragment.viewModel.onSmoking(optionId is SmokingOption)
                            }
                            is OptionGender -> {
                                fragment.viewModel.onGender((optionId as com.ralletix.model.business.GenderOptionId).gender)
                            }
                            is OptionOccupation -> {
                                fragment.viewModel.onOccupation((optionId as SeekerOccupation).occupation)
                            }
                            is OptionSeekersType -> {
                                fragment.viewModel.onSeekersType((optionId as SeekersType).type)
                            }
                            is OptionPets -> {
                                fragment.viewModel.onPets(optionId is PetsOption)
                            }
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 and 2 hands the event's interests to the view model's
                // free-text handler.
                val event = value as UpdateInterests
                val fragment = owner
                when (event) {
                    is UpdateInterests -> {
                        fragment.viewModel.onFreeText(event.interests)
                    }
                }
            }
        }
    }
}
