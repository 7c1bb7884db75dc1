package unnamed

/** A wanted advert of the new advert API as the interests list shows it. */
fun AdvertMapper2.Companion.convert(advert: AdvertWanted?): AdvertSummary {
    val wanted = advert!!
    val advertiser = wanted.advertiser
    val name = listOfNotNull(advertiser?.firstName, advertiser?.lastName).joinToString(" ")
    return AdvertSummary(
        advertId = wanted.id,
        title = wanted.title,
        genders = wanted.genders,
        minAge = advertiser?.minAge,
        maxAge = advertiser?.maxAge,
        advertiserUuid = advertiser?.uuid,
        personName = name,
        phone = advertiser?.telephoneNumber,
        advertiserVerified = advertiser?.verified,
        rentPeriod = wanted.budget?.billingPeriod,
    )
}
