/*
 * Fans out analytics calls. Each AnalyticsListener method here packs its arguments and a number
 * into a small callback object and passes it to dispatch, which hands it to CoroutineUtils.launch
 * on the background dispatcher. Many methods share one callback class, and within each class every
 * method shown here passes a different number. hasPendingSession is the one method that answers
 * directly, by asking the registered listeners itself.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment as ScreenFragment

import java.util.Collections
import java.util.LinkedList

import unnamed.ActionHitBuilder as InteractionEvent

/**
 * A single process-wide instance that also implements AnalyticsListener, so callers can use it
 * wherever one listener is expected.
 */
object AnalyticsEventBus : AnalyticsListener {

    /**
     * Registered listeners. Collections.synchronizedList guards single calls but not iteration, so
     * any walk over this list, like the one in hasPendingSession, must hold the list's own
     * monitor.
     */
    val pendingEvents: MutableList<AnalyticsListener> =
        Collections.synchronizedList(LinkedList<AnalyticsListener>())

    /**
     * Wraps block in a ListenerBroadcast and launches it on the background dispatcher, with a
     * scope newly created from the application context on each call. Dispatch returns Unit, so
     * every override that delegates here returns Unit too.
     */
    fun dispatch(block: Function1<AnalyticsListener, Any?>) {
        CoroutineUtils.launch(
            ScopeFactory.create(AppComponents.instance.context),
            DispatcherProvider.background,
            null,
            ListenerBroadcast(block, null),
            2
        )
    }

    /**
     * Runs on the caller's thread while holding the list's monitor, and asks only the first
     * SessionListener it finds. With no such listener, or an empty list, the answer is false.
     */
    override fun hasPendingSession() = synchronized(pendingEvents) {
        pendingEvents.firstOrNull { it is SessionListener }
            ?.hasPendingSession() ?: false
    }

    /**
     * FlagCallback is shared by the 26 trackFlagN methods, and each passes the N in its own name,
     * so 0 to 25 are each used once.
     */
    override fun trackFlag9(value: Boolean) = dispatch(FlagCallback(9, value))
    override fun onEventTracked(value: Event) = dispatch(LambdaDispatcher2(11, value))
    /**
     * SortAction gets 0 here and 1 in onSortChanged, which is the only difference between the two
     * calls.
     */
    override fun onSortSelected(sortedBy: SortOrder) = dispatch(SortAction(sortedBy, 0))
    override fun showInAppProductMessage(
        extendedInAppProduct: ProductLine,
        value: Int,
        message: String
    ) = dispatch(ResultCallback5(extendedInAppProduct, value, message))
    override fun trackFlag0(value: Boolean) = dispatch(FlagCallback(0, value))
    override fun trackFlag13(value: Boolean) = dispatch(FlagCallback(13, value))
    override fun trackFlag15(value: Boolean) = dispatch(FlagCallback(15, value))
    override fun trackFlag4(value: Boolean) = dispatch(FlagCallback(4, value))
    override fun trackAction24() = dispatch(ActionCallback(24))
    override fun trackFlag6(value: Boolean) = dispatch(FlagCallback(6, value))
    /**
     * TextsCallback takes offered first, then appName and sharedFrom, which is not the order of
     * this method's parameters.
     */
    override fun logAdvertShared(appName: String?, sharedFrom: String?, offered: Boolean) =
        dispatch(TextsCallback(offered, appName, sharedFrom))

    override fun trackAction23() = dispatch(ActionCallback(23))
    override fun trackFlag2(value: Boolean) = dispatch(FlagCallback(2, value))
    override fun trackFlag14(value: Boolean) = dispatch(FlagCallback(14, value))
    override fun trackFlag8(value: Boolean) = dispatch(FlagCallback(8, value))
    override fun trackAction25() = dispatch(ActionCallback(25))
    override fun trackFlag5(value: Boolean) = dispatch(FlagCallback(5, value))
    override fun trackFlag24(value: Boolean) = dispatch(FlagCallback(24, value))
    /**
     * AnalyticsActionDispatcher backs the eleven click trackers, and across this object each
     * number from 0 to 10 goes to exactly one of them.
     */
    override fun trackHideClicked() = dispatch(AnalyticsActionDispatcher(1))
    override fun logImageCompression(firstIndex: Int, lastIndex: Int) = dispatch(RangeApplier(firstIndex, lastIndex))
    override fun trackFlag20(value: Boolean) = dispatch(FlagCallback(20, value))
    override fun trackFragmentScreen(fragment: ScreenFragment) = dispatch(FragmentAction(0, fragment))
    override fun trackMapClicked() = dispatch(AnalyticsActionDispatcher(10))
    override fun trackAction26() = dispatch(ActionCallback(26))
    override fun trackEmailClicked() = dispatch(AnalyticsActionDispatcher(5))
    override fun onProductClicked(extendedInAppProduct: ProductLine) = dispatch(ExtendedProductHandler(extendedInAppProduct, 1))
    override fun logFilterMapsRadius(value: AdvertEvent) = dispatch(LambdaDispatcher2(19, value))
    /**
     * LambdaAdapter2 takes the string first and the number second, the reverse of FlagCallback.
     * Its nine callers use 0 to 8, each once.
     */
    override fun trackConversion(code: String) = dispatch(LambdaAdapter2(code, 2))
    /**
     * SwitchingLambda takes the number between its two values: 3 here with a Throwable, and 4 in
     * logBlogShared with two nullable strings.
     */
    override fun recordNonFatal(action: String, value: Throwable) = dispatch(SwitchingLambda(action, 3, value))
    override fun trackRegistration(value: PriceCalculator) = dispatch(LambdaDispatcher2(14, value))
    override fun trackAction29() = dispatch(ActionCallback(29))
    override fun trackUpgradeClicked() = dispatch(AnalyticsActionDispatcher(7))
    override fun track(value: String?) = dispatch(LambdaAdapter2(value, 6))
    override fun trackFlag25(value: Boolean) = dispatch(FlagCallback(25, value))
    override fun logBlogShared(title: String?, packageName: String?) = dispatch(SwitchingLambda(title, 4, packageName))
    /**
     * The only override that hands dispatch a plain lambda, which calls recommendApp with appName
     * on the listener it is given.
     */
    override fun recommendApp(appName: String?) = dispatch { it.recommendApp(appName) }
    override fun trackFilterClicked() = dispatch(AnalyticsActionDispatcher(8))
    /**
     * LambdaDispatcher2 is given values of unrelated types here and below, such as Event,
     * Activity, DependencyHolder and PriceCalculator. Each caller uses its own number from 6 to
     * 20.
     */
    override fun onAdvertEvent(event: Event) = dispatch(LambdaDispatcher2(13, event))
    override fun trackFlag3(value: Boolean) = dispatch(FlagCallback(3, value))
    override fun trackFlag7(value: Boolean) = dispatch(FlagCallback(7, value))
    /**
     * Shares ActionCallback with trackAction23 to trackAction29, taking 27, the one number in that
     * range no trackActionN method uses.
     */
    override fun evaluateEligibility() = dispatch(ActionCallback(27))
    override fun trackFlag1(value: Boolean) = dispatch(FlagCallback(1, value))
    override fun trackSaveClicked() = dispatch(AnalyticsActionDispatcher(0))
    override fun trackArpu(arpu: String) = dispatch(LambdaAdapter2(arpu, 7))
    override fun onProductDismissed(extendedInAppProduct: ProductLine) = dispatch(ExtendedProductHandler(extendedInAppProduct, 3))
    override fun trackScreenTitle(title: String) = dispatch(LambdaAdapter2(title, 5))
    override fun trackTaskDuration(taskName: String, value: Float) = dispatch(TaskCallback(taskName, value))
    override fun trackFlag17(value: Boolean) = dispatch(FlagCallback(17, value))
    override fun onEventLogged(value: Event) = dispatch(LambdaDispatcher2(16, value))
    override fun trackFlag21(value: Boolean) = dispatch(FlagCallback(21, value))
    /**
     * CodeRunnerLambda gets 1 here and 0 in handleCode, and both pass code and value through
     * unchanged.
     */
    override fun handleCodeFallback(code: String, value: Boolean) = dispatch(CodeRunnerLambda(1, code, value))
    override fun trackFragmentClosed(fragment: ScreenFragment) = dispatch(FragmentAction(1, fragment))
    override fun onSessionEvent(value: SessionEvent2) = dispatch(LambdaDispatcher2(7, value))
    override fun logPasswordRecoverFailed(errorCode: String) = dispatch(LambdaAdapter2(errorCode, 1))
    override fun onSortChanged(sortedBy: SortOrder) = dispatch(SortAction(sortedBy, 1))
    override fun trackScreenEvent(value: ScreenEvent3) = dispatch(LambdaDispatcher2(10, value))
    override fun trackFlagPair1(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(1, first, second))

    override fun trackFlag12(value: Boolean) = dispatch(FlagCallback(12, value))
    override fun onEventFired(value: Event) = dispatch(LambdaDispatcher2(17, value))
    override fun trackUpgradeOpened(from: String) = dispatch(LambdaAdapter2(from, 4))
    override fun trackActivityScreen(value: Activity) = dispatch(LambdaDispatcher2(12, value))
    override fun trackAction28() = dispatch(ActionCallback(28))
    override fun logEvent(event: Event) = dispatch(EventCallback(event, 1))
    override fun trackFlag18(value: Boolean) = dispatch(FlagCallback(18, value))
    override fun trackEvent(value: String?) = dispatch(LambdaAdapter2(value, 8))
    override fun onEvent(value: Event) = dispatch(LambdaDispatcher2(6, value))
    override fun trackFlagPair2(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(2, first, second))

    override fun trackSortClicked() = dispatch(AnalyticsActionDispatcher(9))
    override fun logNewLabelColour(color: String) = dispatch(LambdaAdapter2(color, 3))
    override fun handleCode(code: String, value: Boolean) = dispatch(CodeRunnerLambda(0, code, value))
    override fun trackFlagPair0(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(0, first, second))

    override fun onSecondaryValue(value: Int) = dispatch(IndexedCallback(value, 1))
    /**
     * ExtendedProductHandler takes the product first and the number second: 0 for shown, 1 for
     * clicked, 2 for purchased and 3 for dismissed.
     */
    override fun onProductShown(value: ProductLine) = dispatch(ExtendedProductHandler(value, 0))
    override fun trackContactClicked() = dispatch(AnalyticsActionDispatcher(3))
    override fun onDependencyChanged(event: DependencyHolder) = dispatch(LambdaDispatcher2(15, event))
    override fun onPrimaryValue(value: Int) = dispatch(IndexedCallback(value, 0))
    override fun onEventRecorded(event: Event) = dispatch(LambdaDispatcher2(20, event))
    override fun trackCode(code: String) = dispatch(LambdaAdapter2(code, 0))
    override fun logCustomEvent(value: EnumBase) = dispatch(LambdaDispatcher2(18, value))
    override fun trackFlag22(value: Boolean) = dispatch(FlagCallback(22, value))
    /**
     * Overloads trackEvent(String?), but goes through EventCallback with 0 instead of
     * LambdaAdapter2. logEvent uses the same class with 1.
     */
    override fun trackEvent(value: Event) = dispatch(EventCallback(value, 0))
    override fun trackFlag16(value: Boolean) = dispatch(FlagCallback(16, value))
    override fun onDependency(event: DependencyHolder) = dispatch(LambdaDispatcher2(9, event))
    override fun trackShareClicked() = dispatch(AnalyticsActionDispatcher(2))
    override fun trackFlag19(value: Boolean) = dispatch(FlagCallback(19, value))
    override fun trackVideoUploadError(cause: String, first: Boolean, second: Boolean) =
        dispatch(CauseForwarder(cause, first, second))

    override fun trackFlag10(value: Boolean) = dispatch(FlagCallback(10, value))
    override fun trackCallClicked() = dispatch(AnalyticsActionDispatcher(4))
    override fun onProductPurchased(extendedInAppProduct: ProductLine) = dispatch(ExtendedProductHandler(extendedInAppProduct, 2))
    override fun trackMessageClicked() = dispatch(AnalyticsActionDispatcher(6))
    override fun trackLoginAccount(event: InteractionEvent) = dispatch(LambdaDispatcher2(8, event))
    override fun trackFlag11(value: Boolean) = dispatch(FlagCallback(11, value))
    override fun trackFlag23(value: Boolean) = dispatch(FlagCallback(23, value))
}
