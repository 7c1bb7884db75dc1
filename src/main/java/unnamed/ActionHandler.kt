/*
 * Turns UI callbacks on an availability screen into work for its fragment and view model. The
 * constructor's kind fixes which branch accept takes, and each branch casts the incoming value to
 * the type it expects. Option selections and date results launch updates on the view model's
 * stateHolder. Screen events are handled on the fragment itself: it closes, goes back, or shows a
 * dialog or bottom sheet.
 */
package unnamed

class ActionHandler3(
    owner: AvailabilityFragment,
    kind: Int,
) : StateObserver2 {

    /**
     * Chooses the branch in accept: 1 handles option selections, 0 handles screen events, and any
     * other value handles date results.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val owner: AvailabilityFragment = owner

    override fun accept(value: Any?) {
        when (kind) {
            1 -> {
                // A value of another type fails at this cast. A null option type ends the call
                // without effect, and an option type that matches none of the three branches below
                // is ignored.
                val args = (value as OptionsSelected)
                val owner1 = owner
                (args.type as OptionType?)?.let {
                    val id = args.option.id
                    when (it) {
                        is MaximumTermOption -> {
                            val viewModel = owner1.viewModel()
                            // The selected option's id must be a TermId here, or the cast throws.
                            val term = (id as TermId).term
                            val holder = viewModel.stateHolder
                            // Maximum and minimum term selections launch the same update lambda,
                            // told apart only by its last argument: 1 here and 0 in the minimum
                            // branch.
                            holder.launch(TermUpdateLambda(holder, term, null, 1))
                        }

                        is DaysAvailableOption -> {
                            val viewModel = owner1.viewModel()
                            val daysAvailable = (id as DaysAvailableId).daysAvailable
                            val holder = viewModel.stateHolder
                            holder.launch(GroupedSuspendLambda(holder, daysAvailable, null, 26))
                        }

                        is MinimumTermOption -> {
                            val viewModel = owner1.viewModel()
                            val term = (id as TermId).term
                            val holder = viewModel.stateHolder
                            holder.launch(TermUpdateLambda(holder, term, null, 0))
                        }
                    }
                }
            }

            0 -> {
                val action: AvailabilityEvent = (value as AvailabilityEvent)
                val owner: BaseFragment = owner

                when (action) {
                    is CloseEvent -> {
                        owner.close()
                    }

                    is ShowDateEvent -> {
                        val dialog: BaseDialogFragment = DateDialog()
                        // The event's args go onto the dialog before show attaches it to the owner
                        // under this tag.
                        dialog.putArgs(action.args, null)
                        dialog.show(owner, "DateDialog")
                    }

                    is BackEvent -> {
                        owner.goBack()
                    }

                    is ShowOptionsEvent -> {
                        val sheet: BaseDialogFragment = OptionsBottomSheet()
                        sheet.putArgs(action.args, null)
                        sheet.show(owner, "OptionsBottomSheet")
                    }
                }
            }

            else -> {
                // Any value that is not a DateResult fails at this cast, so the check below is
                // reached only with a DateResult.
                val action = value as DateResult
                val owner1 = owner
                if (action is DateResult) {
                    val viewModel = owner1.viewModel()
                    val dateResponse = action.dateResponse
                    val holder = viewModel.stateHolder
                    holder.launch(GroupedSuspendLambda(dateResponse, holder, null, 25))
                }
            }
        }
    }
}
