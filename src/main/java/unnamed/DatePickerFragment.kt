/*
 * Shows a Material date picker from a bottom-sheet fragment, built from the DateFilterItem in the
 * arguments, and sends a confirmed date to the shared FilterViewModel2 as a PendingAction keyed by
 * the item's parent. On first creation createDatePicker builds the picker with bounds, validators
 * and opening month, and onCreate shows it under a fixed tag. After recreation onCreate finds that
 * picker by tag and attaches the same listeners again. Closing the picker also dismisses this
 * fragment.
 */
package unnamed

import android.os.Bundle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneOffset
import unnamed.BaseBottomSheetFragment as BottomSheetBase

class DatePickerFragment : BottomSheetBase() {

    internal val viewModel by sharedViewModels<FilterViewModel2>()

    /**
     * Read lazily from the arguments and asserted non-null with !! wherever it is used, so in
     * onCreate a missing value throws inside the try and is only logged.
     */
    internal val dialogArgs by lazyUnsafe {
        arguments.getParcelableValue<DateFilterItem>(DIALOG_ARGS_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh creation builds and shows a picker; on recreation the fragment manager
        // already holds the restored picker, so the else branch only reattaches the confirm and
        // dismiss listeners.
        if (savedInstanceState == null) {
            try {
                val dialog = createDatePicker(dialogArgs!!)
                dialog.show(parentFragmentManager, TAG_DATE_PICKER)

                // The picker's view does not exist straight after show, so the pending state is
                // applied once its view lifecycle owner is set.
                if (dialogArgs!!.isPending) {
                    dialog.viewLifecycleOwnerLiveData.observe(dialog) {
                        dialog.showPendingState()
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a missing argument, is logged as a warning and no picker
                // is shown.
                ErrorLogger.warn("Show date picker", e)
            }
        } else {
            // If no picker with this tag is found, nothing is attached and onCreate returns.
            val dialog: MaterialDatePicker<Long> = parentFragmentManager
                .findFragmentByTag(TAG_DATE_PICKER) as? MaterialDatePicker<Long>
                ?: return
            dialog.addOnPositiveButtonClickListener { selection ->
                val action = PendingAction(
                    key = dialogArgs!!.parent,
                    action = Action.Select.Date(selection)
                )

                viewModel.actions.trySend(action)
            }
            dialog.addOnDismissListener { dismiss() }
        }
    }

    /**
     * Create and return a new [MaterialDatePicker] instance.
     */
    fun createDatePicker(dialogItem: DateFilterItem): MaterialDatePicker<Long> {
        // Each LocalDate becomes UTC midnight in epoch milliseconds, the form MaterialDatePicker
        // uses for days; a null date stays null.
        val selection = dialogItem.selection
            .toUtcMillis()

        val start = dialogItem.start
            .toUtcMillis()

        val end = dialogItem.end
            .toUtcMillis()

        val openAt = dialogItem.openAt
            .toUtcMillis()

        val builder = MaterialDatePicker.Builder.datePicker()

        builder.setTitleText(dialogItem.title)

        val validators: MutableList<DateValidator> = ArrayList()

        val constraints = CalendarConstraints.Builder()

        if (start != null) {
            // A start bound limits the months shown and, through DateValidatorPointForward, makes
            // earlier days unselectable.
            constraints.setStart(start)
            validators.add(DateValidatorPointForward.from(start))
        }

        // An end earlier than start is dropped entirely: with start 1000 and end 500 only the
        // start bound and its validator are applied.
        if (end != null && (start == null || end >= start)) {
            constraints.setEnd(end)
            validators.add(DateValidatorPointBackward.before(end))
        }

        // Open at the selection when it is in range, otherwise at the requested date
        if (selection != null && isDateInRange(selection, start, end)) {
            constraints.setOpenAt(selection)
        } else if (openAt != null && isDateInRange(openAt, start, end)) {
            constraints.setOpenAt(openAt)
        }

        // A day is selectable only if every collected validator accepts it.
        constraints.setValidator(CompositeDateValidator.allOf(validators))

        builder.setCalendarConstraints(constraints.build())
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        // The selection is preset even when it lies outside the bounds, whereas the opening month
        // is set only for in-range values.
        if (selection != null) {
            builder.setSelection(selection)
        }

        val dialog = builder.build()
        // Same action as the listener reattached in onCreate after recreation, so both must stay
        // in step; trySend does not suspend and its result is ignored.
        dialog.addOnPositiveButtonClickListener { selectedDate ->
            val action = PendingAction(
                key = dialogArgs!!.parent,
                action = Action.Select.Date(selectedDate)
            )

            viewModel.actions.trySend(action)
        }
        // Closing the picker in any way also dismisses this host fragment.
        dialog.addOnDismissListener { dismiss() }
        return dialog
    }

    companion object {
        /**
         * Tag used to identify [MaterialDatePicker] fragment stored in the fragment manager state.
         */
        private const val TAG_DATE_PICKER = "DateDialog"

        /**
         * Whether [date] lies within the optional inclusive bounds [start] and [end].
         */
        @JvmStatic
        fun isDateInRange(date: Long, start: Long?, end: Long?): Boolean {
            // Both bounds are inclusive and each is optional: date 200 passes with start 100 and
            // no end, while date 50 fails.
            if (start == null && end == null) {
                return true
            }
            if (start != null && end != null) {
                return date >= start && date <= end
            }
            if (start != null) {
                return date >= start
            }
            if (end != null) {
                return date <= end
            }
            return false
        }

        /**
         * Start of this day in UTC as epoch milliseconds.
         */
        @JvmStatic
        fun LocalDate?.toUtcMillis(): Long? =
            this?.atStartOfDay()?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    }
}
