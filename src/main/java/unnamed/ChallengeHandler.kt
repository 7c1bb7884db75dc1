/*
 * Runs a 3DS2 challenge for an intent by building the challenge arguments and passing them to a
 * launcher that ChallengeFactory produces for the given host. register stores a result launcher
 * obtained from the caller, and unregister releases that launcher and clears it.
 */
package unnamed

import com.stripe.android.model.StripeIntent
import java.util.UUID

internal class ChallengeHandler(
    private val config: Stripe3ds2ConfigHolder,
    private val liveMode: Boolean,
    private val injectorKey: String,
    private val publishableKeyProvider: () -> String,
    private val productUsage: Set<String>
) : ChallengeBase<ConnectCaller>() {

    private var activityResultLauncher: ResultLauncher? = null

    internal val launcher = ChallengeFactory(17, this)

    override fun unregister() {
        activityResultLauncher?.unregister()
        activityResultLauncher = null
    }

    override fun register(activityResultCaller: ResultCallerHost, activityResultCallback: ResultCallback) {
        activityResultLauncher = activityResultCaller.registerForResult(activityResultCallback, ResultContract(11))
    }

    override suspend fun performChallenge(
        activityHost: ActivityHost,
        stripeIntent: ConnectCaller,
        requestOptions: RequestOptions
    ) {
        // The factory is invoked with the host, and its result must be a ChallengeLauncher, else
        // ClassCastException.
        val result = launcher(activityHost) as ChallengeLauncher

        // Each call gets a fresh random transaction id and reads the publishable key anew; a next
        // action other than Use3DS2 fails the cast.
        result.integrate(
            ChallengeArgs(
                TransactionId(UUID.randomUUID()),
                config.config,
                stripeIntent,
                stripeIntent.nextAction() as StripeIntent.NextActionData.SdkData.Use3DS2,
                requestOptions,
                liveMode,
                activityHost.requestCode,
                injectorKey,
                publishableKeyProvider(),
                productUsage
            )
        )
    }
}
