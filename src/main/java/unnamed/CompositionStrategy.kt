/*
 * Gathers many small behaviours into one class whose integer kind picks what each overridden
 * method returns. One instance can therefore act as a notification channel source, an equality
 * policy, a value converter, a Compose view composition strategy, a Firebase component factory or
 * an encoder setup. The companion holds preset instances for the kinds in use, Compose bias
 * alignment constants, and static helpers that build foreground styles and process details.
 * Methods that never read kind, such as installFor, rangeAt, configure and the WebView boundary
 * getters, behave the same for every instance.
 */
package unnamed

import androidx.compose.ui.BiasAlignment.Horizontal as HorizontalBias
import androidx.compose.ui.BiasAlignment.Vertical as VerticalBias
import androidx.compose.ui.BiasAlignment as BiasPoint

import androidx.compose.ui.graphics.Brush as FillBrush
import androidx.compose.ui.graphics.ShaderBrush as ShaderFill
import androidx.compose.ui.graphics.SolidColor as SolidFill
import androidx.compose.ui.platform.AbstractComposeView as ComposeHostView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ViewCompositionStrategy as ViewInstaller
import androidx.compose.ui.text.TextLayoutResult as TextLayoutData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.datatransport.cct.internal.AndroidClientInfo as DeviceInfo
import com.google.android.datatransport.cct.internal.AndroidClientInfo as DeviceInfoValue
import com.google.android.datatransport.cct.internal.BatchedLogRequest as ReportBatch
import com.google.android.datatransport.cct.internal.BatchedLogRequest as ReportBatchValue
import com.google.android.datatransport.cct.internal.ClientInfo
import com.google.android.datatransport.cct.internal.ClientInfo as ClientInfoValue
import com.google.android.datatransport.cct.internal.LogEvent as ReportEvent
import com.google.android.datatransport.cct.internal.LogEvent as ReportEventValue
import com.google.android.datatransport.cct.internal.LogRequest as ReportRequest
import com.google.android.datatransport.cct.internal.LogRequest as ReportRequestValue
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo as ConnectionInfo
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo as ConnectionInfoValue
import com.google.firebase.annotations.concurrent.Background as BackgroundExecutorTag
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutorTag
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified as QualifiedKey
import com.google.firebase.encoders.config.Configurator as EncoderSetup
import com.google.firebase.encoders.config.EncoderConfig
import com.google.firebase.encoders.config.EncoderConfig as EncoderRegistry

import android.app.ActivityManager
import android.content.Context
import java.util.ArrayList
import java.util.concurrent.Executor
import kotlin.NoWhenBranchMatchedException
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Kind is fixed at construction. Each method that switches on it sends any value not listed in its
 * when to the default branch, so an unexpected kind silently gets the default behaviour.
 */
open class CompositionStrategy(
    val kind: Int
) : kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, ChannelSource, MutationPolicy, ViewInstaller, SelectionBoundary, ValueConverter, WebViewProviderBridge, ComponentFactory<Any>, EncoderSetup, StringArraySource {

    /**
     * The preset instances are shared, and only their kind sets their behaviour. For example,
     * neverEqualPolicy (kind 15) makes equivalent always false, and messagesChannel (kind 16)
     * picks the messages group, channel and importance.
     */
    companion object {
        @JvmField val kind1 = CompositionStrategy(1)
        @JvmField val kind2 = CompositionStrategy(2)
        /**
         * Bias values follow the Compose convention: -1 is the start or top edge, 0 the centre and
         * 1 the end or bottom edge, so topStart places content in the top start corner.
         */
        @JvmField val topStart = BiasPoint(-1f, -1f)
        @JvmField val topCenter = BiasPoint(0f, -1f)
        @JvmField val centerStart = BiasPoint(-1f, 0f)
        @JvmField val center = BiasPoint(0f, 0f)
        @JvmField val centerEnd = BiasPoint(1f, 0f)
        @JvmField val bottomStart = BiasPoint(-1f, 1f)
        @JvmField val bottomCenter = BiasPoint(0f, 1f)
        @JvmField val bottomEnd = BiasPoint(1f, 1f)
        @JvmField val top = VerticalBias(-1f)
        @JvmField val centerVertically = VerticalBias(0f)
        @JvmField val bottom = VerticalBias(1f)
        @JvmField val start = HorizontalBias(-1f)
        @JvmField val centerHorizontally = HorizontalBias(0f)
        @JvmField val end = HorizontalBias(1f)
        @JvmField val kind4 = CompositionStrategy(4)
        @JvmField val kind5 = CompositionStrategy(5)
        @JvmField val kind6 = CompositionStrategy(6)
        @JvmField val kind7 = CompositionStrategy(7)
        @JvmField val kind8 = CompositionStrategy(8)
        @JvmField val kind9 = CompositionStrategy(9)
        @JvmField val kind10 = CompositionStrategy(10)
        @JvmField val kind11 = CompositionStrategy(11)
        /**
         * One shared empty array that stringValues returns for every instance.
         */
        @JvmField val emptyStrings = arrayOf<String>()
        @JvmField val modeOne = ModeValue(1)
        @JvmField val modeZero = ModeValue(0)
        @JvmField val kind14 = CompositionStrategy(14)
        @JvmField val neverEqualPolicy = CompositionStrategy(15)
        @JvmField val messagesChannel = CompositionStrategy(16)
        @JvmField val kind17 = CompositionStrategy(17)
        @JvmField val kind19 = CompositionStrategy(19)
        @JvmField val kind20 = CompositionStrategy(20)
        @JvmField val kind21 = CompositionStrategy(21)
        @JvmField val kind22 = CompositionStrategy(22)
        @JvmField val kind23 = CompositionStrategy(23)
        @JvmField val kind24 = CompositionStrategy(24)
        @JvmField val kind25 = CompositionStrategy(25)
        /**
         * Kind 26 compares values with == in equivalent and names itself StructuralEqualityPolicy
         * in toString.
         */
        @JvmField val structuralEqualityPolicy = CompositionStrategy(26)
        @JvmField val kind28 = CompositionStrategy(28)
        @JvmField val sharedDefaults = SharedDefaults()

        @JvmStatic
        fun foregroundStyleFor(brush: FillBrush?, alpha: Float): ForegroundStyle {
            var a: ForegroundStyle = ForegroundStyles.unspecified

            if (brush != null) {
                if (brush is SolidFill) {
                    var color = brush.value

                    // Alpha is applied only when it is a number below 1; NaN, or 1 and above,
                    // leaves the colour as is. For example, a colour at alpha 0.8 with alpha 0.5
                    // becomes alpha 0.4.
                    if (alpha.isNaN().not()
                        && !(alpha >= 1.0f)) {
                        color = Colors.withAlpha(Colors.alpha(color) * alpha, color)
                    }

                    // A colour equal to Colors.unspecified leaves the result as the unspecified
                    // style rather than a ColorForeground.
                    if (color != Colors.unspecified) {
                        a = ColorForeground(color)
                    }
                } else {
                    if (brush !is ShaderFill) {
                        throw NoWhenBranchMatchedException()
                    }
                    a = BrushForeground(brush, alpha)
                }
            }

            return a
        }

        @JvmStatic
        fun processDetails(processId: Int, importance: Int, flags: Int, processName: String): ProcessDetails {
            var importance = importance
            // bit 4 of the flags falls back to the default importance
            if ((flags and 4) != 0) {
                importance = 0
            }
            val zt = ProcessDetailsBuilder(5, false)
            if (processName == null) {
                throw NullPointerException("Null processName")
            }
            zt.processName = processName
            zt.pid = processId
            zt.importance = importance
            zt.defaultProcess = false

            return zt.build()
        }

        @JvmStatic
        fun runningProcesses(context: Context): ArrayList<ProcessDetails> {

            val uid = context.applicationInfo.uid
            val packageName = context.applicationInfo.processName

            val activityService = context.getSystemService(Context.ACTIVITY_SERVICE)
                    as? ActivityManager

            // runningAppProcesses can return null, so the code falls back to an empty list and
            // drops null entries before filtering by uid.
            val runningProcesses = (activityService?.runningAppProcesses
                ?: emptyList<ActivityManager.RunningAppProcessInfo>())
                .filterNotNull()

            val matchingProcesses = runningProcesses
                .filter { it.uid == uid }

            return matchingProcesses.mapTo(ArrayList(matchingProcesses.size)) {
                ProcessDetailsBuilder(5, false).apply {
                    processName = it.processName ?: throw NullPointerException("Null processName")
                    pid = it.pid
                    importance = it.importance
                    defaultProcess = it.processName == packageName
                }.build()
            }
        }

        @JvmField
        var webViewProviderFactory: ProviderFactory? = null
    }

    override fun stringValues(): Array<String> = emptyStrings

    /**
     * Kind 5 only casts the value to WrappedValue, kind 22 reads a byte from a ByteValue, and
     * every other kind reads the byte and widens it to Int. A value of the wrong type throws
     * ClassCastException.
     */
    override fun convert(o: Any?): Any? {
        return when (kind) {
            5 -> o as WrappedValue
            22 -> (o as ByteValue).readByte()
            else -> (o as ByteValue).readByte().toInt()
        }
    }

    /**
     * Kind 16 gets importance 1 and all other kinds get 5. groupId and channelId below split on
     * the same kind, so a messages instance gets a matching group, channel and importance.
     */
    override fun importance() = when (kind) {
        16 -> 1
        else -> 5
    }

    /**
     * Kind 15 reports false even for the same object; every other kind uses ==, so null is
     * equivalent to null.
     */
    override fun equivalent(o: Any?, other: Any?): Boolean {
        return when (kind) {
            15 -> false
            else -> o == other
        }
    }

    override fun groupId(): String {
        return when (kind) {
            16 -> "messagesGroup"
            else -> "whoIsInterestedGroup"
        }
    }

    override fun channelId(): String {
        return when (kind) {
            16 -> "com.ralletix.spareroomuk_messages"
            else -> "com.ralletix.spareroomuk_whoIsInterested"
        }
    }

    /**
     * An attached view must have a lifecycle owner in its view tree, or checkNotNull throws
     * IllegalStateException; the composition is then tied to that lifecycle and its disposer is
     * returned. A detached view instead gets an attach-state listener and a DisposeCallback over
     * the shared holder.
     */
    override fun installFor(view: ComposeHostView): () -> Unit = when {
        view.isAttachedToWindow -> {
            var owner = view.findViewTreeLifecycleOwner()
            checkNotNull(owner) { "View tree for $view has no ViewTreeLifecycleOwner" }
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(owner.lifecycle).installFor(view)
        }

        else -> {
            // The holder is handed to the listener before the listener is registered and is filled
            // with a ViewCallback afterwards, so the listener and the returned disposer read the
            // same slot.
            val onAttachListener = ValueHolder(0)
            val value = AttachListener2(view, onAttachListener, 1)
            view.addOnAttachStateChangeListener(value)
            onAttachListener.value = ViewCallback(view, 25, value)
            DisposeCallback(9, onAttachListener)
        }
    }

    /**
     * Finds the boundaries on each side of offset in the layout's input text and packs the start
     * and end into one Long with TextRanges.pack.
     */
    override fun rangeAt(layout: TextLayoutData, offset: Int): Long {
        with(layout) {
            val text = layoutInput.text.text
            return TextRanges.pack(NodeHelpers.findBoundaryStart(offset, text), NodeHelpers.findBoundaryEnd(offset, text))
        }
    }

    /**
     * Kind 10 looks up the executor qualified with the Background annotation, and every other kind
     * the one qualified with Blocking; both are wrapped in ExecutorWrapper. The cast throws
     * ClassCastException if the container returns something that is not an Executor.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            10 -> {
                val executor = container.get(
                    QualifiedKey(
                        BackgroundExecutorTag::class.java,
                        Executor::class.java
                    )
                ) as Executor

                return ExecutorWrapper(executor)
            }

            else -> {
                val executor = container.get(
                    QualifiedKey(
                        BlockingExecutorTag::class.java,
                        Executor::class.java
                    )
                ) as Executor

                return ExecutorWrapper(executor)
            }
        }
    }

    /**
     * Registers one shared encoder instance for each report type: batches, requests, client info,
     * Android device info, network connection info and log events. Each encoder is registered
     * under two class keys.
     */
    override fun configure(config: EncoderConfig<*>) {

        val adapter = ReportBatchEncoder.INSTANCE

        val registry = config as EncoderRegistry<*>

        registry.registerEncoder(ReportBatch::class.java, adapter)
        registry.registerEncoder(ReportBatchValue::class.java, adapter)

        val adapter2 = ReportRequestEncoder.INSTANCE

        registry.registerEncoder(ReportRequest::class.java, adapter2)
        registry.registerEncoder(ReportRequestValue::class.java, adapter2)

        val adapter3 = ClientInfoEncoder.INSTANCE

        registry.registerEncoder(ClientInfo::class.java, adapter3)
        registry.registerEncoder(ClientInfoValue::class.java, adapter3)

        val adapter4 = DeviceInfoEncoder.INSTANCE
        registry.registerEncoder(DeviceInfo::class.java, adapter4)
        registry.registerEncoder(DeviceInfoValue::class.java, adapter4)

        val adapter5 = ConnectionInfoEncoder.INSTANCE
        registry.registerEncoder(ConnectionInfo::class.java, adapter5)
        registry.registerEncoder(ConnectionInfoValue::class.java, adapter5)

        val eventEncoder = ReportEventEncoder.INSTANCE
        registry.registerEncoder(ReportEvent::class.java, eventEncoder)
        registry.registerEncoder(ReportEventValue::class.java, eventEncoder)
    }

    /**
     * Both WebView boundary getters throw UnsupportedOperationException for every kind.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Only kinds 26 and 15 have readable names; all others use the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> "StructuralEqualityPolicy"
            15 -> "NeverEqualPolicy"
            else -> super.toString()
        }
    }
}
