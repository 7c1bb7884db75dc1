package unnamed

/** The account adverts service the paging kinds call. */
typealias ApiService = UserAdvertsRestService
