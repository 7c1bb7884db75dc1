/*
 * Maps each PaymentCardBrand case onto Stripe's matching CardBrand and stores it in the draft's
 * cardBrand.
 */
package unnamed

import com.ralletix.model.business.fads.TopUpDraft
import com.stripe.android.model.CardBrand

/** Keeps the app's card brand in the draft as Stripe's brand. */
fun TopUpDraft.setCardBrand(brand: PaymentCardBrand) {
    // Used as a value with no else branch, so every PaymentCardBrand case must be listed.
    cardBrand = when (brand) {
        VisaBrand -> CardBrand.Visa
        MasterCardBrand -> CardBrand.MasterCard
        AmericanExpressBrand -> CardBrand.AmericanExpress
        DiscoverBrand -> CardBrand.Discover
        JcbBrand -> CardBrand.JCB
        DinersClubBrand -> CardBrand.DinersClub
        UnionPayBrand -> CardBrand.UnionPay
        UnknownBrand -> CardBrand.Unknown
    }
}
