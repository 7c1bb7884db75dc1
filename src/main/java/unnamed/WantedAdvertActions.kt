/*
 * Builds an advert's action row: a save button, a hide button and a share button, in that order,
 * wrapped in FlowButtonsItem and then AdvertActionsItem. The save and hide buttons each switch
 * between two forms by the advert's isSaved and hidden flags. The share button always takes a
 * single form. Each button carries a key from keyOf naming its action.
 */
package unnamed

import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.fads.AdvertDraft
import com.ralletix.spareroomuk.R
import unnamed.ItemBuilder.keyOf

/**
 * The save, hide and share buttons of an advert read from the server model; [draft] keeps no
 * saving or hiding progress, so no button shows a loading state.
 */
@Suppress("UNUSED_PARAMETER")
fun AdvertFormFields.advertActions(advert: AbstractAd, draft: AdvertDraft) =
    AdvertActionsItem(
        FlowButtonsItem(
            listOf(
                if (advert.isSaved) {
                    // Saved: a text-only button with the filled favourites icon at size 12. It has
                    // the same SaveAdvert2 key as the unsaved form, so both forms share one action
                    // key.
                    ComponentFactory.createTextOnlyButton(
                        getString(R.string.saved),
                        false,
                        true,
                        IconFactory.createSizedIcon(R.drawable.ic_favourites, 12, true, false),
                        keyOf(SaveAdvert2),
                    )
                } else {
                    // Not saved: a link button with the outline favourites icon.
                    ComponentFactory.createLinkButton(
                        getString(R.string.save),
                        IconFactory.createIcon(R.drawable.ic_favourites_outline, 0f, 0f, false, null, true, null, 94),
                        null,
                        false,
                        keyOf(SaveAdvert2),
                    )
                },
                if (advert.hidden) {
                    // Hidden: an icon button with no elevation. It shares the HideAdvert key with
                    // the link form.
                    ComponentFactory.createIconButton(
                        getString(R.string.hidden),
                        IconFactory.createIcon(R.drawable.ic_decline, 0f, 0f, false, null, true, null, 94),
                        false,
                        elevation = 0f,
                        key = keyOf(HideAdvert),
                    )
                } else {
                    // Not hidden: a link button with the same decline icon as the hidden form.
                    ComponentFactory.createLinkButton(
                        getString(R.string.hide),
                        IconFactory.createIcon(R.drawable.ic_decline, 0f, 0f, false, null, true, null, 94),
                        null,
                        false,
                        keyOf(HideAdvert),
                    )
                },
                ComponentFactory.createLinkButton(
                    getString(R.string.share),
                    IconFactory.createIcon(R.drawable.ic_share, 0f, 0f, false, null, false, null, 126),
                    null,
                    false,
                    keyOf(ShareAdvert2),
                ),
            ),
        ),
    )
