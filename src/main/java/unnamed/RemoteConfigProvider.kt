package unnamed

/** Supplies the app's remote config, fetched at most once every two hours. */
class RemoteConfigProvider
