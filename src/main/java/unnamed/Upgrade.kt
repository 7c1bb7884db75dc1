package unnamed

import com.ralletix.model.business.UpgradeDiscount
import com.ralletix.model.business.UpgradeType
import java.time.Period

/** Who a product is sold to; offerers get bold products, seekers early-bird ones. */
interface ProductType {
    val upgradeType: UpgradeType
}

enum class OffererProductType(override val upgradeType: UpgradeType) : ProductType {
    DEFAULT(UpgradeType.BOLD)
}

enum class SeekerProductType(override val upgradeType: UpgradeType) : ProductType {
    DEFAULT(UpgradeType.EARLY_BIRD)
}

/** A discount on a product; its store product id is the product's id followed by the suffix. */
enum class Discount(val productIdSuffix: String) {
    MEMBER(UpgradeDiscount.TEN_PERCENT.productIdSuffix)
}

/**
 * A store product the app sells: its id (without the application id), how long it lasts, who it
 * is for, an optional discount and how many units (listings, boosts) it holds.
 */
abstract class Upgrade(
    val baseName: String,
    val period: Period,
    val productType: ProductType,
    open val discount: Discount?,
    val count: Int,
) {
    val type: UpgradeType get() = productType.upgradeType

    open val isPopular: Lazy<Boolean> = lazyOf(false)
    open val isBestValue: Lazy<Boolean> = lazyOf(false)
    open val isDefault: Lazy<Boolean> = lazyOf(false)
    open val isFeatured: Lazy<Boolean> = lazyOf(false)

    /** The id the store knows: the application id is put in front unless the name carries it. */
    fun productId(): String =
        if (baseName.startsWith("$APP_ID.")) baseName else "$APP_ID.$baseName"

    /** The discounted product's id, or null when there is no discount. */
    fun discountProductId(): String? = discount?.let { productId() + it.productIdSuffix }

    companion object {
        const val APP_ID = "com.ralletix.spareroomuk"
    }
}

class Bold14DaysUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class Bold3MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class Bold6MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class EarlyBird14DaysUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class EarlyBird2MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class EarlyBird6MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class ExtraBoostUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class ExtraListing3MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)

class ExtraListing6MonthsUpgrade(baseName: String, period: Period, productType: ProductType, discount: Discount?, count: Int) :
    Upgrade(baseName, period, productType, discount, count)
