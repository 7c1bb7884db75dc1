/*
 * Handles one event for the room details of a draft held by a RoomsPresenter. Variant 0 handles
 * clicks: it opens amount, inclusion or date sheets, selects a room, or checks the form on
 * continue. Any other variant handles values picked in those sheets, writing them into the draft
 * and then calling applyRoomDetails and updateState(null) to refresh the screen. For a
 * whole-property draft, continue requires the room rents to add up close to the whole rent before
 * moving on; for other drafts it first asks for a required inclusion choice.
 */
package unnamed

import java.time.LocalDate

class DraftEffectHandler(
    private val value: Any?,
    private val presenter: RoomsPresenter,
    private val variant: Int
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> when (value) {
                is AmountClicked -> {
                    val yw = AmountSheet(presenter.draft.amount)
                    val hw = SheetContent(yw)
                    presenter.emit(ShowSheet(hw))
                }
                is InclusionClicked -> {
                    val ww = InclusionSheet(presenter.draft.isIncluded)
                    val hw = SheetContent(ww)
                    presenter.emit(ShowSheet(hw))
                }
                is RoomClicked -> presenter.selectRoomByName(value.roomName)
                is AvailableFromClicked -> {
                    // The picker starts from the draft's current available-from date; what the
                    // true flag means is decided by buildAvailableFromFilter.
                    val fee = (presenter.datePickerFactory as DatePickerFactory).buildAvailableFromFilter(
                        presenter.draft.availableFrom,
                        true
                    )
                    presenter.emit(ShowDatePicker(fee))
                }
                is ContinueClicked -> {
                    val draft = presenter.draft
                    when {
                        // Whole-property drafts are checked first, so the inclusion rule below is
                        // never applied to them.
                        draft.isWholeProperty -> {
                            if (!presenter.areAllRoomsValid()) {
                                presenter.showFirstInvalidRoom()
                            } else {
                                val tenant = presenter.draft.wholePropertyRent!!
                                // The room rents are summed in the same period as the whole rent,
                                // so both sides of the comparison use one unit.
                                val split = (presenter.rentCalculator as RentCalculator).sumRoomRents(
                                    presenter.draft.rooms,
                                    tenant.period
                                )
                                val expected = tenant.amount
                                // Room rents may differ from the whole property rent by at most 12
                                if (split < expected - 12 || split > expected + 12) {
                                    val months = presenter.draft.wholePropertyRent
                                    // The rent is read again here; if it is null, no warning is
                                    // emitted and the screen stays where it is.
                                    if (months != null) {
                                        val textProvider = presenter.rentTextProvider as RentTextProvider
                                        val split = textProvider.calculator.sumRoomRents(
                                            presenter.draft.rooms,
                                            months.period
                                        )
                                        // A monthly period uses the per-month text and a weekly
                                        // period the per-week text; any other period throws
                                        // NoWhenBranchMatchedException.
                                        val amountPerMonth = (months.period is MonthlyPeriod)
                                        val myShare = if (amountPerMonth) {
                                            textProvider.getString(
                                                com.ralletix.spareroomuk.R.string.amount_per_month,
                                                textProvider.currencyFormatter.format(split)
                                            )
                                        } else {
                                            if (months.period !is WeeklyPeriod) {
                                                throw NoWhenBranchMatchedException()
                                            }
                                            textProvider.getString(
                                                com.ralletix.spareroomuk.R.string.amount_per_week,
                                                textProvider.currencyFormatter.format(split)
                                            )
                                        }
                                        // The whole-property rent is formatted with the same
                                        // period text as the room sum.
                                        val roommateShare = if (amountPerMonth) {
                                            textProvider.getString(
                                                com.ralletix.spareroomuk.R.string.amount_per_month,
                                                textProvider.currencyFormatter.format(months.amount)
                                            )
                                        } else {
                                            if (months.period !is WeeklyPeriod) {
                                                throw NoWhenBranchMatchedException()
                                            }
                                            textProvider.getString(
                                                com.ralletix.spareroomuk.R.string.amount_per_week,
                                                textProvider.currencyFormatter.format(months.amount)
                                            )
                                        }
                                        // Both formatted amounts go into one warning text, the
                                        // room sum first and then the whole rent.
                                        val totalRentWarning = textProvider.getString(
                                            com.ralletix.spareroomuk.R.string.total_rent_split_equal_rent,
                                            myShare,
                                            roommateShare
                                        )
                                        presenter.emit(ShowRentWarning(totalRentWarning))
                                    }
                                } else {
                                    presenter.applyRoomDetails()
                                    presenter.emit(NavigateNext)
                                }
                            }
                        }
                        // Only reached for drafts that are not whole-property.
                        draft.isInclusionRequired && draft.isIncluded == null -> {
                            // The sheet is reopened only on the second and later attempts; the
                            // first attempt just marks the form and flags the missing choice.
                            if (draft.formState.attempted == true) {
                                val ww = InclusionSheet(presenter.draft.isIncluded)
                                val hw = SheetContent(ww)
                                presenter.emit(ShowSheet(hw))
                            }
                            val current = presenter.draft
                            // Setting attempted here is what makes the next continue open the
                            // sheet.
                            current.formState = current.formState.copy(attempted = true)
                            presenter.updateState(InclusionRequired)
                        }
                        else -> {
                            // Continue moves on only when areAllRoomsValid returns true; otherwise
                            // the first invalid room is shown.
                            if (!presenter.areAllRoomsValid()) {
                                presenter.showFirstInvalidRoom()
                            } else {
                                presenter.applyRoomDetails()
                                presenter.emit(NavigateNext)
                            }
                        }
                    }
                }
            }
            else -> when (value) {
                is DateSelected -> {
                    // The start date of the picked period, cast to LocalDate, becomes the draft's
                    // available-from time.
                    presenter.draft.availableFrom = ComposeUtils.toZonedDateTime(value.period.from as LocalDate)
                    presenter.applyRoomDetails()
                    presenter.updateState(null)
                }
                is AmountSelected -> {
                    presenter.draft.amount = value.amount
                    presenter.applyRoomDetails()
                    presenter.updateState(null)
                }
                is InclusionSelected -> {
                    presenter.draft.isIncluded = value.included
                    // Picking an inclusion value replaces the form state with a fresh one,
                    // dropping the attempted flag so continue no longer forces the sheet open.
                    presenter.draft.formState = FormState()
                    presenter.applyRoomDetails()
                    presenter.updateState(null)
                }
                is RoomUpdated -> {
                    val roomDetails = presenter.draft.rooms
                    // Rooms are matched by name, and the first room with that name is replaced in
                    // place.
                    val foundIndex = roomDetails.indexOfFirst { it.name == value.room.name }
                    // An update for a name that is not in the draft is dropped without a refresh.
                    if (foundIndex != -1) {
                        presenter.draft.rooms[foundIndex] = value.room
                        presenter.applyRoomDetails()
                        presenter.updateState(null)
                    }
                }
            }
        }
    }
}
