/*
 * Holds an optional Context that two jobs depend on: assembling a ContextComponent graph, and
 * turning a failed intent into a localized failure message. build wires the factories in a fixed
 * order, because later steps read back fields stored on the component earlier. getFailureMessage
 * first checks the status code, then the payment method and next action, then the intent status,
 * and finally branches on the intent's concrete type to read its last error. Both methods need
 * context to be non-null, and getFailureMessage fails with NullPointerException if it is not.
 */
package unnamed

import android.content.Context
import com.ralletix.spareroomuk.R

class FailureReasonResolver {
    @JvmField
    var context: Context? = null

    constructor(context: Context?, kind: Int) {
        when (kind) {
            // Every kind except 3 asserts a non-null context and throws NullPointerException on
            // null. Kind 3 stores the value as given, even null.
            2 -> this.context = context!!
            3 -> this.context = context
            else -> this.context = context!!
        }
    }

    /**
     * Leaves context null, so it has to be assigned before build or getFailureMessage is called.
     */
    constructor()

    /**
     * Builds the component graph; [context] has to be set first.
     */
    fun build(): ContextComponent {
        // Reads the field once, so the rest of the method works with a non-null local.
        val context = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = ContextComponent()
        component.defaultProvider = CachingProviders.wrap(ConstantFactory.INSTANCE)
        val contextFactory = ModuleFactory(2, context)
        component.contextFactory = contextFactory
        val wrappingFactory = WrappingFactory(contextFactory)
        component.composedProvider = CachingProviders.wrap(ComposedFactory(contextFactory, wrappingFactory))
        // Reads back the factory stored just above, so contextFactory must be assigned before this
        // line.
        val sharedContextFactory = component.contextFactory
        component.wrappingFactory = WrappingFactory(sharedContextFactory as ValueProvider)
        val moduleProvider = CachingProviders.wrap(ModuleFactory(0, sharedContextFactory))
        // combinedProvider is wrapped once and passed to many later factories, so they all share
        // this one wrapped instance.
        val combinedProvider = CachingProviders.wrap(CombinedFactory(component.wrappingFactory, moduleProvider))
        component.combinedProvider = combinedProvider
        val emptyFactory = ModuleFactory()
        val latestContextFactory = component.contextFactory
        // linkedFactory is reused by the combined, aggregate and outer linked factories below.
        val linkedFactory = LinkedFactory(latestContextFactory, combinedProvider, emptyFactory)
        val defaultProvider = component.defaultProvider
        val composedProvider = component.composedProvider
        val combinedFactory = CombinedFactory(
            defaultProvider, composedProvider, linkedFactory, combinedProvider, combinedProvider
        )
        val aggregateFactory = AggregateFactory(
            latestContextFactory, composedProvider, combinedProvider, linkedFactory,
            defaultProvider, combinedProvider, combinedProvider
        )
        val outerLinkedFactory = LinkedFactory(defaultProvider, combinedProvider, linkedFactory, combinedProvider)
        // The root provider puts together the three top-level factories built just before it.
        component.rootProvider = CachingProviders.wrap(
            CombinedFactory(combinedFactory, aggregateFactory, outerLinkedFactory)
        )
        return component
    }

    /**
     * @return the failure message of the provided [intent],
     * or `null` if no failure message applies
     */
    fun getFailureMessage(intent: StripeIntentRequest, statusCode: Int): String? {
        // Status code 4 returns the timed-out message before the intent is looked at.
        return if (statusCode == 4) {
            context!!.resources.getString(R.string.stripe_failure_reason_timed_out)
        } else {
            val paymentMethod = intent.getPaymentMethod()
            // A card payment method whose next action is Use3DS2Params skips every check and ends
            // with null. Otherwise a message is looked for only when the intent status is 5 or 3.
            if (paymentMethod?.type != ParcelableMeta.Card || intent.getNextActionData() !is Use3DS2Params) {
                if (intent.getStatus() == 5 || intent.getStatus() == 3) {
                    if (intent is uo1) {
                        if (intent.s0 == 3 && (intent.p0 == null || intent.p0.type?.requiresAction != true)) {
                            return context!!.resources.getString(R.string.stripe_failure_reason_authentication)
                        }
                        val lastPaymentError = intent.u0
                        // An authentication-failure code gets the authentication message before
                        // the error type is checked.
                        if (lastPaymentError?.code == "payment_intent_authentication_failure") {
                            return context!!.resources.getString(R.string.stripe_failure_reason_authentication)
                        } else {
                            // Only errors of type 4 get a message; any other type, or no error at
                            // all, gives null.
                            if (lastPaymentError == null || lastPaymentError.type != 4) {
                                return null
                            }
                            val errorMessage = PaymentError.getErrorMessage(
                                context,
                                lastPaymentError.code,
                            )
                            // Falls back to the error's own message when no localized text exists
                            // for its code.
                            if (errorMessage == null) {
                                return lastPaymentError.message
                            }
                            return errorMessage
                        }
                    } else if (intent is A12) {
                        val lastSetupError = intent.o0
                        // Mirrors the payment branch, but checks the setup authentication-failure
                        // code instead.
                        if (lastSetupError?.code == "setup_intent_authentication_failure") {
                            return context!!.resources.getString(R.string.stripe_failure_reason_authentication)
                        } else {
                            if (lastSetupError == null || lastSetupError.type != 4) {
                                return null
                            }
                            val errorMessage2 = PaymentError.getErrorMessage(
                                context,
                                lastSetupError.code,
                            )
                            if (errorMessage2 == null) {
                                return lastSetupError.message
                            }
                            return errorMessage2
                        }
                    } else {
                        // Any StripeIntentRequest that is neither uo1 nor A12 throws here instead
                        // of returning null.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            return null
        }
    }
}
