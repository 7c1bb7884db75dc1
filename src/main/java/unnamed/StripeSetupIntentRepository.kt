/*
 * Specialises StripeActionHandler for setup intents. The poll and non-poll retrieval hooks both
 * call retrieveSetupIntent with the same arguments. The cancel hook posts to the setup intent's
 * source_cancel endpoint. buildResult wraps a SetupIntentModel, an int and an optional string in
 * SetupIntentResultData. The publishable key provider is wrapped in a ProviderLambda before it
 * reaches the base class.
 */
package unnamed

import android.content.Context
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class StripeSetupIntentRepository(
    context: Context,
    publishableKeyProvider: () -> String,
    stripeRepository: PaymentsRepository,
    logger: LogSink,
    workContext: CoroutineContext,
) : StripeActionHandler<SetupIntentModel>(
    context,
    ProviderLambda(publishableKeyProvider, 3),
    stripeRepository,
    logger,
    workContext,
) {
    override suspend fun retrieveAndPoll(
        stripeIntentId: String,
        r: RequestOptions,
        clientSecret: List<*>,
    ): Any? {
        // Has the same behaviour as retrieveWithoutPoll below; this override adds no polling of
        // its own.
        return stripeApi.retrieveSetupIntent(
            stripeIntentId,
            r,
            clientSecret,
        )
    }

    override suspend fun retrieveWithoutPoll(
        stripeIntentId: String,
        r: RequestOptions,
        clientSecret: List<*>,
    ): Any? {
        return stripeApi.retrieveSetupIntent(
            stripeIntentId,
            r,
            clientSecret,
        )
    }

    override suspend fun fetchPaymentIntent(
        setupIntentId: String,
        requestOptions: RequestOptions,
        options: String,
    ): Any? {
        val repository: PaymentsRepository = stripeApi
        // Locale.ENGLISH keeps the formatting independent of the device locale; an id "abc" gives
        // the path setup_intents/abc/source_cancel.
        val pathMessage: String = String.format(
            Locale.ENGLISH,
            "setup_intents/%s/source_cancel",
            *arrayOf(setupIntentId),
        )
        // The path is appended to the v1 API base URL.
        val message: String = "https://api.stripe.com/v1/".plus(pathMessage)
        val params = com.appsflyer.internal.f.b("source", options)
        // Sends a POST built by the repository's request factory, with the request options and the
        // "source" parameter, then parses the response and hands it to the repository callback.
        return repository.executeRequest(
            ApiRequests.createPost(repository.requestFactory, message, requestOptions, params),
            ResponseParser(25),
            RepositoryCallback(repository, 1),
        )
    }

    override fun buildResult(
        stripeIntent: SetupIntentModel,
        i: Int,
        s: String?,
    ): IntentResult {
        return SetupIntentResultData(stripeIntent, i, s)
    }
}
