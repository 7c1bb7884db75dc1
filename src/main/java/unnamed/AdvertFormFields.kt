/*
 * Builds the view-state items for advert forms, payment card entry, advert action buttons, map
 * options and draft cards. Each builder takes domain state and returns a new labelled UI model,
 * using localized strings from the base view model. Builders use flags such as validate, text,
 * selection and in-progress state to pick labels, icons and error messages. They attach keys made
 * by keyOf from action objects such as AreaClicked or SaveAdvert2. In the text and select fields,
 * error text appears only when the input's validate flag is true. The companion builders take text
 * that is already resolved and need no instance.
 */
package unnamed

import com.stripe.android.model.CardBrand
import android.app.Application
import unnamed.ItemBuilder.keyOf
import com.ralletix.spareroomuk.R

/**
 * Every builder reads strings and dimensions through getString and getDimension from
 * AdvertViewModelBase, so output follows the application's current resources; the class holds no
 * fields, so no builder keeps state between calls.
 */
class AdvertFormFields(application: Application) : AdvertViewModelBase(application) {

    /**
     * Wraps the label and required flag in a CheckBoxItem2; the margin dimension is converted with
     * toInt, which drops any fraction, e.g. 16.5 becomes 16.
     */
    fun textFieldItem(id: ItemId, label: String, required: Boolean) =
        CheckBoxItem2(
            id,
            CheckBoxItemData(
                label,
                required,
                padding = getDimension(R.dimen.margin).toInt(),
            ),
        )

    /**
     * Maps a frequency input to a drop-down select field whose value is the labels of the selected
     * options joined by the bullet_point string; two selected options give their two labels with
     * one bullet string between them.
     */
    fun frequencyField(frequency: FrequencyField, id: ItemId): SelectFieldItem {
        // Null when no selection has been loaded; value then stays null too, and no error is
        // shown, because showError needs a non-null options list.
        val options = frequency.selection?.options
        // The error shows only when options exist and none of them is selected
        val showError = frequency.input.validate == true && options != null && options.none { it.isSelected() }
        val label = getString(R.string.frequency)
        val value =
            options
                ?.filter { it.isSelected() }
                ?.joinToString(getString(R.string.bullet_point)) { option -> getString(option.labelRes) }
        return SelectFieldItem(
            id,
            SelectField(
                label,
                value,
                R.drawable.ic_drop_down_arrow,
                if (showError) getString(R.string.frequency_cant_be_empty) else null,
                null,
                null,
                1000,
            ),
        )
    }

    /**
     * Returns only the title of the option that matches the advertiser type, reusing the option
     * builders below so this label matches what they show.
     */
    fun advertiserLabel(
        advertiserType: AdvertiserType,
        isNotCoLive: Boolean,
    ): String {
        // The when lists each AdvertiserType case without an else; CurrentTenants and
        // CoLiveBuilding are built inline here rather than by a helper, and isNotCoLive only
        // affects the CurrentFlatmate wording.
        val content = when (advertiserType) {
            is Agent -> agentOption()
            is CurrentFlatmate ->
                flatmateOption(isNotCoLive)
            is CurrentTenants ->
                ContentModel(
                    CurrentTenants,
                    getString(R.string.current_tenant),
                    getString(R.string.former_flatmate_desc),
                )
            is FormerFlatmate -> formerFlatmateOption()
            is LiveInLandlord -> liveInLandlordOption()
            is LiveOutLandlord -> liveOutLandlordOption()
            is CoLiveBuilding ->
                ContentModel(
                    CoLiveBuilding,
                    getString(R.string.co_live_building),
                    "",
                )
        }
        // The title is the second ContentModel component; the cast to String holds for every
        // branch above because each passes getString output as the title.
        return content.second as String
    }

    /**
     * Maps an age validation state to its message; AgeTooLow formats must_be_at_least with 18 as
     * the argument, and any other state yields null, meaning no error is shown.
     */
    fun validationMessage(state: AgeValidation) = when (state) {
        is AgeEmpty -> getString(R.string.cannot_be_empty)
        is AgeTooLow -> getString(R.string.must_be_at_least, 18)
        else -> null
    }

    /**
     * Uses the same strings as billingPeriodOptions, so the selected value and the option list
     * show identical text.
     */
    fun billingPeriodLabel(billingPeriod: BillingPeriod) = when (billingPeriod) {
        is MonthlyUnit -> getString(R.string.per_month)
        is RentPerWeek -> getString(R.string.per_week)
    }

    /**
     * Options are listed monthly first, then weekly; each pairs the BillingPeriod object with its
     * label so a picked row maps straight back to its type.
     */
    fun billingPeriodOptions() =
        buildList<NamedType> {
            add(
                NamedType(
                    MonthlyUnit,
                    getString(R.string.per_month),
                ),
            )
            add(
                NamedType(
                    RentPerWeek,
                    getString(R.string.per_week),
                ),
            )
        }

    /**
     * Title and subtitle come from the agent strings; advertiserLabel uses only the title, while
     * the full triple suits a choice row with a description.
     */
    fun agentOption(): ContentModel<AdvertiserType, String, String> {
        val title = getString(R.string.agent)
        val subtitle = getString(R.string.agent_desc)
        return ContentModel(Agent, title, subtitle)
    }

    /**
     * Same shape as agentOption: the advertiser type object first, then its title and description.
     */
    fun liveInLandlordOption(): ContentModel<AdvertiserType, String, String> {
        val title = getString(R.string.live_in_landlord)
        val subtitle = getString(R.string.live_in_landlord_desc)
        return ContentModel(LiveInLandlord, title, subtitle)
    }

    fun liveOutLandlordOption(): ContentModel<AdvertiserType, String, String> {
        val title = getString(R.string.live_out_landlord)
        val subtitle = getString(R.string.live_out_landlord_desc)
        return ContentModel(LiveOutLandlord, title, subtitle)
    }

    fun formerFlatmateOption(): ContentModel<AdvertiserType, String, String> {
        val title = getString(R.string.former_flatmate)
        val subtitle = getString(R.string.former_flatmate_desc)
        return ContentModel(FormerFlatmate, title, subtitle)
    }

    /**
     * One flag picks both strings together, so title and description always agree: true gives the
     * tenant-or-flatmate pair and false the flatmate-only pair.
     */
    fun flatmateOption(incNotCoLiveText: Boolean) =
        ContentModel(
            CurrentFlatmate,
            getString(
                when {
                    incNotCoLiveText -> R.string.current_tenant_or_flatmate
                    else -> R.string.current_flatmate
                },
            ),
            getString(
                when {
                    incNotCoLiveText -> R.string.current_tenant_or_flatmate_desc
                    else -> R.string.current_flatmate_desc
                },
            ),
        )

    /**
     * Builds the address search state from the given value, the address label and a lock icon;
     * value is the only input, and every other argument, including the colour resources and
     * padding, is fixed.
     */
    fun addressField(value: String) =
        SearchState(
            null,
            null,
            getString(R.string.address),
            value,
            null,
            null,
            false,
            0,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            IconFactory.createIcon(
                R.drawable.ic_lock,
                0f,
                0f,
                false,
                null,
                false,
                null,
                126,
            ),
            0f,
            Padding.standard,
            Padding.standard,
            R.color.dust_grey_to_tower_grey,
            R.color.pizzaz_to_carrot_orange,
            R.color.torch_red_to_sunset_orange,
            R.color.alto_to_tower_grey,
            R.color.dust_grey_to_tower_grey,
            null,
            null,
            1612445683,
        )

    /**
     * Builds a tappable selector showing the current area text; a tap is keyed to AreaClicked, and
     * the drop-down arrow drawable is the trailing icon.
     */
    fun areaField(areaTextInput: TextInputState) =
        TitleWithSubtitle.selector(
            getString(R.string.area_upper_case),
            false,
            areaTextInput.text,
            null,
            null,
            if (areaTextInput.validate == true && areaTextInput.text.isNullOrBlank()) {
                // Error only after validation is requested and the area is still null or blank;
                // e.g. validate true with text "  " shows area_cant_be_empty, while validate null
                // shows nothing whatever the text.
                getString(R.string.area_cant_be_empty)
            } else {
                null
            },
            null,
            R.drawable.ic_drop_down_arrow,
            false,
            false,
            false,
            Padding.standard,
            Padding.standard,
            keyOf(AreaClicked),
            7898,
        )

    /**
     * Combines the address description and the notice that the address won't be displayed on the
     * ad into one styled label through the two_values format string.
     */
    fun addressHint() =
        UiComponentFactory.buildStyledText(
            Label.factory,
            getString(
                R.string.two_values,
                getString(R.string.property_address_description),
                getString(
                    R.string.wont_display_address_on_ad,
                ),
            ),
            null,
            0f,
            0,
            0,
            0f,
            0f,
            null,
            0f,
            0f,
            0f,
            0f,
            false,
            false,
            null,
            false,
            null,
            false,
            null,
            null,
            2097150,
        )

    /**
     * Builds the card number field from the wrapped text input together with the card-level
     * isNumberValid and cardBrand values; the error message follows a fixed priority.
     */
    fun cardNumberField(cardNumberTextInput: AmountField) =
        TextValue(
            getString(R.string.card_number),
            cardNumberTextInput.textInput.text,
            cardNumberTextInput.textInput.enabled,
            cardNumberTextInput.textInput.required,
            if (cardNumberTextInput.textInput.validate == true) {
                // Checks run only when validate is true: blank text reports the empty message
                // before isNumberValid is consulted, so an empty field never shows the
                // invalid-number message.
                if (cardNumberTextInput.textInput.text.isNullOrBlank()) {
                    getString(R.string.card_number_cannot_be_empty)
                } else if (!cardNumberTextInput.isNumberValid) {
                    getString(R.string.sr_invalid_card_number)
                } else {
                    null
                }
            } else {
                null
            },
            cardNumberTextInput.textInput.placeholder,
        ).apply {
            // The brand icon is set after construction through apply and only once some text
            // exists; an empty field leaves TextValue's own icon value untouched.
            if (!cardNumberTextInput.textInput.text.isNullOrBlank()) {
                icon = IconFactory.resId(
                    when (cardNumberTextInput.cardBrand) {
                        CardBrand.AmericanExpress -> R.drawable.ic_card_brand_amex
                        CardBrand.Visa -> R.drawable.ic_card_brand_visa
                        CardBrand.MasterCard -> R.drawable.ic_card_brand_mastercard
                        CardBrand.DinersClub -> R.drawable.ic_card_brand_diners
                        CardBrand.Discover -> R.drawable.ic_card_brand_discover
                        CardBrand.UnionPay -> R.drawable.ic_card_brand_unionpay
                        CardBrand.JCB -> R.drawable.ic_card_brand_jcb
                        else -> R.drawable.ic_card_brand_unknown
                    },
                    R.color.dust_grey_to_tower_grey,
                )
            }
        }

    /**
     * Same error priority as the card number: no message unless validate is true, then empty
     * before invalid.
     */
    fun expiryDateField(expiryDate: ExpiryDateTextInput) =
        TextValue(
            getString(R.string.expiry_date),
            expiryDate.textInput.text,
            expiryDate.textInput.enabled,
            expiryDate.textInput.required,
            when {
                expiryDate.textInput.validate != true -> {
                    null
                }
                expiryDate.textInput.text.isNullOrBlank() -> {
                    getString(R.string.expiry_date_cannot_be_empty)
                }
                // isExpiryDateValid is supplied by ExpiryDateTextInput; this builder only reads it
                // to choose the message.
                !expiryDate.isExpiryDateValid -> {
                    getString(R.string.expiry_date_invalid)
                }
                else -> {
                    null
                }
            },
            expiryDate.textInput.placeholder,
        )

    fun cvcField(cvcTextInput: TextInputState) =
        TextValue(
            getString(R.string.cvc),
            cvcTextInput.text,
            cvcTextInput.enabled,
            cvcTextInput.required,
            when {
                cvcTextInput.validate != true -> {
                    null
                }
                // Elvis binds tighter than <, so this reads (length ?: 0) < 3: null text counts as
                // length 0 and is not valid, "12" is not valid, "123" passes.
                cvcTextInput.text?.length ?: 0 < 3 -> {
                    getString(R.string.not_valid)
                }
                else -> {
                    null
                }
            },
            cvcTextInput.placeholder,
        )

    /**
     * Builds the row of advert action buttons in a fixed order: save, then hide when hiding is
     * allowed, then share.
     */
    fun advertActions(advert: Advert2, draft: AdvertDraft2) =
        AdvertActionsItem(
            FlowButtonsItem(
                buildList {
                    add(
                        when {
                            // A saved advert shows a text-only saved button and an unsaved one a
                            // save link; both carry the SaveAdvert2 key, pass isSaving to the
                            // button and its inverse to the icon.
                            advert.isSaved -> {
                                ComponentFactory.createTextOnlyButton(
                                    getString(R.string.saved),
                                    draft.isSaving,
                                    true,
                                    IconFactory.createSizedIcon(
                                        R.drawable.ic_favourites,
                                        12,
                                        !draft.isSaving,
                                        false,
                                    ),
                                    keyOf(SaveAdvert2),
                                )
                            }
                            else -> {
                                ComponentFactory.createLinkButton(
                                    getString(R.string.save),
                                    IconFactory.createIcon(
                                        R.drawable.ic_favourites_outline,
                                        0f,
                                        0f,
                                        false,
                                        null,
                                        !draft.isSaving,
                                        null,
                                        94,
                                    ),
                                    null,
                                    draft.isSaving,
                                    keyOf(SaveAdvert2),
                                )
                            }
                        },
                    )
                    // The hide button is left out when isHidingDisabled is true, so the list then
                    // holds only the save and share buttons.
                    if (!advert.isHidingDisabled()) {
                        add(
                            when {
                                // An unsuitable advert shows the hidden icon button, otherwise a
                                // hide link; both carry HideAdvert and use isUpdatingVisibility
                                // the way the save buttons use isSaving.
                                advert.isUnsuitable -> {
                                    ComponentFactory.createIconButton(
                                        getString(R.string.hidden),
                                        IconFactory.createIcon(
                                            R.drawable.ic_decline,
                                            0f,
                                            0f,
                                            false,
                                            null,
                                            !draft.isUpdatingVisibility,
                                            null,
                                            94,
                                        ),
                                        draft.isUpdatingVisibility,
                                        elevation = 0f,
                                        key = keyOf(HideAdvert),
                                    )
                                }
                                else -> {
                                    ComponentFactory.createLinkButton(
                                        getString(R.string.hide),
                                        IconFactory.createIcon(
                                            R.drawable.ic_decline,
                                            0f,
                                            0f,
                                            false,
                                            null,
                                            !draft.isUpdatingVisibility,
                                            null,
                                            94,
                                        ),
                                        null,
                                        draft.isUpdatingVisibility,
                                        keyOf(HideAdvert),
                                    )
                                }
                            },
                        )
                    }
                    // Share takes no in-progress flag from the draft, so it is built the same way
                    // whatever the draft state.
                    add(
                        ComponentFactory.createLinkButton(
                            getString(R.string.share),
                            IconFactory.createIcon(
                                R.drawable.ic_share,
                                0f,
                                0f,
                                false,
                                null,
                                false,
                                null,
                                126,
                            ),
                            null,
                            false,
                            keyOf(ShareAdvert2),
                        ),
                    )
                },
            ),
        )

    /**
     * A title header for location whose tap is keyed to LocationClicked; every other header slot
     * is null.
     */
    fun locationField() =
        AppHelpers2.createTitleHeader(
            getString(R.string.location),
            null,
            null,
            null,
            null,
            null,
            null,
            keyOf(LocationClicked),
            254,
        )

    /**
     * Builds the map options page: a header keyed to CloseMapOptions, a body with two radio groups
     * for pin format and map type, and a footer that holds the save button only in a single-column
     * layout.
     */
    fun mapOptionsPage(settings: MapSettings, advertIn2ColumnLayout: Boolean) =
        ScreenPageFactory.create(
            ScreenPage.factory,
            AppHelpers.createHeader(
                getString(R.string.map_options),
                null,
                null,
                null,
                keyOf(CloseMapOptions),
                14,
            ),
            buildList {
                // The body renders in list order: spacing, heading, spacing, then that group's
                // radio rows, with spacing, a divider and header spacing between the two groups.
                add(headerSpacing(this@AdvertFormFields))
                add(
                    Label.factory.buildHeadingText(
                        getString(R.string.map_pins),
                    ),
                )
                add(itemSpacing(this@AdvertFormFields))
                // A row is checked when the current value is that type and a tap sends
                // PinSettingSelected with it; the advert status row's subtitle joins the three
                // newness labels with " / ".
                add(
                    RadioRow.create(
                        settingTitle(
                            AdvertStatusPins,
                        ),
                        buildList {
                            add(
                                getString(
                                    R.string.newness_new,
                                ),
                            )
                            add(
                                getString(
                                    R.string.newness_new_today,
                                ),
                            )
                            add(getString(R.string.newness_boosted))
                        }.joinToString(" / "),
                        false,
                        null,
                        settings.pinsFormat is AdvertStatusPins,
                        null,
                        false,
                        keyOf(
                            PinSettingSelected(
                                AdvertStatusPins,
                            ),
                        ),
                        108,
                    ),
                )
                add(
                    RadioRow.create(
                        settingTitle(
                            RentPricePins,
                        ),
                        null,
                        false,
                        null,
                        settings.pinsFormat is RentPricePins,
                        null,
                        false,
                        keyOf(
                            PinSettingSelected(
                                RentPricePins,
                            ),
                        ),
                        110,
                    ),
                )
                add(itemSpacing(this@AdvertFormFields))
                add(divider())
                add(headerSpacing(this@AdvertFormFields))
                add(
                    Label.factory.buildHeadingText(
                        getString(R.string.map_type),
                    ),
                )
                add(itemSpacing(this@AdvertFormFields))
                // Map type rows work the same way, checked from settings.type and sending
                // MapTypeSelected with their type.
                add(
                    RadioRow.create(
                        mapTypeLabel(
                            StandardMap,
                        ),
                        null,
                        false,
                        null,
                        settings.type is StandardMap,
                        null,
                        false,
                        keyOf(
                            MapTypeSelected(
                                StandardMap,
                            ),
                        ),
                        110,
                    ),
                )
                add(
                    RadioRow.create(
                        mapTypeLabel(
                            SatelliteMap,
                        ),
                        null,
                        false,
                        null,
                        settings.type is SatelliteMap,
                        null,
                        false,
                        keyOf(
                            MapTypeSelected(
                                SatelliteMap,
                            ),
                        ),
                        110,
                    ),
                )
                add(
                    itemSpacing(this@AdvertFormFields),
                )
            },
            buildList {
                if (!advertIn2ColumnLayout) { // Only show for one column layout
                    // With two columns the footer list stays empty, so this page offers no save
                    // button.
                    add(divider())
                    add(
                        ButtonState.factory.createButton(
                            getString(R.string.save),
                            false,
                            keyOf(SaveMapOptions),
                        ),
                    )
                }
            },
            null,
            false,
            null,
            null,
            false,
            false,
            504,
        )

    /**
     * Any PinFormat other than AdvertStatusPins or RentPricePins throws
     * NoWhenBranchMatchedException; in this file only those two are passed.
     */
    fun settingTitle(settingsType: PinFormat) = when (settingsType) {
        is AdvertStatusPins -> getString(R.string.advert_status)
        is RentPricePins -> getString(R.string.rent_prices)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Picks the string resource first, then resolves it through run; any value other than
     * StandardMap or SatelliteMap throws.
     */
    fun mapTypeLabel(mapOptionsType: PinFormat) = when (mapOptionsType) {
        is StandardMap -> R.string.standard
        is SatelliteMap -> R.string.satellite
        else -> throw NoWhenBranchMatchedException()
    }.run { getString(this) }

    /**
     * The take-new-photo text button; enabled comes from the caller and a tap is keyed to
     * TakeNewPhoto.
     */
    fun takePhotoButton(enabled: Boolean) =
        ComponentFactory.createTextButton(
            ButtonState.factory,
            getString(R.string.take_new_photo),
            enabled,
            false,
            null,
            null,
            R.color.alto_to_outer_space,
            keyOf(TakeNewPhoto),
            124,
        )

    /**
     * Builds a draft card with an optional image, a placeholder icon, a title, a percent-complete
     * line, a continue link and a delete icon; delete and continue keys identify the draft only by
     * its advertType, and topMargin and scale pass through unchanged.
     */
    fun draftCard(
        advertDraft: TypedLabel2,
        topMargin: Float,
        scale: Float,
    ) = AdvertDraftCardItem(
        advertDraft.imageUrl?.let { ItemFactory.createTextOnly(it, null, false, 62) },
        run { when (advertDraft.advertType) {
                is RoomWantedDraftType -> {
                    // The image item exists only when imageUrl is non-null; the placeholder
                    // differs only in drawable, a person silhouette for room-wanted drafts and a
                    // generic no-photo image for the rest.
                    IconItem(
                        R.drawable.ic_account_male_filled_no_photo,
                        R.color.alto_to_blue_charcoal,
                        null,
                        0f,
                        0f,
                        Spacing.medium,
                        null,
                        false,
                        null,
                        4028,
                    )
                }
                else -> {
                    IconItem(
                        R.drawable.ic_no_photo,
                        R.color.alto_to_blue_charcoal,
                        null,
                        0f,
                        0f,
                        Spacing.medium,
                        null,
                        false,
                        null,
                        4028,
                    )
                }
            }
        },
        UiComponentFactory.textOf(
            advertDraft.title.run {
                // A null or blank title falls back to an untitled label chosen by draft type, e.g.
                // a room draft titled "  " shows untitled_room_advert.
                if (!this.isNullOrBlank()) this else when (advertDraft.advertType) {
                    is WholePropertyDraftType -> getString(R.string.untitled_whole_property_advert)
                    is RoomDraftType -> getString(R.string.untitled_room_advert)
                    is RoomWantedDraftType -> getString(R.string.untitled_room_wanted_advert)
                }
            },
        ),
        UiComponentFactory.buildStyledText(
            Label.factory,
            getString(
                R.string.percentage_complete,
                advertDraft.percentComplete,
            ),
            null,
            0f,
            0,
            0,
            0f,
            0f,
            null,
            0f,
            0f,
            0f,
            0f,
            false,
            false,
            null,
            false,
            null,
            false,
            null,
            null,
            2097150,
        ),
        UiComponentFactory.buildLinkText(getString(R.string.continue_draft)),
        IconFactory.createIcon(
            R.drawable.ic_delete_outline,
            0f,
            0f,
            false,
            null,
            false,
            keyOf(
                DeleteDraft(
                    advertDraft.advertType,
                ),
            ),
            62,
        ),
        topMargin,
        scale,
        keyOf(
            ContinueDraft(
                advertDraft.advertType,
            ),
        ),
    )

    companion object {
        @JvmStatic
        fun iconText(icon: Int, text: String) =
            UiComponentFactory.buildIconText(
                Label.factory,
                IconFactory.createIcon(
                    icon,
                    0f,
                    0f,
                    false,
                    null,
                    false,
                    null,
                    126,
                ),
                UiComponentFactory.buildSecondaryText(text, 0f, 14),
                0f,
                0f,
                0f,
                0f,
                false,
                null,
                252,
            )

        // Same layout as iconText, but with the info drawable paired with the
        // torch_red_to_sunset_orange colour resource.
        @JvmStatic
        fun warningText(text: String) =
            UiComponentFactory.buildIconText(
                Label.factory,
                IconItem(
                    R.drawable.ic_info,
                    R.color.torch_red_to_sunset_orange,
                    null,
                    0f,
                    0f,
                    null,
                    null,
                    false,
                    null,
                    4092,
                ),
                UiComponentFactory.buildSecondaryText(text, 0f, 14),
                0f,
                0f,
                0f,
                0f,
                false,
                null,
                252,
            )
    }

    /**
     * Thin wrapper that resolves a string resource through the base class getString.
     */
    fun text(id: Int): String = getString(id)

    /** The agent choice of the advertiser type section. */
    fun advertiserTypeOption() = AdvertiserTypeOption2(Agent, getString(R.string.agent), getString(R.string.agent_desc))
}
