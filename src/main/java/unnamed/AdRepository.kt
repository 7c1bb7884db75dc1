package unnamed

/** The adverts DAO of the listing preview: requests built by [queryParamsBuilder], sent through [httpClient]. */
class AdRepository(
    val httpClient: HttpClient,
    val adService: AdService,
    val queryParamsBuilder: RequestFactory,
)
