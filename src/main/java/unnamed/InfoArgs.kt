package unnamed

import java.io.Serializable

/** Which message an AdvertInfoFragment shows. */
data class InfoArgs(val type: InfoType) : Serializable

sealed class InfoType : Serializable

object WhatAreFeaturedAds : InfoType()

object WhyUseFeaturedAds : InfoType()

object HowBidsWork : InfoType()

object ImpressionsClicks : InfoType()

object EmailInsertsClicks : InfoType()

object HowRankingWorks : InfoType()

object BudgetUsage : InfoType()

object DiscardChanges : InfoType()

object FacebookRegistrationUnavailable : InfoType()

object FacebookLoginUnavailable : InfoType()

object UpgradeRequired : InfoType()

object CompanyNameLocked : InfoType()

class CustomInfo(val title: String?, val message: String?) : InfoType()
