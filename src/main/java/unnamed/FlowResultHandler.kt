/*
 * Turns a method reference into a one-argument function whose kind code picks the receiver class
 * to cast to and what to do with the argument. Most kinds treat the argument as an activity result
 * and pass it to a view model, store or delegate, either directly or by launching a suspend
 * action. Several kinds first check that the holder has state, then either reset and restart on a
 * reset payload or forward any other payload. Kinds 13 to 15 drive payment activities. Kind 26
 * applies a drag delta to a pull offset and returns the amount it consumed.
 */
package unnamed

import android.content.Intent
import com.stripe.android.core.exception.StripeException
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.view.PaymentAuthWebViewActivity

/**
 * The arity, receiver, owner class, name, signature and flags go to the base reference. Only kind
 * is read in invoke, and any kind above 28 takes the final else branch.
 */
class FlowResultHandler(arity: Int, receiver: Any, ownerClass: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : AdaptedFunctionReference(arity, flags, ownerClass, receiver, name, signature), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val target = receiver

        // Every branch returns Unit except kind 26, which returns a Float. A receiver of the wrong
        // class for its kind throws ClassCastException.
        return when (kind) {
            0 -> {
                val result = p1 as ActivityResult?
                val repository = (target as AccountViewModel3).accountRepository
                // Without a worker the result is dropped. Reload and restart payloads both reset
                // and rerun the flow. Any other payload is passed on, including null from a null
                // result.
                if (repository.worker as NameDraft? != null) {
                    val payload: Any? = result?.data
                    if (payload !is AccountReloadResult && payload !is AccountRestartResult) {
                        repository.runAction(ActionContinuation(payload, repository, null, 12))
                    }
                    else {
                        repository.reset()
                        repository.runAction(SuspendAction(repository, null, 8))
                    }
                }
                Unit
            }
            1 -> {
                val result = p1 as ActivityResult?
                (target as ScreenViewModel).viewModel.onResult(result)
                Unit
            }
            2 -> {
                val result = p1 as ActivityResult?
                val handler = (target as InAppProductsViewModel).inAppProductsHandler
                // With no current state the result is ignored.
                if (handler.currentState as InAppProductsState? != null) {
                    val payload: Any? = result?.data
                    // A reset payload resets and starts a fresh launch. Any other payload is
                    // passed on as an action.
                    if (payload is InAppProductsResetResult) {
                        handler.reset()
                        handler.launch(DraftCoroutine2(handler, null, 0))
                    }
                    else {
                        handler.launch(ActionEffectContinuation(payload, handler, null, 0))
                    }
                }
                Unit
            }
            3 -> {
                val result = p1 as ActivityResult?
                val store = (target as ResultHostViewModel).store
                store.javaClass
                // The whole result is passed to the action, not only its data.
                store.launch(null, ActionContinuation(result, store, null, 16))
                Unit
            }
            4 -> {
                val result = p1 as ActivityResult?
                val viewModel = (target as DraftAdvertViewModel).viewModel
                viewModel.javaClass
                // Kinds 4, 5 and 6 run identical code.
                viewModel.launchAction(ActionContinuation(result, viewModel, null, 18))
                Unit
            }
            5 -> {
                val result = p1 as ActivityResult?
                val viewModel = (target as DraftAdvertViewModel).viewModel
                viewModel.javaClass
                viewModel.launchAction(ActionContinuation(result, viewModel, null, 18))
                Unit
            }
            6 -> {
                val result = p1 as ActivityResult?
                val viewModel = (target as DraftAdvertViewModel).viewModel
                viewModel.javaClass
                viewModel.launchAction(ActionContinuation(result, viewModel, null, 18))
                Unit
            }
            7 -> {
                val error = p1 as Throwable?
                (target as ErrorSink).onError(error)
                Unit
            }
            8 -> {
                val result = p1 as ActivityResult?
                val filterStore = (target as AgeFilterViewModel).filterStore
                // Unlike kind 2, a reset payload here sends a reset event instead of launching a
                // new action.
                if (filterStore.state as AgeFilterState? != null) {
                    val payload: Any? = result?.data
                    if (payload is AgeFilterResetResult) {
                        filterStore.reset()
                        filterStore.sendEvent(AgeFilterResetEvent)
                    }
                    else {
                        filterStore.launchAction(ActionContinuation(payload, filterStore, null, 22))
                    }
                }
                Unit
            }
            9 -> {
                val result = p1 as ActivityResult?
                val helper = (target as RegistrationViewModel).registrationHelper
                // With no payment setup the result is dropped. Otherwise a reset payload resets
                // the helper and relaunches, and any other payload is dispatched.
                if (helper.paymentSetup as PaymentSetup? != null) {
                    val payload: Any? = result?.data
                    if (payload is RegistrationResetResult) {
                        helper.reset()
                        helper.launchAction(SuspendAction(helper, null, 19))
                    }
                    else {
                        helper.launchAction(DispatchingSuspendLambda(payload, helper, null, 19))
                    }
                }
                Unit
            }
            10 -> {
                val result = p1 as ActivityResult?
                val store = (target as ReviewViewModel).reviewsStore
                store.javaClass
                val action = ActionContinuation(result, store, null, 23)
                // The store action is wrapped in a step lambda and started through launchSafely
                // with no failure mapper.
                BaseViewModel2.launchSafely(store, null, SuspendStepLambda(action, null, 7), null, 5)
                Unit
            }
            11 -> {
                val result = p1 as ActivityResult?
                val delegate = (target as SavedStateBuilderViewModel).delegate
                delegate.javaClass
                val action = DispatchingSuspendLambda(result, delegate, null, 21)
                // Kinds 11 and 12 are identical. Both use a ThrowableMapper as the failure
                // handler.
                BaseViewModel2.launchSafely(delegate, null, SuspendStepLambda(action, null, 9), ThrowableMapper(20), 1)
                Unit
            }
            12 -> {
                val result = p1 as ActivityResult?
                val delegate = (target as SavedStateBuilderViewModel).delegate
                delegate.javaClass
                val action = DispatchingSuspendLambda(result, delegate, null, 21)
                BaseViewModel2.launchSafely(delegate, null, SuspendStepLambda(action, null, 9), ThrowableMapper(20), 1)
                Unit
            }
            13 -> {
                val intent = p1 as Intent
                (target as PaymentAuthWebViewActivity).startActivity(intent)
                Unit
            }
            14 -> {
                val error = p1 as Throwable?
                val activity = target as PaymentAuthWebViewActivity
                // A non-null error logs a challenge-error event and sets a failed flow result. A
                // null error logs a completion event and sets no result. The activity finishes in
                // both cases.
                if (error != null) {
                    val viewModel = activity.I()
                    val event = an1.Auth3ds1ChallengeError
                    val request = bn1.b(viewModel.d, event, null, null, 0, 30)
                    viewModel.c.a(request)
                    val flowResult = activity.I().e()
                    val companion = StripeException.w
                    val failedResult = fo1.b(flowResult, 2, vI2.p(error), true, 113)
                    val intent = Intent().putExtras(failedResult.c())
                    // -1 is Activity.RESULT_OK, so the failure is carried in the extras and not in
                    // the result code.
                    activity.setResult(-1, intent)
                }
                else {
                    val viewModel = activity.I()
                    val event = an1.Auth3ds1ChallengeComplete
                    val request = bn1.b(viewModel.d, event, null, null, 0, 30)
                    viewModel.c.a(request)
                }
                activity.finish()
                Unit
            }
            15 -> {
                val paymentResult = p1 as dq1
                val activity = target as PaymentLauncherConfirmationActivity
                val companion = PaymentLauncherConfirmationActivity.G0
                // Kind 15 passes the payment result straight to the confirmation activity.
                activity.F(paymentResult)
                Unit
            }
            16 -> {
                val result = p1 as ActivityResult?
                val delegate = (target as FlowHandler).delegate
                delegate.javaClass
                // Kinds 16 and 17 share this code but cast the argument to different result types.
                delegate.launchAction(DispatchingSuspendLambda(result, delegate, null, 24))
                Unit
            }
            17 -> {
                val result = p1 as ActivityResult2?
                val delegate = (target as FlowHandler).delegate
                delegate.javaClass
                delegate.launchAction(DispatchingSuspendLambda(result, delegate, null, 24))
                Unit
            }
            18 -> {
                val result = p1 as ActivityResult2?
                val repository = (target as ScreenViewModel2).repository
                repository.javaClass
                // Unlike the other branches, this action is built from the result alone, with no
                // holder passed in.
                repository.runStateAction(SuspendAction(result, null, 21))
                Unit
            }
            19 -> {
                val result = p1 as ActivityResult?
                val helper = (target as PurchaseViewModel).purchaseHelper
                // With no purchase state the result is ignored. Otherwise a reset payload restarts
                // the helper and any other payload is passed on.
                if (helper.state != null) {
                    val payload: Any? = result?.data
                    if (payload is PurchaseResetResult) {
                        helper.reset()
                        helper.launchAction(DraftOperationCoroutine(helper, null, 1))
                    }
                    else {
                        helper.launchAction(ActionContinuation(payload, helper, null, 25))
                    }
                }
                Unit
            }
            20 -> {
                val result = p1 as ActivityResult?
                val inner = (target as PhotoViewModel).innerViewModel
                // As in kind 8, a reset payload sends an event. Other payloads start an action
                // with the default launcher.
                if (inner.screenState as PhotoState? != null) {
                    val payload: Any? = result?.data
                    if (payload is PhotoResetResult) {
                        inner.reset()
                        inner.sendEvent(PhotoResetEvent)
                    }
                    else {
                        StateViewModel.launchDefault(inner, ActionHandlerLambda2(payload, inner, null, 0))
                    }
                }
                Unit
            }
            21 -> {
                val result = p1 as ActivityResult?
                val store = (target as StateHolder).store
                store.javaClass
                val action = ActionContinuation(result, store, null, 26)
                // Kinds 21 and 22 are identical.
                BaseViewModel2.launchSafely(store, null, SuspendStepLambda(action, null, 13), null, 5)
                Unit
            }
            22 -> {
                val result = p1 as ActivityResult?
                val store = (target as StateHolder).store
                store.javaClass
                val action = ActionContinuation(result, store, null, 26)
                BaseViewModel2.launchSafely(store, null, SuspendStepLambda(action, null, 13), null, 5)
                Unit
            }
            23 -> {
                val result = p1 as ActivityResult?
                (target as ResultHandlerViewModel).handleResult(result)
                Unit
            }
            24 -> {
                val result = p1 as ActivityResult?
                val delegate = (target as AdvertVideoViewModel).delegate
                delegate.javaClass
                // The whole result is passed to an update run by the delegate.
                delegate.runUpdate(ActionContinuation(result, delegate, null, 27))
                Unit
            }
            25 -> {
                val result = p1 as ActivityResult?
                val store = (target as PropertyListingViewModel).store
                // Same reset-or-forward rule as the kinds above. A reset launches a dedicated
                // reset continuation.
                if (store.state as PropertyListingState? != null) {
                    val payload: Any? = result?.data
                    if (payload is PropertyListingResetResult) {
                        store.reset()
                        store.launchAction(PropertyListingResetContinuation(0, store, null))
                    }
                    else {
                        store.launchAction(ActionHandlerLambda(payload, store, null, 6))
                    }
                }
                Unit
            }
            26 -> {
                // Adds the delta to the pull distance, clamped at zero, and returns the part
                // actually applied. Example: distance 10 with delta -15 gives a new distance of 0,
                // so -10 is consumed. While state.c() is true nothing moves and 0 is returned.
                val floatValue = (p1 as Number).toFloat()
                val state = target as vD1
                val locked = state.c()
                var consumed = 0.0f
                if (!locked) {
                    val distance = state.f
                    val newDistance = (distance.e() + floatValue).coerceAtLeast(0.0f)
                    consumed = newDistance - distance.e()
                    distance.f(newDistance)
                    val adjusted = state.a()
                    val threshold = state.g
                    val position: Float
                    // At or below the threshold the position follows state.a() directly.
                    if (adjusted <= threshold.e()) {
                        position = state.a()
                    }
                    else {
                        // Past the threshold the extra offset is eased with a quadratic tension curve
                        val overshoot = (Math.abs(state.a() / state.b()) - 1.0f).coerceIn(0.0f, 2.0f)
                        // Overshoot is clamped to 0..2, so tension runs from 0 up to 1. Example:
                        // a/b = 1.5 gives overshoot 0.5 and tension 0.5 - 0.0625 = 0.4375, so
                        // position = threshold × 1.4375. The position never exceeds twice the
                        // threshold.
                        val tension = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                        val extraOffset = threshold.e() * tension
                        position = threshold.e() + extraOffset
                    }
                    // The distance is already updated above, so only the visible position is
                    // written here.
                    state.e.f(position)
                }
                consumed
            }
            27 -> {
                val result = p1 as ActivityResult?
                val useCase = (target as RegistrationViewModel2).registrationUseCase
                // A reset payload resets the use case and launches its reset continuation. Other
                // payloads go to an action handler.
                if (useCase.state as RegistrationFormState? != null) {
                    val payload: Any? = result?.data
                    if (payload is RegistrationFormResetResult) {
                        useCase.reset()
                        useCase.launchAction(RegistrationFormResetContinuation(useCase, null, 0))
                    }
                    else {
                        useCase.launchAction(ActionHandlerLambda(payload, useCase, null, 9))
                    }
                }
                Unit
            }
            28 -> {
                val result = p1 as ActivityResult?
                val store = (target as DraftViewModel).store
                if (store.state as Draft? != null) {
                    val payload: Any? = result?.data
                    // A reset payload resets the store and starts a reset task. Any other payload
                    // is handled by a regular action.
                    if (payload is DraftResetResult) {
                        store.reset()
                        store.launchTask(DraftResetContinuation(0, store, null))
                    }
                    else {
                        store.launchTask(ActionContinuation(payload, store, null, 29))
                    }
                }
                Unit
            }
            else -> {
                // Any kind above 28 lands here.
                val result = p1 as ActivityResult?
                (target as ResultRelayViewModel).viewModel.onResult(result)
                Unit
            }
        }
    }
}
