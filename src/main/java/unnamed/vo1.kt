/*
 * Specialises ko1 for Stripe payment intents. It passes the publishable key provider to the base
 * class wrapped in XM, together with the repository, logger and work context. It builds the
 * source-cancel and refresh URLs under the v1 API and sends them through the repository held in b.
 * It also turns uo1 request data into xo1.
 */
package unnamed

import android.content.Context

import java.util.Locale

import kotlin.coroutines.CoroutineContext

class vo1(
    context: Context,
    publishableKeyProvider: () -> String,
    stripeRepository: j92,
    logger: m01,
    workContext: CoroutineContext,
) : ko1(
    context,
    XM(publishableKeyProvider, 2),
    stripeRepository,
    logger,
    workContext,
) {
    override suspend fun b(
        id: String,
        options: gn,
        sourceId: String,
    ) = run {
        val repository = this.b
        repository.k()
        // Locale.ENGLISH keeps the formatting independent of the device locale. For example, id
        // "pi_1" gives "payment_intents/pi_1/source_cancel".
        val path = String.format(Locale.ENGLISH, "payment_intents/%s/source_cancel", *arrayOf(id))
        val url = "https://api.stripe.com/v1/" + path
        val params = com.appsflyer.internal.f.b("source", sourceId)
        repository.h(To.r(repository.j, url, options, params), nd1(3), b92(repository, 0))
    }

    override fun c(
        requestData: Y92,
        requestCode: Int,
        returnUrl: String?,
    ): ba2 = xo1(requestData as uo1, requestCode, returnUrl)

    override suspend fun d(
        id: String,
        options: gn,
        expandFields: List<String>,
    ) = run {
        val repository = this.b
        val parsedId = po1(id)
        repository.k()
        // The path uses the b field of the parsed id, while the request parameters are built from
        // the raw id string.
        val path = String.format(Locale.ENGLISH, "payment_intents/%s/refresh", *arrayOf(parsedId.b))
        val url = "https://api.stripe.com/v1/" + path
        val params = j92.f(id, Bi0.d)
        repository.h(To.r(repository.j, url, options, params), nd1(3), b92(repository, 3))
    }

    override suspend fun e(
        id: String,
        options: gn,
        expandFields: List<String>,
    ) = b.q(id, options, expandFields)
}
