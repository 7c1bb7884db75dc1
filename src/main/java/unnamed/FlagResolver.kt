/*
 * An instance either resolves one configuration flag chosen by flagType through get() or unwraps a
 * ValueWrapper through transform(). The companion holds UI helpers for window insets, scaffold
 * nodes and line paths. get() switches on flagType, casts the matching config supplier's result to
 * its flags type, then reads one flag and returns it as a Boolean, Long, Int or String.
 * rememberWindowInsets keeps one InsetsHolder per View in a shared weak map, so repeated
 * compositions on the same view reuse it.
 */
package unnamed

import android.graphics.Path
import android.view.View
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import java.util.WeakHashMap

class FlagResolver(val flagType: Int) : ValueSupplier, ValueTransformer {
    /**
     * Sets flagType to 2, which matches no numbered get() branch, so get() reads
     * CollectionFlags.enabled; it also calls registry.require for RequiredComponent.
     */
    constructor(registry: ComponentRegistry) : this(2) {
        registry.require(RequiredComponent::class.java)
    }

    companion object {
        /**
         * Ignores i and s and returns insets of zero on every side.
         */
        fun createChip(i: Int, s: String): WindowInsets {
            InsetsHolder.holdersByView
            return WindowInsets(0, 0, 0, 0)
        }

        /**
         * Wraps i and s unchanged in a SystemInsets.
         */
        fun createLabel(i: Int, s: String): SystemInsets {
            InsetsHolder.holdersByView
            return SystemInsets(i, s)
        }

        @Composable
        fun rememberWindowInsets(): InsetsHolder {
            val view = LocalView.current as View
            val weakHashMap: WeakHashMap<Any, Any> = InsetsHolder.holdersByView
            // One holder per view, shared across compositions
            val holder = synchronized(weakHashMap) {
                val obj = weakHashMap.get(view)
                // The check and the insert share one lock, so concurrent callers for one view get
                // the same holder; weak keys let an entry go once its View is no longer strongly
                // reachable.
                if (obj == null) {
                    val created = InsetsHolder(view)
                    weakHashMap.put(view, created)
                    created
                } else obj as InsetsHolder
            }
            // The effect is keyed on the holder, so it is disposed and re-run only when a
            // different holder comes back for this view.
            DisposableEffect(holder, InsetsEffect(holder, 12, view))
            return holder
        }

        /**
         * Builds a UiNode with the top bar as a one-item list, or an empty list when none is
         * given. Content and footer are cast unchecked to GroupItem2 lists, so a wrong element
         * type fails only when that element is read. Progress and label are wrapped in
         * ProgressState and LabelEntry.
         */
        fun newScaffold(
            topBar: GroupItem2? = null,
            content: List<*> = emptyList<Any>(),
            footer: List<*> = emptyList<Any>(),
            event: AreaEvent? = null,
            showProgress: Boolean = false,
            label: String? = null,
            pullRefresh: PullRefreshConfig = PullRefreshConfig(14, false, false),
            scrollable: Boolean = false,
            edgeToEdge: Boolean = false
        ): UiNode {
            return UiNode(
                topBar?.let { listOf(it) } ?: emptyList(),
                content as List<GroupItem2>,
                footer as List<GroupItem2>,
                event,
                ProgressState(showProgress),
                LabelEntry(label),
                pullRefresh,
                scrollable,
                edgeToEdge
            )
        }

        /** A scaffold whose one-render [effect] rides as its event; UiNode has no field for [modified]. */
        fun newScaffold(topBar: GroupItem2?, content: List<*>, effect: AreaEvent?, modified: Boolean = false): UiNode =
            newScaffold(topBar, content, event = effect)

        /**
         * Like newScaffold, but takes a whole list of top-bar items, always passes a ProgressState
         * of false and passes edge-to-edge as false.
         */
        fun newTopBarScaffold(
            topBar: List<*>,
            content: List<*>,
            footer: List<*> = emptyList<Any>(),
            event: AreaEvent? = null,
            label: String? = null,
            pullRefresh: PullRefreshConfig = PullRefreshConfig(14, false, false),
            scrollable: Boolean = false
        ): UiNode {
            return UiNode(topBar as List<GroupItem2>, content as List<GroupItem2>, footer as List<GroupItem2>, event, ProgressState(false), LabelEntry(label), pullRefresh, scrollable, false)
        }

        /**
         * Returns a new Path holding one straight segment from (x1, y1) to (x2, y2).
         */
        fun createLinePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }
    }

    /**
     * Throws ClassCastException when o is not a ValueWrapper; otherwise returns its value, which
     * may be null.
     */
    override fun transform(o: Any): Any? {
        return (o as ValueWrapper).value
    }

    // Reads the configuration value selected by flagType
    override fun get(): Any {
        return when (flagType) {
            // Each branch first casts its supplier's result to the flags type, which throws
            // ClassCastException on a mismatch before any flag is read. Long flags such as this
            // one are returned as Long.
            6 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                val l = MeasurementFlags2.syncIntervalMillis.read() as Long
                l.javaClass
                l
            }

            7 -> {
                (BatchingConfig.supplier.get() as BatchingFlags).javaClass
                val b = BatchingFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            // Boolean flags from each config group are returned boxed as Any.
            8 -> {
                (ConsentConfig.supplier.get() as ConsentFlags).javaClass
                val b: Boolean = ConsentFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            // Long flags in count branches are narrowed with toInt, which keeps only the low 32
            // bits, so 4294967297 becomes 1.
            9 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxEventCount.read() as Long).toInt()
            }

            10 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxParamCount.read() as Long).toInt()
            }

            11 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                val l: Long = MeasurementFlags2.cacheExpiryMillis.read() as Long
                l.javaClass
                l
            }

            12 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                val l: Long = MeasurementFlags2.initialDelayMillis.read() as Long
                l.javaClass
                l
            }

            14 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                val l: Long = MeasurementFlags2.retryDelayMillis.read() as Long
                l.javaClass
                l
            }

            15 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxQueueSize.read() as Long).toInt()
            }

            16 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxRetryCount.read() as Long).toInt()
            }

            // Unlike the Long branches around it, this reads SchedulingConfig rather than
            // MeasurementConfig.
            17 -> {
                (SchedulingConfig.supplier.get() as SchedulingFlags).javaClass
                val l: Long = SchedulingFlags.intervalMillis.read() as Long
                l.javaClass
                l
            }

            18 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxBatchSize.read() as Long).toInt()
            }

            19 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxNameLength.read() as Long).toInt()
            }

            20 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxValueLength.read() as Long).toInt()
            }

            // String flags are returned exactly as read, with no conversion.
            21 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                MeasurementFlags2.uploadPath.read() as String
            }

            22 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                MeasurementFlags2.configPath.read() as String
            }

            23 -> {
                (SessionConfig.supplier.get() as SessionFlags).javaClass
                val b: Boolean = SessionFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            24 -> {
                (UploadConfig.supplier.get() as UploadFlags).javaClass
                val b: Boolean = UploadFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            25 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                MeasurementFlags2.endpointScheme.read() as String
            }

            26 -> {
                (AudienceConfig.supplier.get() as AudienceFlags).javaClass
                val b: Boolean = AudienceFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            27 -> {
                (DiagnosticsConfig.supplier.get() as DiagnosticsFlags).javaClass
                val b: Boolean = DiagnosticsFlags.enabled.read() as Boolean
                b.javaClass
                b
            }

            28 -> {
                (MeasurementConfig.supplier.get() as MeasurementFlags2).javaClass
                (MeasurementFlags2.maxUserPropertyCount.read() as Long).toInt()
            }

            else -> {
                (CollectionConfig.supplier.get() as CollectionFlags).javaClass
                // Reached for flagType 13, for any value below 6 such as the 2 set by the
                // secondary constructor, and for any value above 28.
                val b: Boolean = CollectionFlags.enabled.read() as Boolean
                b.javaClass
                b
            }
        }
    }
}
