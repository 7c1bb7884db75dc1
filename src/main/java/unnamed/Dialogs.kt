/*
 * Builds the list items an advert screen shows. These are an action card chosen from the advert's
 * availability and contact state, a verified-user card built from screening check summaries, and
 * label and option rows for folder and sort choices. Items are collected into mutable lists from
 * ItemLists.create and fixed with ItemLists.build. Nested groups are built the same way and
 * appended whole. Texts and dimensions come from the view model base through text and dimen, and
 * row actions are values wrapped with wrapValue.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted
import com.ralletix.model.business.fads.AdvertDraft

class Dialogs(application: Application) : AdvertViewModelBase(application) {

    /**
     * Returns a spacer followed by exactly one action card. An unavailable advert gets an info
     * card with no action. An available one gets the message card when hasPhone is true, and the
     * interest card otherwise.
     */
    fun actionSection(
        advert: com.ralletix.model.business.advert.AbstractAd,
        draft: AdvertDraft,
    ): ItemList {
        val items = ItemLists.create()
        items.add(SpacerItem(dimen(R.dimen.margin), ActionTopSpace))

        when (advert.isAvailable) {
            true -> {
                if (advert.hasPhone) {
                    val action = MessageAction2
                    items.add(
                        ActionCardItem(
                            action,
                            buildCardModel(
                                icon = R.drawable.ic_messages,
                                description = text(R.string.you_have_messaged_this_advert),
                                actionText = text(R.string.view_conversation),
                                action = wrapValue(action),
                            ),
                        ),
                    )
                } else {
                    // Once the advert is interested or contacted, the interest card's action text
                    // and action are both null, leaving a card that only describes the earlier
                    // step.
                    val action = InterestAction
                    items.add(
                        ActionCardItem(
                            action,
                            buildCardModel(
                                icon = when {
                                    advert.isContacted -> R.drawable.ic_contacted
                                    else -> R.drawable.ic_interests
                                },
                                description = when {
                                    // Contacted is checked before interested, so an advert that is
                                    // both reads as contacted. An advert that is neither, and is
                                    // not AdOffered or AdWanted, makes this branch throw.
                                    advert.isContacted -> text(R.string.you_have_contacted_this_advert)
                                    advert.isInterested -> text(R.string.you_have_shown_interest_in_this_advert)
                                    advert is AdOffered -> text(R.string.show_interest_send_profile)
                                    advert is AdWanted -> text(R.string.show_interest_send_advert)
                                    else -> throw NoWhenBranchMatchedException()
                                },
                                actionText = when {
                                    advert.isInterested -> null
                                    advert.isContacted -> null
                                    else -> text(R.string.show_interest)
                                },
                                state = draft.showAction,
                                action = when {
                                    advert.isInterested || advert.isContacted -> null
                                    else -> wrapValue(action)
                                },
                            ),
                        ),
                    )
                }
            }

            false -> {
                val action = NotAcceptingAction
                items.add(
                    ActionCardItem(
                        action,
                        buildCardModel(
                            icon = R.drawable.ic_info,
                            description = text(R.string.advertiser_not_accepting_applications),
                        ),
                    ),
                )
            }
        }

        return ItemLists.build(items)
    }

    /**
     * Returns null when the advert has no screening checks. Otherwise the card always starts with
     * a verified-user header row. The photo, background and additional summaries each add a group
     * only when present, and inside a group every passing check adds an ofTitle item and a
     * checkmark row.
     */
    fun verifiedSection(advert: Advert2): VerifiedUserItem? {
        val check = advert.screeningChecks ?: return null

        val items = ItemLists.create()
        val photo = check.photoChecksSummary
        val background = check.backgroundChecksSummary
        val additional = check.additionalChecksSummary
        val padding = Dimens.padding

        items.add(
            RowItem2.buildIconText(
                icon = IconSpec(R.drawable.ic_shield_tick, R.color.white_to_swamp, spacing = Spacing.small),
                text = TextItem.styledText(
                    text = text(R.string.verified_user),
                    textColor = R.color.white_to_swamp,
                    fontWeight = 500,
                    paddingHorizontal = padding,
                    paddingVertical = 0f,
                ),
                spacing = Dimens.spacing,
                paddingStart = padding,
                paddingEnd = padding,
                backgroundColor = R.color.jade_to_spring_green,
            ),
        )

        // If all three summaries are null, the card holds only the header row.
        if (photo != null || background != null || additional != null) {
            val style = PlainStyle

            if (photo != null) {
                val photoItems = ItemLists.create()
                photoItems.add(ofId())

                photoItems.add(
                    TextItem.styledText(
                        annotatedText = text(R.string.photo_id_used_to_verify).parseBracketAnnotationsDefault(style),
                    ),
                )

                photoItems.add(ofTitle())

                // Each passing check adds its own ofTitle item before its row, so two passing
                // checks add two of them.
                if (photo.primaryVerified) {
                    photoItems.add(ofTitle())
                    photoItems.add(checkmarkRow(text(R.string.name_asterisk)))
                }

                if (photo.secondaryVerified) {
                    photoItems.add(ofTitle())
                    photoItems.add(checkmarkRow(text(R.string.date_of_birth)))
                }

                items.addAll(ItemLists.build(photoItems))
            }

            if (background != null) {
                val backgroundItems = ItemLists.create()
                backgroundItems.add(ofId())

                backgroundItems.add(
                    TextItem.styledText(
                        annotatedText = text(R.string.background_check_to_verify)
                            .parseBracketAnnotationsDefault(style),
                    ),
                )

                backgroundItems.add(ofTitle())

                if (background.criminal) {
                    backgroundItems.add(ofTitle())
                    backgroundItems.add(checkmarkRow(text(R.string.no_criminal_record)))
                }

                if (background.terrorist) {
                    backgroundItems.add(ofTitle())
                    backgroundItems.add(checkmarkRow(text(R.string.not_on_terrorist_watchlists)))
                }

                if (background.sexOffender) {
                    backgroundItems.add(ofTitle())
                    backgroundItems.add(checkmarkRow(text(R.string.not_on_sex_offenders_registers)))
                }

                items.addAll(ItemLists.build(backgroundItems))
            }

            if (additional != null) {
                // The also-verified intro and its ofTitle item are added only after a photo or
                // background group. With additional checks alone, the group starts directly with
                // its check rows.
                val hasOtherChecks = photo != null || background != null
                val additionalItems = ItemLists.create()
                additionalItems.add(ofId())

                if (hasOtherChecks) {
                    additionalItems.add(
                        TextItem.styledText(
                            text = text(R.string.also_verified),
                        ),
                    )

                    additionalItems.add(ofTitle())
                }

                if (additional.primaryVerified) {
                    additionalItems.add(ofTitle())
                    additionalItems.add(checkmarkRow(text(R.string.email_address)))
                }

                if (additional.secondaryVerified) {
                    additionalItems.add(ofTitle())
                    additionalItems.add(checkmarkRow(text(R.string.mobile_phone_number)))
                }

                items.addAll(ItemLists.build(additionalItems))
            }

            items.add(ofId())

            // A verified name may differ from the name shown on the profile
            if (photo != null && photo.primaryVerified) {
                items.add(createDefaultStyle())
                items.add(ofTag())
                items.add(TextItem.buildTextWithTags(text = text(R.string.profile_name_differ_legal_name)))
                items.add(ofTag())
            }
        }

        // The items are wrapped in a bordered card that uses the same jade color as the header
        // background.
        return VerifiedUserItem(BorderedCardItem(ItemLists.build(items), R.color.jade_to_spring_green))
    }

    /**
     * Every FolderType subtype needs its own branch here, because the when is used as a value
     * without an else.
     */
    fun folderLabel(folder: FolderType): String = when (folder) {
        is FolderNone -> text(R.string.all_ads_except_hidden)
        is FolderSaved -> text(R.string.saved)
        is FolderShownInterest -> text(R.string.shown_interest_in)
        is FolderContacted -> text(R.string.contacted)
        is FolderHidden -> text(R.string.hidden)
    }

    companion object {
        /**
         * The row is selected only when folder equals current, and its action wraps the folder in
         * a FolderOption.
         */
        @JvmStatic
        fun folderRow(
            folder: FolderType,
            text: String,
            current: FolderType,
        ): CompoundButtonItem = CompoundButtonItem.createOrangeRow(
            text = text,
            state = folder == current,
            action = AdvertViewModelBase.wrapValue(FolderOption(folder)),
        )

        /**
         * Works like folderRow but for sort orders, and wraps the order in SortOption.
         */
        @JvmStatic
        fun sortOptionRow(
            order: SortOrder,
            text: String,
            current: SortOrder,
        ): CompoundButtonItem = CompoundButtonItem.createOrangeRow(
            text = text,
            state = order == current,
            action = AdvertViewModelBase.wrapValue(SortOption(order)),
        )

        /**
         * Differs from sortOptionRow only in wrapping the order in SortOption3, so the two give
         * different action values for the same order.
         */
        @JvmStatic
        fun sortOrderRow(
            order: SortOrder,
            text: String,
            current: SortOrder,
        ): CompoundButtonItem = CompoundButtonItem.createOrangeRow(
            text = text,
            state = order == current,
            action = AdvertViewModelBase.wrapValue(SortOption3(order)),
        )

        /**
         * Builds a row with the jade checkmark icon before the given text; it is used for each
         * passing screening check.
         */
        @JvmStatic
        fun checkmarkRow(text: String): RowItem2 = RowItem2.buildIconText(
            icon = IconSpec(R.drawable.ic_checkmark, R.color.jade_to_spring_green, spacing = Spacing.small),
            text = TextItem.buildWeightedText(text),
        )
    }
}
