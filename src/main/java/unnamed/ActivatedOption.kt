/*
 * Gives the Activated case of OptionId.FeaturedAdsAdvertStatus a short local name.
 */
package unnamed

import com.ralletix.model.business.OptionId

typealias ActivatedOption = OptionId.FeaturedAdsAdvertStatus.Activated
