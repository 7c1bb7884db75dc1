/*
 * Ten FAQ tab categories, each a stateless singleton; because they are Serializable, a category
 * can be stored in a Bundle or in saved state.
 */
package unnamed

import java.io.Serializable

/** The FAQ tabs of the FAQs screen. */
sealed interface FaqCategory : Serializable

object AllFaqs : FaqCategory
object GeneralFaqs : FaqCategory
object PostAdFaqs : FaqCategory
object UpgradesFaqs : FaqCategory
object VerificationsFaqs : FaqCategory
object FeaturedAdsFaqs : FaqCategory
object EventsFaqs : FaqCategory
object BoostsFaqs : FaqCategory
object ManageAdFaqs : FaqCategory
object LiveRentFreeFaqs : FaqCategory
