/*
 * A single observer whose kind picks what it does with the fragment's events. Kind 0 renders
 * content updates: the toolbar title and the adapter's items. Kind 1 handles navigation: it opens
 * the options sheet or date dialog with the event's args, or hands a result to the region view
 * model and closes the screen. Kind 2 turns a picked date into a filter change. Any other kind
 * applies a picked option to the matching filter. Each branch first casts the event to the type it
 * expects, so the wrong event type throws ClassCastException.
 */
package unnamed

import com.google.android.material.appbar.MaterialToolbar
import com.ralletix.ui.filters.screen.FilterDetailFragment
import java.time.LocalDate
import kotlin.NoWhenBranchMatchedException

class FilterDetailEventListener(val fragment: FilterDetailFragment, val kind: Int) : StateObserver2 {

    override fun onEvent(o: Any) {
        when (kind) {
            0 -> {
                val action = o as FilterDetailUpdate
                val fragment = fragment

                // Updates other than FilterDetailContent fall through this when and are ignored.
                when (action) {
                    is FilterDetailContent -> {
                        val toolbar: MaterialToolbar =
                            (fragment.binding!! as FragmentFilterDetailBinding).appBar.toolbar
                        val options = action.section.header

                        fragment.setupToolbar(
                            toolbar,
                            options?.text.orEmpty(),
                        )

                        val adapter = fragment.adapter

                        adapter.submitItems(action.items, null)
                    }
                }
            }
            2 -> {
                val ev = o as DateResult

                val fragment = fragment

                when (ev) {
                    is DateResult -> {
                        val section = ev.state

                        val viewModel = fragment.getViewModel()
                        // The selection must be a LocalDate; a null or any other type makes the
                        // cast below throw.
                        val date = section.selection

                        viewModel.dispatch(
                            UiAction(FilterChange(DateFilterChange(date as LocalDate)))
                        )
                    }
                }
            }
            1 -> {
                val uiEvent = o as FilterDetailUpdate

                val fragment = fragment

                if (uiEvent is OpenOptionsSheet) {
                    val param = uiEvent.args

                    val dialog = OptionsBottomSheet()

                    // Args are attached before show so the dialog has them when it is created;
                    // each dialog type is shown under its own fixed tag.
                    dialog.putArgs(param, null)

                    dialog.show(fragment, "OptionsBottomSheet")
                } else if (uiEvent is OpenDateDialog) {
                    val newDate = uiEvent.args

                    val sheet = DateDialog()

                    sheet.putArgs(newDate, null)

                    sheet.show(fragment, "DateDialog")
                } else if (uiEvent is CloseWithResult) {
                    val newRegion = uiEvent.result

                    val regionViewModel = fragment.regionViewModel.value as RegionViewModel

                    // The result is handed to the region view model before the screen closes, so
                    // it is in place when the previous screen resumes.
                    regionViewModel.update(newRegion)

                    fragment.closeScreen()
                }
            }
            else -> {
                val event = o as OptionsSheetResult

                val fragment = fragment

                // The safe casts turn a result that is not OptionPicked, or an option type outside
                // FilterOptionType, into null, and nothing happens.
                val uiEvent = (event as? OptionPicked)?.type as? FilterOptionType

                if (uiEvent != null) {
                    // Term picks go to applyRangeFilter and flatmates picks go to
                    // applyPriceFilter, as min or max by type; a billing period is dispatched
                    // directly, OtherFilterType is ignored, and any other subtype throws
                    // NoWhenBranchMatchedException.
                    when (uiEvent) {
                        is MinTermType -> {
                            // The option id must be the option class for this type, or the cast
                            // throws.
                            val interest = (event as OptionPicked).option.id

                            fragment.applyRangeFilter(min = interest as TermOption)
                        }
                        is MaxTermType -> {
                            val interest = (event as OptionPicked).option.id

                            fragment.applyRangeFilter(max = interest as TermOption)
                        }
                        is MinFlatmatesType -> {
                            val price = (event as OptionPicked).option.id

                            fragment.applyPriceFilter(min = price as FlatmatesOption)
                        }
                        is MaxFlatmatesType -> {
                            val price = (event as OptionPicked).option.id

                            fragment.applyPriceFilter(max = price as FlatmatesOption)
                        }
                        is BillingPeriodType -> {
                            val date = (event as OptionPicked).option.id

                            val period = date as BillingPeriodOption
                            fragment.getViewModel().dispatch(
                                UiAction(FilterChange(BillingPeriodFilterChange(period.value)))
                            )
                        }
                        is OtherFilterType -> {
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
