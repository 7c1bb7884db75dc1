package unnamed

import android.app.Activity

import java.util.Collections
import java.util.LinkedList

import kotlin.jvm.functions.Function1

/**
 * Fans analytics calls out to listeners; every track method goes through dispatch, so the calls
 * never block the caller.
 */
object AnalyticsEventBus : AnalyticsListener {

    /**
     * Synchronized list; iteration still has to hold its lock, as hasPendingSession does.
     */
    val pendingEvents: MutableList<AnalyticsListener> =
        Collections.synchronizedList(LinkedList<AnalyticsListener>())

    /**
     * Runs the block on the background dispatcher in a new scope from the application context, so
     * ordering between calls is not guaranteed.
     */
    fun dispatch(block: Function1<AnalyticsListener, Unit>) {
        CoroutineUtils.launch(
            ScopeFactory.create(AppComponents.instance.context),
            DispatcherProvider.background,
            null,
            ListenerBroadcast(block, null),
            2
        )
    }

    /**
     * Only the first SessionListener is asked; with none present the answer is false.
     */
    override fun hasPendingSession() = synchronized(pendingEvents) {
        pendingEvents.firstOrNull { it is SessionListener }
            ?.hasPendingSession() ?: false
    }

    /**
     * FlagCallback takes a kind number and a value; each number must stay paired with its own
     * method or events get mislabelled.
     */
    override fun trackFlag9(value: Boolean) = dispatch(FlagCallback(9, value))
    override fun trackEvent11(value: Event) = dispatch(LambdaDispatcher2(11, value))
    override fun trackSort0(sortedBy: SortOrder) = dispatch(SortAction(sortedBy, 0))
    override fun trackProductMessage(
        extendedInAppProduct: ProductLine,
        value: Int,
        message: String
    ) = dispatch(ProductMessageCallback(extendedInAppProduct, value, message))
    override fun trackFlag0(value: Boolean) = dispatch(FlagCallback(0, value))
    override fun trackFlag13(value: Boolean) = dispatch(FlagCallback(13, value))
    override fun trackFlag15(value: Boolean) = dispatch(FlagCallback(15, value))
    override fun trackFlag4(value: Boolean) = dispatch(FlagCallback(4, value))
    override fun trackAction24() = dispatch(ActionCallback(24))
    override fun trackFlag6(value: Boolean) = dispatch(FlagCallback(6, value))
    override fun trackTexts(title: String?, message: String?, isPurchasable: Boolean) =
        dispatch(TextsCallback(isPurchasable, title, message))

    override fun trackAction23() = dispatch(ActionCallback(23))
    override fun trackFlag2(value: Boolean) = dispatch(FlagCallback(2, value))
    override fun trackFlag14(value: Boolean) = dispatch(FlagCallback(14, value))
    override fun trackFlag8(value: Boolean) = dispatch(FlagCallback(8, value))
    override fun trackAction25() = dispatch(ActionCallback(25))
    override fun trackFlag5(value: Boolean) = dispatch(FlagCallback(5, value))
    override fun trackFlag24(value: Boolean) = dispatch(FlagCallback(24, value))
    /**
     * Step methods carry no payload; the number alone tells AnalyticsActionDispatcher which step
     * was reached.
     */
    override fun trackStep1() = dispatch(AnalyticsActionDispatcher(1))
    override fun trackRange(firstIndex: Int, lastIndex: Int) = dispatch(RangeApplier(firstIndex, lastIndex))
    override fun trackFlag20(value: Boolean) = dispatch(FlagCallback(20, value))
    override fun trackFragment0(fragment: ScreenFragment) = dispatch(FragmentAction(0, fragment))
    override fun trackStep10() = dispatch(AnalyticsActionDispatcher(10))
    override fun trackAction26() = dispatch(ActionCallback(26))
    override fun trackStep5() = dispatch(AnalyticsActionDispatcher(5))
    override fun trackProduct1(extendedInAppProduct: ProductLine) = dispatch(ProductCallback(extendedInAppProduct, 1))
    override fun trackEvent19(value: AdvertEvent) = dispatch(LambdaDispatcher2(19, value))
    override fun trackCode2(code: String) = dispatch(LambdaAdapter2(code, 2))
    /**
     * The failure's action and throwable go out together as one pair callback with kind 3.
     */
    override fun trackFailure(action: String, value: Throwable) = dispatch(PairCallback(action, 3, value))
    override fun trackEvent14(value: PriceCalculator) = dispatch(LambdaDispatcher2(14, value))
    override fun trackAction29() = dispatch(ActionCallback(29))
    override fun trackStep7() = dispatch(AnalyticsActionDispatcher(7))
    override fun trackText6(value: String?) = dispatch(LambdaAdapter2(value, 6))
    override fun trackFlag25(value: Boolean) = dispatch(FlagCallback(25, value))
    override fun trackTextPair(type: String?, messageId: String?) = dispatch(PairCallback(type, 4, messageId))
    override fun trackStep8() = dispatch(AnalyticsActionDispatcher(8))
    override fun trackEvent13(event: Event) = dispatch(LambdaDispatcher2(13, event))
    override fun trackFlag3(value: Boolean) = dispatch(FlagCallback(3, value))
    override fun trackFlag7(value: Boolean) = dispatch(FlagCallback(7, value))
    /**
     * Although not named track, this is sent through dispatch like the others, so it also runs in
     * the background.
     */
    override fun evaluateEligibility() = dispatch(ActionCallback(27))
    override fun trackFlag1(value: Boolean) = dispatch(FlagCallback(1, value))
    override fun trackStep0() = dispatch(AnalyticsActionDispatcher(0))
    /**
     * LambdaAdapter2 kinds 0 to 8 each mean a different string field; two methods sharing one kind
     * would merge their data.
     */
    override fun trackArpu(arpu: String) = dispatch(LambdaAdapter2(arpu, 7))
    override fun trackProduct3(extendedInAppProduct: ProductLine) = dispatch(ProductCallback(extendedInAppProduct, 3))
    override fun trackTitle(title: String) = dispatch(LambdaAdapter2(title, 5))
    override fun trackTask(taskName: String, value: Float) = dispatch(TaskCallback(taskName, value))
    override fun trackFlag17(value: Boolean) = dispatch(FlagCallback(17, value))
    override fun trackEvent16(value: Event) = dispatch(LambdaDispatcher2(16, value))
    override fun trackFlag21(value: Boolean) = dispatch(FlagCallback(21, value))
    override fun trackCodeFlag1(code: String, value: Boolean) = dispatch(CodeFlagCallback(1, code, value))
    override fun trackFragment1(fragment: ScreenFragment) = dispatch(FragmentAction(1, fragment))
    override fun trackEvent7(value: SessionEvent2) = dispatch(LambdaDispatcher2(7, value))
    override fun trackErrorCode(errorCode: String) = dispatch(LambdaAdapter2(errorCode, 1))
    override fun trackSort1(sortedBy: SortOrder) = dispatch(SortAction(sortedBy, 1))
    override fun trackEvent10(value: ScreenEvent) = dispatch(LambdaDispatcher2(10, value))
    override fun trackFlagPair1(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(1, first, second))

    override fun trackFlag12(value: Boolean) = dispatch(FlagCallback(12, value))
    override fun trackEvent17(value: Event) = dispatch(LambdaDispatcher2(17, value))
    override fun trackFrom(from: String) = dispatch(LambdaAdapter2(from, 4))
    /**
     * Activity reference is held by the launched coroutine until it finishes.
     */
    override fun trackActivity(value: Activity) = dispatch(LambdaDispatcher2(12, value))
    override fun trackAction28() = dispatch(ActionCallback(28))
    override fun handleEvent1(event: Event) = dispatch(EventCallback(event, 1))
    override fun trackFlag18(value: Boolean) = dispatch(FlagCallback(18, value))
    override fun trackText8(value: String?) = dispatch(LambdaAdapter2(value, 8))
    override fun trackEvent6(value: Event) = dispatch(LambdaDispatcher2(6, value))
    override fun trackFlagPair2(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(2, first, second))

    override fun trackStep9() = dispatch(AnalyticsActionDispatcher(9))
    override fun trackColor(color: String) = dispatch(LambdaAdapter2(color, 3))
    override fun trackCodeFlag0(code: String, value: Boolean) = dispatch(CodeFlagCallback(0, code, value))
    override fun trackFlagPair0(first: Boolean, second: Boolean) =
        dispatch(FlagPairCallback(0, first, second))

    override fun trackCount1(value: Int) = dispatch(IndexedCallback(value, 1))
    override fun trackProduct0(value: ProductLine) = dispatch(ProductCallback(value, 0))
    override fun trackStep3() = dispatch(AnalyticsActionDispatcher(3))
    override fun trackEvent15(event: DependencyHolder) = dispatch(LambdaDispatcher2(15, event))
    override fun trackCount0(value: Int) = dispatch(IndexedCallback(value, 0))
    override fun trackEvent20(event: Event) = dispatch(LambdaDispatcher2(20, event))
    override fun trackCode0(code: String) = dispatch(LambdaAdapter2(code, 0))
    override fun trackEvent18(value: EnumBase) = dispatch(LambdaDispatcher2(18, value))
    override fun trackFlag22(value: Boolean) = dispatch(FlagCallback(22, value))
    override fun handleEvent0(value: Event) = dispatch(EventCallback(value, 0))
    override fun trackFlag16(value: Boolean) = dispatch(FlagCallback(16, value))
    override fun trackEvent9(event: DependencyHolder) = dispatch(LambdaDispatcher2(9, event))
    override fun trackStep2() = dispatch(AnalyticsActionDispatcher(2))
    override fun trackFlag19(value: Boolean) = dispatch(FlagCallback(19, value))
    override fun trackCause(cause: String, first: Boolean, second: Boolean) =
        dispatch(CauseCallback(cause, first, second))

    override fun trackFlag10(value: Boolean) = dispatch(FlagCallback(10, value))
    override fun trackStep4() = dispatch(AnalyticsActionDispatcher(4))
    override fun trackProduct2(extendedInAppProduct: ProductLine) = dispatch(ProductCallback(extendedInAppProduct, 2))
    override fun trackStep6() = dispatch(AnalyticsActionDispatcher(6))
    override fun trackEvent8(event: InteractionEvent) = dispatch(LambdaDispatcher2(8, event))
    override fun trackFlag11(value: Boolean) = dispatch(FlagCallback(11, value))
    override fun trackFlag23(value: Boolean) = dispatch(FlagCallback(23, value))
}
