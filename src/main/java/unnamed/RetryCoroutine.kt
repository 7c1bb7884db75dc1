/*
 * Registers a push token when useAlternate is true, and unregisters it when false, through one
 * Retrier built from the app's AppModule before the loop. Any Exception from the call is
 * swallowed, and there is no limit on attempts.
 */
package unnamed

import java.util.concurrent.TimeUnit

// Keeps retrying every 10 seconds until the call succeeds.
internal suspend fun retryCoroutine(dataSource: Repository, token: String, useAlternate: Boolean) {
    val component = Coroutines.entryPoint(dataSource.app, AppEntryPoint::class.java) as AppModule
    var retrier = unnamed.Retrier(
        component.createAuthService(),
        component.httpClient(),
        unnamed.RequestFactory(21, false),
        0
    )

    while (true) {
        try {
            when (useAlternate) {
                true ->
                    retrier.registerPushToken(token)
                false ->
                    retrier.unregisterPushToken(token)
            }
            // The loop ends only when a call returns, or when delay throws, as it does once the
            // coroutine is cancelled.
            break
        } catch (ex: Exception) {
            val delayMillis = TimeUnit.SECONDS.toMillis(10)
            kotlinx.coroutines.delay(delayMillis)
        }
    }
}
