/*
 * Drives an address-picking bottom sheet. Construction launches an initial task, and after that
 * every change ends in rebuildSheet. rebuildSheet reads the shared mutable draft, turns its mode
 * into one of four sheets (address list, area list, error with recovery actions, or a manual entry
 * form) and emits it with an optional scroll target. updatePostcode and updateStreetName replace
 * one field state in the draft and then render again. The draft must be assigned before any
 * rebuild, and each rebuild clears the one-shot update and focus flags on both fields.
 */
package unnamed

import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.SavedStateHandle
import com.ralletix.spareroomuk.R
import kotlinx.coroutines.CoroutineScope

/**
 * Starts in InitialState and launches all its work in the scope passed in, so cancelling that
 * scope stops tasks started here.
 */
class AddressSheetHandler(
    scope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
    val builder: AddressBuilder,
    val addressDao: AddressDao,
) : BaseViewModel2(InitialState(), scope = scope) {
    private val tag: String = "AddressSheetHandler"

    /**
     * Holds the mode and both text field states that rebuildSheet reads and rewrites; being
     * lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var draft: AddressForm

    init {
        // The first sheet work is started as soon as the object exists, through the same error
        // handling as every other task.
        runInScope(InitialSheetTask(this, null, 0))
    }

    override val logTag: String get() {
        return this.tag
    }

    /**
     * Wraps any suspend function in the base class launch and passes a FailureHandler as onError
     * for that block.
     */
    fun runInScope(function: suspend () -> Unit) {
        launch(block = { function() }, onError = FailureHandler(8))
    }

    fun rebuildSheet(anchor: AddressSource?) {
        // The when is used as a value with no else branch, so these four cases must cover every
        // AddressMode2 subtype; a mode that is not an AddressMode2 throws ClassCastException at
        // the cast.
        val sheet = when (val currentState = draft.mode as AddressMode2) {
            is ListState -> {
                BottomSheet.create(
                    header = AddressBuilder.header(builder.getString(R.string.address)),
                    body = buildList<SheetItem> {
                        // One row per address, with the check icon only where the id equals
                        // selected; for ids 3 and 5 with selected 5, only the second row is
                        // checked.
                        addAll(
                            currentState.addresses.map { address ->
                                AppRow.inertRow(
                                    content = address.label,
                                    checkIconVisible = address.id == currentState.selected,
                                    onClick = BottomSheetBuilder.actionOf(AddressOption(address.id)),
                                )
                            },
                        )
                        // The not-listed row is appended after every address row, so it is the
                        // last body item even when the address list is empty.
                        add(
                            AppRow.inertRow(
                                content = builder.getString(R.string.address_not_listed),
                                onClick = BottomSheetBuilder.actionOf(NotListedAction),
                            ),
                        )
                    },
                )
            }

            is AreaState -> {
                // Each area must have a non-null id, because the !! throws NullPointerException
                // while building that area's row.
                BottomSheet.create(
                    header = AddressBuilder.header(builder.getString(R.string.area_upper_case)),
                    body = currentState.areas.map { area ->
                        AppRow.inertRow(
                            content = area.name,
                            checkIconVisible = area.id == currentState.selected,
                            onClick = BottomSheetBuilder.actionOf(AreaOption(area.id!!)),
                        )
                    },
                )
            }

            is ErrorState11 -> {
                // The message is framed by two 16-padding rows, and the footer offers two ways out
                // of the error.
                BottomSheet.create(
                    header = AddressBuilder.header(builder.getString(R.string.error)),
                    body = buildList<SheetItem> {
                        add(BottomSheetBuilder.padding16BottomRow(builder))
                        add(
                            TextItem.text(
                                content = builder.getString(
                                    R.string.no_addresses_error,
                                    currentState.message.formatArgument(),
                                ),
                            ),
                        )
                        add(BottomSheetBuilder.padding16BottomRow(builder))
                    },
                    footer = buildList<SheetItem> {
                        add(BottomSheetBuilder.line())
                        add(
                            AppRow.chevronRow(
                                content = builder.getString(R.string.edit_postcode),
                                iconStart = R.drawable.ic_edit.toIcon(),
                                onClick = BottomSheetBuilder.actionOf(EditPostcodeAction),
                            ),
                        )
                        // This row dispatches the same NotListedAction as the last row of the list
                        // state.
                        add(
                            AppRow.chevronRow(
                                content = builder.getString(R.string.manually_enter_street_name),
                                iconStart = R.drawable.ic_cursor.toIcon(),
                                onClick = BottomSheetBuilder.actionOf(NotListedAction),
                            ),
                        )
                    },
                )
            }

            is NotListedState -> {
                BottomSheet.create(
                    header = AddressBuilder.header(builder.getString(R.string.address_not_listed)),
                    body = buildList<SheetItem> {
                        add(BottomSheetBuilder.padding16BottomRow(builder))
                        add(TextItem.text(content = builder.getString(R.string.address_not_matching_suggestions)))
                        add(SpacerItem(Dimens.spacerHeight.toInt(), ItemId.ADDRESS_SPACER))

                        val streetName = draft.streetName
                        // Computed once so that the error message and the clear icon agree on what
                        // counts as empty; null, empty and whitespace-only text are all blank.
                        val streetNameBlank = streetName.text.isNullOrBlank()
                        // The street field allows up to 60 characters. It shows an error only when
                        // validate is true and the text is blank, and it shows a clear icon only
                        // when the text is not blank.
                        add(
                            IconFactory.textInput(
                                hint = builder.getString(R.string.street_name),
                                text = streetName.text,
                                requestFocus = streetName.update,
                                maxLength = 60,
                                focused = streetName.focus,
                                error = if (streetName.validate == true && streetNameBlank) {
                                    builder.getString(R.string.street_name_cant_be_empty)
                                } else null,
                                keyboardType = KeyboardType.Ascii,
                                endIcon = if (!streetNameBlank) {
                                    R.drawable.ic_cancel.toIcon(
                                        onClick = BottomSheetBuilder.actionOf(ClearStreetAction),
                                    )
                                } else null,
                                paddingStart = Dimens.fieldPadding,
                                paddingEnd = Dimens.fieldPadding,
                                key = BottomSheetBuilder.actionOf(StreetNameChangedAction),
                            ),
                        )
                        add(BottomSheetBuilder.padding16TopRow(builder))

                        val postcode = draft.postcode
                        add(
                            IconFactory.textInput(
                                hint = builder.getString(R.string.postcode),
                                text = postcode.text,
                                requestFocus = postcode.update,
                                maxLength = 15,
                                focused = postcode.focus,
                                error = when {
                                    // Blank text is checked first. Any other text with validate
                                    // true is reported as not recognised, so this code does no
                                    // format check itself: with validate true, "" gives
                                    // cant_be_empty and "AB1" gives not_recognised, and a null or
                                    // false validate gives no error.
                                    postcode.validate == true &&
                                        postcode.text.isNullOrBlank() -> {
                                        builder.getString(R.string.postcode_cant_be_empty)
                                    }

                                    postcode.validate == true -> {
                                        builder.getString(R.string.postcode_not_recognised)
                                    }

                                    else -> null
                                },
                                capitalization =
                                    if (RegionUtils.isAlternateLocale()) KeyboardCapitalization.Sentences else KeyboardCapitalization.Characters
                                ,
                                keyboardType = KeyboardType.Text,
                                endIcon = R.drawable.ic_cancel.toIcon(
                                    onClick = BottomSheetBuilder.actionOf(ClearPostcodeAction),
                                ).takeIf { !postcode.text.isNullOrBlank() },
                                paddingStart = Dimens.fieldPadding,
                                paddingEnd = Dimens.fieldPadding,
                                key = BottomSheetBuilder.actionOf(PostcodeChangedAction),
                            ),
                        )
                        add(BottomSheetBuilder.padding16TopRow(builder))
                    },
                    footer = buildList<SheetItem> {
                        add(BottomSheetBuilder.line())
                        add(BottomSheetBuilder.footerSpacer(builder))
                        // Save is always present, but it is styled as primary only while the draft
                        // is dirty.
                        add(
                            ButtonState.button(
                                content = builder.getString(R.string.save),
                                isPrimary = draft.dirty,
                                onClick = BottomSheetBuilder.actionOf(SaveAction2),
                            ),
                        )
                        add(BottomSheetBuilder.footerSpacer(builder))
                    },
                )
            }
        }

        // Clear the one-shot input flags once they have been rendered
        draft.streetName = draft.streetName.copy(
            update = false,
            focus = false,
        )
        // Clearing runs after both fields were read into the sheet above, so flags set by
        // updatePostcode or updateStreetName reach exactly one emitted sheet and later rebuilds
        // see them as false.
        draft.postcode = draft.postcode.copy(
            update = false,
            focus = false,
        )

        // indexOfFirst returns -1 when no item's key equals the anchor.
        val index = sheet.items.indexOfFirst { it.key == anchor }
        // A null anchor never scrolls, even if some item has a null key; otherwise a match at the
        // third item gives position 2.
        val targetIndex: Int? = if (index < 0 || anchor == null) null else index

        // Every rebuild emits a fresh state, with the sheet and scroll target together.
        emit(
            ItemState4(
                sheet = sheet,
                scrollTo = ScrollTo(position = targetIndex),
            ),
        )
    }

    /**
     * A new TextInputState is built rather than copied, so fields of the previous postcode state
     * that are not passed here are not carried over; append becomes update and prepend becomes
     * focus.
     */
    fun updatePostcode(
        text: String?,
        append: Boolean,
        prepend: Boolean,
    ) {
        draft.postcode = TextInputState(
            text = text,
            update = append,
            focus = prepend,
        )
        // Rebuilds with no anchor, so editing never triggers a scroll.
        rebuildSheet(null)
    }

    fun updateStreetName(
        text: String?,
        append: Boolean,
        prepend: Boolean,
    ) {
        // This mirrors updatePostcode for the street name, with the same new-object replacement
        // and the same mapping of append and prepend.
        draft.streetName = TextInputState(
            text = text,
            update = append,
            focus = prepend,
        )
        rebuildSheet(null)
    }
}
