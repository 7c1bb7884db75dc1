package unnamed

/** Billing calls: the billables and location services, the query builder and the HTTP client. */
class BillingRepository(
    val billablesService: BillablesService,
    val locationService: LocationRestService,
    val requestFactory: RequestFactory,
    val httpClient: HttpClient,
)
