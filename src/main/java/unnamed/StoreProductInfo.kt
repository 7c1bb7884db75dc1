/*
 * Immutable snapshot of a store product for purchase screens. It converts micro-unit prices to
 * decimal amounts and derives a per-unit price. Every value is computed once in the constructor.
 */
package unnamed

import com.ralletix.model.business.UpgradeType as AgeRanges

public class StoreProductInfo(
  productId: String,
  title: String,
  priceMicros: Long,
  introductoryPriceMicros: Long?,
  currencyCode: String,
  context: PurchaseOrigin,
  unitCount: Int,
  productType: AgeRanges,
  isRecurring: Boolean,
  isDiscounted: Boolean,
  isAvailable: Boolean,
  inAppProduct: Upgrade,
  storeProduct: StoreProduct
) {
  public val productId: String = productId

  public val title: String = title

  public val context: PurchaseOrigin = context

  public val unitCount: Int = unitCount

  public val productType: AgeRanges = productType

  public val isRecurring: Boolean = isRecurring

  public val isDiscounted: Boolean = isDiscounted

  public val isAvailable: Boolean = isAvailable

  public val inAppProduct: Upgrade = inAppProduct

  /**
   * definition and inAppProduct refer to the same Upgrade instance.
   */
  public val definition: Upgrade = inAppProduct

  public val storeProduct: StoreProduct = storeProduct

  public val currencyCode: String = currencyCode

  /**
   * Micros are millionths of the currency unit, so 9,990,000 becomes 9.99; this is always the
   * regular price.
   */
  public val priceAmount: Double = priceMicros / 1000000.0

  public val introductoryPrice: Double? = if (introductoryPriceMicros != null) introductoryPriceMicros / 1000000.0 else null

  /**
   * The introductory price wins when present, so priceMicros and price can differ from
   * priceAmount: regular 9,990,000 with intro 4,990,000 gives priceAmount 9.99 but price 4.99.
   */
  public val priceMicros: Long = introductoryPriceMicros ?: priceMicros

  public val price: Double = this.priceMicros / 1000000.0

  /**
   * Continuing the example, a unitCount of 3 gives 4.99 / 3 ≈ 1.663; a unitCount of 0 gives
   * Infinity, or NaN when price is 0, rather than an exception, because the division is in Double.
   */
  public val unitPrice: Double = price / unitCount

  /**
   * Computed once at construction from the product's period.
   */
  public val quantityLimit: Int = DateUtils.daysUntilPeriodFromNow(inAppProduct.period)
}
