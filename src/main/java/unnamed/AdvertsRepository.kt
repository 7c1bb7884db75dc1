package unnamed

/** Advert calls through [advertsService], run by the app's HTTP client. */
class AdvertsRepository(
    private val advertsService: AdvertsService,
    private val httpClient: HttpClient,
    private val requestFactory: RequestFactory,
)
