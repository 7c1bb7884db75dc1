/*
 * Two builders turn advert drafts into list rows. RoomsItemsBuilder builds the rooms overview rows
 * from a RoomsState. PreferencesItemsBuilder builds the new flatmate preferences rows from an
 * AgeFilterState2. Both take text from getString and spacing from UiBuilder. Clickable rows carry
 * keys wrapped by AdvertViewModelBase.action, such as RoomsToolbarKey, BillsKey and RoomClicked.
 * Extra preference rows come from PropertyOfferedAdvertBuilder.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/** Builds the rows of the rooms overview step. */
class RoomsItemsBuilder(app: Application) : AdvertViewModelBase(app) {

    /**
     * A getter that returns the DateFormatter object on each read; nothing is stored.
     */
    val formatter: Any get() = DateFormatter

    fun string(id: Int): String = getString(id)

    /**
     * Same as string: no format arguments are applied.
     */
    fun formatString(id: Int): String = getString(id)

    /**
     * Editing shows a close icon, otherwise a back icon; a click sends RoomsToolbarKey.
     */
    fun header(editing: Boolean): GroupItem2 =
        StepHeaderItem(getString(R.string.rooms), if (editing) R.drawable.ic_close else R.drawable.ic_back, AdvertViewModelBase.action(RoomsToolbarKey))

    /**
     * The UiBuilder spacing helpers take this builder as their argument.
     */
    fun smallSpace(): SpaceItem7 = UiBuilder.spaceSmall(this)

    fun mediumSpace(): SpaceItem7 = UiBuilder.spaceMedium(this)

    fun largeSpace(): SpaceItem7 = UiBuilder.spaceLarge(this)

    fun extraLargeSpace(): SpaceItem7 = UiBuilder.spaceXLarge(this)

    /**
     * The rent split is shown as its toString text.
     */
    fun rentSplitItem(rentSplit: Any): GroupItem2 = StepDescriptionItem(rentSplit.toString())

    /**
     * No icon, arrow shown; the value is the bills' toString text, or null when the draft has
     * none.
     */
    fun billsItem(draft: RoomsState): GroupItem2 =
        SelectorRowItem(getString(R.string.bills), draft.billsInfo?.toString(), null, true, AdvertViewModelBase.action(BillsKey))

    /**
     * Builds the same row as billsItem from the same draft fields.
     */
    fun billsWithFeesItem(draft: RoomsState): GroupItem2 =
        SelectorRowItem(getString(R.string.bills), draft.billsInfo?.toString(), null, true, AdvertViewModelBase.action(BillsKey))

    /** One row per room, numbered from 1; [editMode] decides which rooms count as complete. */
    fun roomItems(draft: RoomsState, editMode: Boolean): List<GroupItem2> =
        draft.rooms.mapIndexed { index, room ->
            RoomRowItem(
                room.id,
                getString(R.string.room_upper_case) + " " + (index + 1),
                room.details?.amount?.toString(),
                room.isSendable(editMode),
                AdvertViewModelBase.action(RoomClicked(room.id)),
            )
        }

    companion object {
        /**
         * In the companion, so a paragraph row can be built without a builder instance.
         */
        fun description(text: String): GroupItem2 = StepDescriptionItem(text)
    }
}

/** Builds the rows of the new flatmate preferences step. */
class PreferencesItemsBuilder(
    app: Application,
    val formatter: LabelFormatter,
    val validationTexts: ValidationTextProvider,
    private val preferencesBuilder: PropertyOfferedAdvertBuilder,
) : AdvertViewModelBase(app) {

    fun string(id: Int): String = getString(id)

    /**
     * Unlike the rooms header, the preferences header has no click key.
     */
    fun header(editing: Boolean): GroupItem2 =
        StepHeaderItem(getString(R.string.new_flatmate_preferences), if (editing) R.drawable.ic_close else R.drawable.ic_back, null)

    fun tinySpace(): SpaceItem7 = UiBuilder.spaceXSmall(this)

    fun smallSpace(): SpaceItem7 = UiBuilder.spaceSmall(this)

    fun mediumSpace(): SpaceItem7 = UiBuilder.spaceMedium(this)

    fun largeSpace(): SpaceItem7 = UiBuilder.spaceLarge(this)

    /** One option row per listed preference; the selected one is marked. */
    fun preferenceItems(details: Any?, selected: Any?): List<ChoiceItem> =
        (details as? List<*>).orEmpty().filterNotNull().map { option ->
            ChoiceItem.plainOption(option.toString(), option == selected, null, AdvertViewModelBase.action(option))
        }

    /**
     * The preferences builder builds these rows from the same draft.
     */
    fun extraPreferenceItems(draft: AgeFilterState2): List<Any> = preferencesBuilder.miscellaneousPreferences(draft)
}
