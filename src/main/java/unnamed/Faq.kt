package unnamed

import java.io.Serializable

/** A question of the post advert help, opened from the landing screen's FAQ list. */
sealed interface Faq : Serializable

object BoldAdvertFaq : Faq

object AdvertContentFaq : Faq

object MultipleAdvertsFaq : Faq

object SearchResultsFaq : Faq

object AdvertDurationFaq : Faq

object EditAdvertFaq : Faq

object DeactivateAdvertFaq : Faq

object AdvertTypesFaq : Faq

object OtherQuestionFaq : Faq
