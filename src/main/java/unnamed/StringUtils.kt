/*
 * Holds one class whose fixed integer mode picks behaviour in the two methods that read it, plus a
 * companion of shared per-mode instances and static helpers for system bar colours, postcode
 * checks and locale number formatting. Instance methods turn DataStore preferences to and from
 * protocol buffer bytes, drive a text field indicator from one Compose transition, gather press,
 * hover and focus state, convert Retrofit response bodies and build executor wrappers from a
 * Firebase component container. Only convert and create read mode; the other interface methods
 * return fixed values or delegate. Instances hold no mutable state, so the shared companion
 * instances can be reused.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.remember
import androidx.core.view.SoftwareKeyboardControllerCompat
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import android.os.Build
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.PreferenceMap as PreferenceMapProto
import androidx.datastore.preferences.PreferencesProto.StringSet as StringSetProto
import androidx.datastore.preferences.PreferencesProto.Value as PreferenceValueProto
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.core.MutablePreferences as MutablePrefs
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.ralletix.spareroomuk.R
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Collections
import java.util.concurrent.Executor
import okhttp3.ResponseBody as HttpBody
import retrofit2.Converter

/**
 * mode is set once at construction and is read only by convert and create.
 */
class StringUtils
    (@JvmField val mode: Int) : CountProvider, PreferencesMigrationSource, CancelHandle, StoreResetter,
    InteractionStateFactory, Converter<Any?, Any?>, com.google.firebase.components.ComponentFactory<Any?>, kotlin.coroutines.CoroutineContext.Key<Nothing>, ItemIndexer, ItemComparer,
    ItemAccessor {

    // The flag is ignored and mode becomes 26, which takes the else branch of both convert (body
    // text) and create (the Blocking executor).
    constructor(flag: Boolean) : this(26)

    // Each field is one shared instance built when the companion loads. MODE_28_ALT is a
    // ProtoKeyDispatcher, not a StringUtils.
    companion object {
        @JvmField
        val MODE_0 = StringUtils(0)

        @JvmField
        val MODE_1 = StringUtils(1)

        @JvmField
        val MODE_2 = StringUtils(2)

        @JvmField
        val MODE_3 = StringUtils(3)

        @JvmField
        val MODE_4: StringUtils = StringUtils(4)

        @JvmField
        val MODE_5 = StringUtils(5)

        @JvmField
        val MODE_6 = StringUtils(6)

        @JvmField
        val MODE_7 = StringUtils(7)

        @JvmField
        val MODE_8 = StringUtils(8)

        @JvmField
        val MODE_9 = StringUtils(9)

        @JvmField
        val MODE_10 = StringUtils(10)

        @JvmField
        val MODE_11: StringUtils = StringUtils(11)

        @JvmField
        val MODE_13 = StringUtils(13)

        @JvmField
        val MODE_14 = StringUtils(14)

        @JvmField
        val MODE_15: StringUtils = StringUtils(15)

        @JvmField
        val MODE_16 = StringUtils(16)

        @JvmField
        val MODE_17 = StringUtils(17)

        @JvmField
        val MODE_18 = StringUtils(18)

        @JvmField
        val MODE_19 = StringUtils(19)

        @JvmField
        val MODE_20 = StringUtils(20)

        @JvmField
        val MODE_22 = StringUtils(22)

        @JvmField
        val MODE_23 = StringUtils(23)

        @JvmField
        val MODE_24 = StringUtils(24)

        @JvmField
        val MODE_25 = StringUtils(25)

        @JvmField
        val MODE_27 = StringUtils(27)

        @JvmField
        val MODE_28 = StringUtils(28)

        @JvmField
        val MODE_28_ALT = ProtoKeyDispatcher(28)

        @JvmStatic
        fun applyThemeColors(activity: BaseToolbarActivity, statusBarColor: Int) {
            // Android Q and later use the white_to_swamp colour and earlier versions use swamp.
            // Icons are made light only when the activity is not in dark mode.
            val color = if (AndroidUtils.isAndroidQOrLater()) R.color.white_to_swamp else R.color.swamp
            applyWindowColors(
                activity,
                statusBarColor = statusBarColor,
                navigationBarColor = AndroidUtils.resolveColor(activity, color),
                lightIcons = !ViewUtils.isDarkMode(activity),
                dividerColor = AndroidUtils.resolveColor(activity, R.color.alto_to_outer_space)
            )
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun applyWindowColors(
            activity: BaseToolbarActivity,
            statusBarColor: Int,
            navigationBarColor: Int,
            lightIcons: Boolean,
            dividerColor: Int
        ) {
            // A null window returns without changing anything.
            val window = activity.window ?: return
            // Turning off decor fitting lets content draw behind the system bars, so the bar
            // colours set next show over it.
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = statusBarColor
            window.navigationBarColor = navigationBarColor
            // The light-bar controller and the divider colour are applied only on Q and later.
            // navigationBarDividerColor needs API 28, which this guard covers.
            if (AndroidUtils.isAndroidQOrLater()) {
                val decorView = window.decorView
                val viewHolder = SoftwareKeyboardControllerCompat(decorView)
                val controller: InsetsControllerBase
                // API 30 and later wrap the platform insets controller and then assign the window
                // to it. Older versions use the legacy controller built from the window.
                if (Build.VERSION.SDK_INT >= 30) {
                    val modernController = InsetsControllerApi30(window.insetsController, viewHolder)
                    controller = modernController
                    modernController.window = window
                } else {
                    controller = InsetsControllerLegacy(window, viewHolder)
                }
                controller.setLightSystemBars(lightIcons)
                window.navigationBarDividerColor = dividerColor
                SystemBarsHelper.finishWindowSetup(window)
            }
        }

        @JvmStatic
        fun areEqual(first: String?, second: String?): Boolean = first == second

        @JvmStatic
        fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

        // Both patterns must match the whole string, letters in any case. "E1 6AN" passes as 1
        // letter, 1 digit, a space, 1 digit and 2 letters. "12345" passes as digits only, and
        // "123456" fails.
        @JvmStatic
        fun isPostcode(value: String): Boolean =
            Regex("(?i)[A-Z]{1,2}\\d{1,2}\\s?\\d{1,2}[A-Z]{1,2}").matches(value) || Regex("\\d{1,5}").matches(value)

        // Counts above 1000 are capped, so 1500 gives the formatted 1000 plus "+", such as
        // "1,000+" in an English locale. Exactly 1000 stays "1,000".
        @JvmStatic
        fun formatCappedCount(count: Int): String =
            when (count > 1000) {
                true -> formatInteger(1000) + "+"
                false -> formatInteger(count)
            }

        // Text that does not parse as a double gives null. toLong truncates toward zero, so
        // "12.345" becomes 1234.5 and then 1234. "-1.5" becomes -150.
        @JvmStatic
        fun parsePenceValue(rawValue: String): Long? = rawValue.toDoubleOrNull()?.toBigDecimal()?.multiply(BigDecimal.valueOf(100))?.toLong()

        @JvmStatic
        fun createDefaultStyle(): LinearProgressItem = LinearProgressItem(R.color.pizzaz_to_carrot_orange, StrokeWidths.THIN)

        @JvmStatic
        fun formatPercentage(completed: Int, total: Int): String {
            // A zero total gives 0% instead of dividing by zero. For example, 1 of 3 gives
            // 33.333…, which formats as "33.33%".
            val percentage = if (total == 0) 0F else (completed.toFloat() / total * 100)
            return formatDecimal(percentage.toDouble()) + "%"
        }

        @JvmStatic
        fun formatDecimal(percentage: Double): String {
            // The format uses the default locale's digits and separators. It keeps up to two
            // decimals with HALF_UP rounding and drops trailing zeros, so 0.125 gives "0.13" and
            // 3.0 gives "3".
            val formatter = NumberFormat.getNumberInstance() // auto locale
            formatter.roundingMode = RoundingMode.HALF_UP
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = 2
            return formatter.format(percentage)
        }

        @JvmStatic
        fun formatInteger(integer: Int): String = NumberFormat.getNumberInstance().format(integer).orEmpty()
    }

    // Proto parse failures are rethrown as CorruptionException. Each entry's value case picks the
    // typed value stored under its name, and a null or unset case aborts the whole read with
    // CorruptionException.
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun readPreferences(input: FileInputStream): MutablePrefs {
        val preferencesProto = try {
            PreferenceMapProto.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }

        // setUnchecked needs an unfrozen instance, so the map is filled before any freezing.
        val mutablePreferences = MutablePrefs(startFrozen = false)
        mutablePreferences.checkNotFrozen()

        val preferencesMap = preferencesProto.getPreferencesMap()
        for (entry in preferencesMap.entries) {
            val key = entry.key as String
            val value = entry.value as PreferenceValueProto
            val valueCase = value.valueCase
            when (valueCase) {
                null -> throw CorruptionException("Value case is null.")
                ValueCase.BOOLEAN -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getBoolean())
                ValueCase.FLOAT -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getFloat())
                ValueCase.DOUBLE -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getDouble())
                ValueCase.INTEGER -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getInteger())
                ValueCase.LONG -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getLong())
                ValueCase.STRING -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getString())
                // The repeated strings become a Set, so duplicates in the stored list collapse to
                // one entry.
                ValueCase.STRING_SET -> mutablePreferences.setUnchecked(PreferenceKey<Any>(key), value.getStringSet().getStringsList().toSet())
                ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.")
            }
        }

        // The filled entries are copied into a new instance created with startFrozen true, so the
        // returned preferences start frozen.
        val unmodifiablePreferences = Collections.unmodifiableMap(mutablePreferences.preferencesMap)
        return MutablePrefs(unmodifiablePreferences.toMutableMap(), true)
    }

    @Throws(IOException::class)
    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
    fun writePreferences(data: Any, output: DelegatingOutputStream): Unit {
        val preferences = Collections.unmodifiableMap((data as MutablePrefs).preferencesMap)
        val preferencesBuilder = PreferenceMapProto.newBuilder()
        for (entry in preferences.entries) {
            val key = entry.key as PreferenceKey<*>
            val value = entry.value
            val name = key.name
            val protoValue: PreferenceValueProto
            if (value is Boolean) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setBoolean(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value is Float) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setFloat(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value is Double) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setDouble(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value is Int) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setInteger(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value is Long) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setLong(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else if (value is String) {
                val valueBuilder = PreferenceValueProto.newBuilder()
                valueBuilder.setString(value)
                protoValue = valueBuilder.build() as PreferenceValueProto
            } else {
                if (value !is Set<*>) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " +
                            "${value!!::class.java.name}"
                    )
                }
                val valueBuilder = PreferenceValueProto.newBuilder()
                val stringSetBuilder = StringSetProto.newBuilder()
                stringSetBuilder.addAllStrings(value as Iterable<String>)
                valueBuilder.setStringSet(stringSetBuilder)
                protoValue = valueBuilder.build() as PreferenceValueProto
            }
            // The builder copies on write, so a message already returned by build() is not altered.
            preferencesBuilder.putPreferences(name, protoValue)
        }

        val message: PreferenceMapProto = preferencesBuilder.build() as PreferenceMapProto
        val serializedSize = message.serializedSize
        // The encoder buffer is the message size capped at 4096 bytes, so a 100-byte message gets
        // a 100-byte buffer and a 10,000-byte message streams through 4096 bytes.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val encoder = CodedOutputStream.newInstance(output, bufferSize)
        message.writeTo(encoder)
        // Without this flush, bytes still held in the encoder buffer would never reach the output.
        encoder.flush()
        return Unit
    }

    // One transition keyed on the input phase drives three float values and two colours. Their
    // current values go to the drawer on each recomposition.
    @Composable
    fun drawTextFieldIndicator(
        state: InputPhase,
        focusedColor: Long,
        unfocusedColor: Long,
        toState: TriFunction,
        isError: Boolean,
        drawer: IndicatorDrawer,
        composer: UiComposer,
        changed: Int
    ) {
        val inputState = updateTransition(state, "TextFieldInputState")
        // Ordinals 0 and 2 keep full scale, and ordinal 1 scales to zero. Start and end values
        // come from the current and target phases, so the tween runs between them.
        // Every tween in this function lasts 150 ms.
        val anim1 = inputState.animateFloat({ tween(150) }) { phase ->
            when (phase.ordinal) {
                0 -> 1.0f
                1 -> 0.0f
                2 -> 1.0f
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // No spec is passed here, so this value uses the transition's default spring rather than
        // the 150 ms tween. It reaches zero at ordinal 2, and at ordinal 1 only when isError is
        // true.
        val anim2 = inputState.animateFloat { phase ->
            when (phase.ordinal) {
                0 -> 1.0f
                1 -> if (!isError) 1.0f else 0.0f
                2 -> 0.0f
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Matches anim2 at ordinals 0 and 1 but returns to full value at ordinal 2.
        val anim3 = inputState.animateFloat({ tween(150) }) { phase ->
            when (phase.ordinal) {
                0 -> 1.0f
                1 -> if (!isError) 1.0f else 0.0f
                2 -> 1.0f
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Ordinal 0 targets the focused colour and every other phase the unfocused one. The Long
        // is taken as the packed bits of a Compose Color.
        val anim4 = inputState.animateColor({ tween(150) }) { phase ->
            Color((if (phase.ordinal == 0) focusedColor else unfocusedColor).toULong())
        }
        // The target colour for each phase comes from toState, and its result must be a Color or
        // the cast throws.
        val anim5 = inputState.animateColor({ tween(150) }) { phase ->
            toState.apply(phase, currentComposer, 0) as Color
        }
        // The drawer takes anim1, both colours, then anim2 and anim3, so its parameter order must
        // match this call.
        drawer.draw(
            anim1.value,
            anim4.value,
            anim5.value,
            anim2.value,
            anim3.value,
            currentComposer,
            0
        )
    }

    @Composable
    override fun collectState(r: InteractionStream, u: UiComposer): InteractionStateHolder {
        // The three boolean states start false and are remembered for the composition.
        val pressed = r.collectIsPressedAsState()
        val hovered = r.collectIsHoveredAsState()
        val focused = r.collectIsFocusedAsState()
        // The snapshot is rebuilt only when r changes.
        return remember(r) { InteractionStateSnapshot(pressed, hovered, focused) }
    }

    // The count is fixed at 3, and count() returns the same value.
    override fun getCount(): Int {
        return 3
    }

    override fun count(): Int = getCount()

    // getItem, indexOf and areSame give fixed answers (null, -1 and false) whatever is passed.
    override fun getItem(i: Int): Any? {
        return null
    }

    // The name is the fixed package prefix followed by the same text that getNameSuffix returns.
    override fun getPreferencesName(): String {
        return "com.ralletix.spareroomuk_advicePromosTips"
    }

    // Cancelling does nothing.
    override fun cancel() {
    }

    override fun indexOf(o: Any?): Int {
        return -1
    }

    override fun reset(ba: ClearableStore) {
        // Resetting only delegates to the store's clear.
        ba.clear()
    }

    // Mode 0 calls toString on any non-null value. Mode 5 buffers the body and closes it in
    // finally, even when buffering throws. Mode 6 closes and discards the body and returns null.
    // Mode 22 gives true only for "true" in any case. Mode 23 throws NumberFormatException on text
    // that is not a float. Every other mode returns the body text, which OkHttp's string() reads
    // fully and closes.
    override fun convert(o: Any?): Any? {
        when (mode) {
            0 -> {
                return o!!.toString()
            }
            5 -> {
                val ak = o as HttpBody
                try {
                    return bufferBody(ak)
                } finally {
                    ak.close()
                }
            }
            6 -> {
                val akObj = o as HttpBody
                akObj.close()
                return null
            }
            22 -> {
                val vnObj = o as HttpBody
                return java.lang.Boolean.valueOf(vnObj.string())
            }
            23 -> {
                val vnObj = o as HttpBody
                return java.lang.Float.valueOf(vnObj.string())
            }
            else -> {
                val vnObj = o as HttpBody
                return vnObj.string()
            }
        }
    }

    override fun getNameSuffix(): String {
        return "_advicePromosTips"
    }

    override fun areSame(o: Any?, o1: Any?): Boolean {
        return false
    }

    override fun create(vs: ComponentContainer): Any? {
        // Mode 10 wraps the executor bound under Background. Every other mode wraps
        // the one under Blocking.
        when (mode) {
            10 -> {
                val o = vs.get(QualifiedKey(
                    Background::class.java,
                    Executor::class.java
                ))
                // Each call looks up the executor again and returns a new wrapper around it. The
                // cast throws if the bound object is not an Executor.
                val executor = o as Executor
                return ExecutorWrapper(executor)
            }
            else -> {
                val o = vs.get(QualifiedKey(
                    Blocking::class.java,
                    Executor::class.java
                ))
                val executor = o as Executor
                return ExecutorWrapper(executor)
            }
        }
    }
}
