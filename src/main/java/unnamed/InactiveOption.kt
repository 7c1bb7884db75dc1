package unnamed

import com.ralletix.model.business.OptionId

/**
 * Short name for the deactivated featured-ads campaign status type.
 */
typealias InactiveOption = OptionId.FeaturedAdsCampaignStatus.Deactivated
