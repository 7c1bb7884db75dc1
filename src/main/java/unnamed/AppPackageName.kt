package unnamed

/** The application's package name, as ProviderFactory reads it from the context. */
class AppPackageName(val value: String)
