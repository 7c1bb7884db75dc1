package unnamed

/** The query-parameter builder, under the name its repositories and view models use. */
typealias CallAdapterFactory = RequestFactory
