package unnamed

import android.content.Context
import javax.inject.Provider

/** The session-scoped providers a payment launcher component is made from (PriceCalculator's other kinds). */
class SessionComponent(
    val context: Context,
    val keyProvider: () -> String,
    val productUsage: Set<String>,
    val workContextProvider: Provider<*>,
    val loggerProvider: Provider<*>,
    val repositoryProvider: Provider<*>,
    val eventLoggerProvider: Provider<*>,
    val reporterProvider: Provider<*>,
    val enableLogging: Boolean,
)
