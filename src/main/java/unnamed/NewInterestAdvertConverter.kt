package unnamed

/** A wanted advert of the new advert API as the interests list shows it. */
fun AdvertMapper2.Companion.convert(advert: AdvertWanted?): AdvertSummary {
    val wanted = advert!!
    val advertiser = wanted.advertiser
    val name = listOfNotNull(advertiser?.firstName, advertiser?.lastName).joinToString(" ")
    return AdvertSummary(
        idField = wanted.id,
        titleField = wanted.title,
        gender = wanted.genders,
        minAge = advertiser?.minAge,
        maxAge = advertiser?.maxAge,
        advertiserUuid = advertiser?.uuid,
        advertiserNameField = name,
        advertiserPhoneNumber = advertiser?.telephoneNumber,
        advertiserVerified = advertiser?.verified,
        billingPeriodField = wanted.budget?.billingPeriod,
    )
}
