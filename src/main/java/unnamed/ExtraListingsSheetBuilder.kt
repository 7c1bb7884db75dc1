/*
 * Supplies the quota page's pieces: top bar, headline, allowance text and four buttons that share
 * one style and differ only in label and click action. It also exposes the application, the
 * session and a medium-length date format for the other pages.
 */
package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import java.text.DateFormat

/**
 * Builds the pages of the extra listings sheet: loading, error, offer, packages and quotas. One
 * builder serves every page, so each page builder is this builder.
 */
class ExtraListingsSheetBuilder(
    app: Application,
    val sessionManager: SessionManager,
    val currencyUtils: CurrencyUtils,
    val errorMapper: ErrorMapper,
) : AdvertViewModelBase(app) {

    val application: Application get() = context as Application

    val session: SessionManager get() = sessionManager

    val dateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)

    val loadingBuilder: BaseBuilder get() = this

    val errorBuilder: ExtraListingsSheetBuilder get() = this

    val offerBuilder: ExtraListingsSheetBuilder get() = this

    val packagesBuilder: ExtraListingsSheetBuilder get() = this

    val quotasBuilder: ExtraListingsSheetBuilder get() = this

    fun quotasTopBar(): TopBarModel =
        TopBarFactory.create(string(R.string.action_required), onNavigationClick = UiBuilder.click(CloseSheetAction))

    fun quotasHeader(): TextItem = TextItem.headline(string(R.string.listing_allowance))

    /** The user's listing allowance, e.g. "3 month"; empty when logged out. */
    fun quotaLimitText(): String {
        // A missing session yields an empty string; listOfNotNull drops a null amount or period,
        // so with no period only the amount appears.
        val session = sessionManager.session ?: return ""
        return listOfNotNull(session.listingQuotaAmount, session.allowancePeriod()).joinToString(" ")
    }

    fun contactSupportButton(): ButtonItem3 = sheetButton(string(R.string.contact_support), ContactSupportAction)

    fun dismissButton(): ButtonItem3 = sheetButton(string(R.string.dismiss), CloseSheetAction)

    fun buyListingButton(): ButtonItem3 = sheetButton(string(R.string.buy_extra_listings), BuyExtraListingsClick)

    fun upgradeButton(): ButtonItem3 = sheetButton(string(R.string.upgrade), UpgradeAction)

    /**
     * All sheet buttons share these two colour resources and the false flag; only the label and
     * the click action, wrapped by UiBuilder.click, differ.
     */
    private fun sheetButton(text: String, action: Any): ButtonItem3 =
        ButtonItem3(text, R.color.white_to_swamp, R.color.pizzaz_to_carrot_orange, false, key = UiBuilder.click(action))
}
