/*
 * A shorter name for the deactivated status of featured adverts.
 */
package unnamed

import com.ralletix.model.business.OptionId

typealias DeactivatedOption = OptionId.FeaturedAdsAdvertStatus.Deactivated
