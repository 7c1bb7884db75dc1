/*
 * Shorter local names for the model's alert types, two alert frequencies and the alert option
 * categories; each alias is the same type as its target.
 */
package unnamed

import com.ralletix.model.business.AlertType

typealias AccountInfoAlert = AlertType.AccountInfo
typealias AdvicePromosTipsAlert = AlertType.AdvicePromosTips
typealias LiveRentFreeAlert = AlertType.LiveRentFree
typealias NewInterestsAlert = AlertType.NewInterests
typealias NewMessagesAlert = AlertType.NewMessages
typealias SavedSearchesAlert = AlertType.SavedSearches
/**
 * From here to 613 the alias differs from its target's name, e.g. NewMatchingAdvertsAlert is
 * AlertType.MatchingAdverts.
 */
typealias NewMatchingAdvertsAlert = AlertType.MatchingAdverts
typealias CompanyBlogsAlert = AlertType.Blogs
typealias CompanyNewsAlert = AlertType.News
typealias SpeedFlatmatingEventsAlert = AlertType.SpeedFlatmating
typealias ViewingsAlert = AlertType.Viewings

/**
 * Only Daily and Every2days get aliases; Instant has none.
 */
typealias OnceDailyFrequency = com.ralletix.model.business.AlertFrequency.Daily
typealias EveryOtherDayFrequency = com.ralletix.model.business.AlertFrequency.Every2days

typealias InternalType = com.ralletix.model.business.OptionCategory.Alerts
typealias EmailFrequencyTrigger = com.ralletix.model.business.OptionCategory.Alerts.EmailFrequency
typealias PushFrequencyTrigger = com.ralletix.model.business.OptionCategory.Alerts.PushFrequency
