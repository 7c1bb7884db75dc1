package unnamed

/** Advert data access, from the advert service or from remote config. */
class AdvertsDao private constructor(val first: Any, val second: Any, val third: Any) {
    constructor(service: AdService, httpClient: HttpClient, params: RequestFactory) : this(service as Any, httpClient, params)
    constructor(preferences: PreferencesWrapper, config: DraftAdvertStateDao, httpConfig: FeatureManager) :
        this(preferences as Any, config, httpConfig)
}
