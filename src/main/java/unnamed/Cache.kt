package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R
import java.util.ArrayList
import com.ralletix.model.business.BadgeItem

/**
 * Builds the rows of the upgrade picker from store products.
 */
class Cache(
    val currencyUtils: CurrencyUtils,
    app: Application,
) : AdvertViewModelBase(app) {

    // The variant does not change how the instance is set up.
    constructor(app: Application, currencyUtils: CurrencyUtils, variant: Int) : this(currencyUtils, app)

    fun buildUpgradeOptions(
        upgradeOptions: List<StoreProductInfo>,
        skuList: List<String>,
        xSearch: Float,
        ySearch: Float,
    ): ArrayList<UpgradeItem> {
        // The option with the lowest unit price is marked as best value.
        val sorted = upgradeOptions.minByOrNull { it.unitPrice }?.productId
        return upgradeOptions.map { upgradeOption ->
            val isRecommended = upgradeOption.isRecurring
            val selectedRemoteId = upgradeOption.productId
            val isBestValue = selectedRemoteId == sorted
            // An option counts as active when its product id appears in skuList.
            val isActive = skuList.contains(selectedRemoteId)
            // Recurring wins. A recurring option that is also the cheapest shows only the
            // recommended badge.
            val topBadge = when {
                isRecommended -> BadgeItem3(
                    labelText = Label.buildHeaderText(
                        colorResId = R.color.white_to_swamp,
                        text = getString(R.string.recommended),
                    ),
                    colorRes = R.color.bright_turquoise_to_picton_blue,
                    style = DefaultBadgeStyle,
                )
                isBestValue -> BadgeItem3(
                    labelText = Label.buildHeaderText(
                        colorResId = R.color.dust_grey_to_tower_grey,
                        text = getString(R.string.best_value),
                    ),
                    colorRes = R.color.gallery_to_outer_space,
                    icon = null,
                    style = DefaultBadgeStyle,
                )
                else -> null
            }
            val sparkleIcon = IconFactory.icon(R.drawable.ic_upgrade)
            // The title is cut at the first "(" only when that is past index 0. "Plan (7 days)"
            // becomes "Plan " with the trailing space kept. A title starting with "(" stays whole.
            val type = upgradeOption.title.let {
                val lastIndex = it.indexOf("(")
                if (lastIndex > 0) it.substring(
                    0,
                    lastIndex
                ) else it
            }
            val label = Label.textOf(type)
            val valueText = Label.buildStyledText(
                text = getString(
                    R.string.per_day,
                    currencyUtils.formatCurrency(upgradeOption.currencyCode, upgradeOption.unitPrice)
                )
            )
            // The first three features are always checked. Pausing and the success guarantee are
            // checked only for recurring options, and the pause text differs for them.
            val features = listOf(
                featureRow(getString(R.string.contact_adverts_for_free), true),
                featureRow(getString(R.string.let_users_contact_you), true),
                featureRow(getString(R.string.see_your_advert_higher_in_search_results), true),
                featureRow(
                    getString(
                        if (isRecommended) R.string.pause_your_upgrade_once else R.string.pause_your_upgrade
                    ),
                    isRecommended
                ),
                featureRow(getString(R.string.success_guarantee), isRecommended)
            )
            val actionLabel = Label.buildKeyedText(
                text = getString(R.string.upgrade),
                activated = !isActive
            )
            // Active options get progress text and a spinner and no prices. Inactive options get
            // prices and a usable action instead.
            val progressText = Label.buildTextWithMap(
                text = getString(R.string.in_progress_capitalised),
            ).takeIf {
                isActive
            }
            val introductoryPrice = upgradeOption.introductoryPrice
            // The regular price is struck through when an introductory price exists, and
            // newBasePrice shows that introductory price.
            val freePrice = if (!isActive) {
                Label.buildTextWithMap(
                    text = currencyUtils.formatCurrency(upgradeOption.currencyCode, upgradeOption.priceAmount),
                    strikeThrough = introductoryPrice != null,
                )
            } else null
            val newBasePrice = introductoryPrice?.let {
                if (!isActive) {
                    Label.buildTextWithMap(
                        text = currencyUtils.formatCurrency(
                            upgradeOption.currencyCode,
                            introductoryPrice.toDouble()
                        )
                    )
                } else null
            }

            val progressItem =
                CircularProgressItem(
                    R.color.orient_to_tower_gray,
                    StrokeWidths.progressIndicator,
                    CornerSizes.progressIndicatorPadding, false, false, 24
                ).takeIf {
                    isActive
                }
            val upgradeProductOption = UpgradeProductOption(
                productId = selectedRemoteId
            )
            val actionItem = AdvertViewModelBase.wrapValue(upgradeProductOption)
            return@map UpgradeItem(
                id = upgradeOption.productId,
                icon = sparkleIcon,
                title = label,
                pricePerDay = valueText,
                benefits = features,
                button = actionLabel,
                inProgress = progressText,
                oldPrice = freePrice,
                newPrice = newBasePrice,
                progress = progressItem,
                productId = upgradeOption.productId,
                badge = topBadge,
                key = actionItem,
                start = xSearch,
                end = ySearch
            )
        }
               as ArrayList<UpgradeItem>
    }

    companion object {

        @JvmStatic
        fun featureRow(text: String, checked: Boolean): RowItem2 =
            RowItem2(
                if (checked) {
                    IconItem(
                        icon = R.drawable.ic_checkmark,
                        tint = R.color.dust_grey_to_tower_grey,
                        size = IconSizes.small,
                    )
                } else {
                    IconItem(
                        icon = R.drawable.ic_close,
                        tint = R.color.dust_grey_to_tower_grey,
                        size = IconSizes.small,
                    )
                },
                Label.buildStyledText(
                    text = text,
                    textSize = ig2.c(ColorTokens.textSize),
                    strikeThrough = !checked,
                ),
                0f,
                0f,
                true,
                0f,
                0f,
                null,
            )

    }
}
