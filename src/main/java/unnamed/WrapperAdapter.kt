/*
 * Bundles many unrelated adapters in one class: a constructor stores an object in target, and each
 * method that uses it casts target to the one type it needs, such as a keyset builder, a content
 * info builder, a lazy list state, a coordinator layout or a parcel. Calling a method whose cast
 * does not match the stored target throws ClassCastException, so callers must pick the constructor
 * that fits the methods they will call. The kind field is read only by construct(). lastInsets and
 * drawStatusBarBackground are used only by onApplyWindowInsets, and the synchronized keyset
 * methods share this object's lock.
 */
package unnamed

import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import android.content.ClipData
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.SparseArray
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.core.view.ContentInfoCompat
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.Fragment
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.Registry
import com.google.crypto.tink.internal.Util
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.Keyset
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.nimbusds.jose.util.ByteUtils
import com.nimbusds.jose.util.IntegerUtils

import com.google.gson.JsonIOException
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.Objects

import javax.crypto.spec.SecretKeySpec

class WrapperAdapter : ObjectConstructor<Any?>, ContentInfoBuilderApi, ZoomBounds, StateRestorer, OnApplyWindowInsetsListener, ProviderPolicy, ActivityResultCallback<ActivityResult>, KeyCommandMapper {
    val kind: Int
    /**
     * Assigned only in the constructors; each method that uses it casts it to its own expected
     * type.
     */
    var target: Any? = null

    /** The coordinator layout kind's last insets and whether it draws a status bar background. */
    private var lastInsets: WindowInsetsWrapper? = null
    private var drawStatusBarBackground = false

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, and the flag argument is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(cipherManager: ActionButtonBinding) {
        kind = 12
        val analyticsTracker = AnalyticsEventBus
        target = cipherManager
    }

    /**
     * Picks a default target by kind: 8 gets an empty ArrayList, 21 an empty SparseArray sized 10,
     * 14 the ServiceComponent from the shared registry, 17 null, and every other kind a
     * ValueHolder made with 27.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            8 -> ArrayList<Any?>()
            14 -> ServiceRegistry.shared.get(ServiceComponent::class.java)
            17 -> null
            21 -> SparseArray<Any?>(10)
            else -> ValueHolder(27)
        }
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(18, null) {
        target = GestureDetector(context, listener, null)
    }

    /**
     * Uses kind 4 with a platform ContentInfo.Builder, which setFlags, setExtras and setLinkUri
     * fill and build2 converts.
     */
    constructor(data: ClipData, flags: Int) : this(4, null) {
        target = ContentInfo.Builder(data, flags)
    }

    /**
     * Linear scan of the key list in the keyset builder held in target; it shares the lock with
     * the other keyset methods, so no key is added during the scan.
     */
    @Synchronized
    fun containsKeyId(keyId: Int): Boolean {
        for (key in Collections.unmodifiableList((target as Keyset.Builder).keyList)) {
            if (key.keyId == keyId) {
                return true
            }
        }
        return false
    }

    fun flush() {
        (target as Fragment).childFragmentManager.executePendingTransactions()
    }

    /**
     * Builds the platform ContentInfo from the builder and wraps it as a ContentInfoCompat, so the
     * setters must be called before this.
     */
    override fun build2(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat(((target as ContentInfo.Builder)).build())
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {}

    /**
     * Returns the camera's maximum digital zoom, clamped to at least 1.0: a missing value or 0.5
     * gives 1.0, while 4.0 is returned unchanged.
     */
    override fun getMaxDigitalZoom(): Float {
        val maxZoom = (target as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
            ?: return 1.0F
        if (maxZoom < 1.0F) {
            return 1.0F
        }
        return maxZoom
    }

    override fun setExtras(bundle: Bundle) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    override fun onResult(options: Camera2ImplConfig.Builder) {}

    override fun setLinkUri(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun getMinZoomRatio(): Float {
        return 1.0F
    }

    /**
     * Logs an event through the AnalyticsConnector held in target, passing the bundle as its
     * parameters.
     */
    override fun restoreState(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    override fun onReset() {}

    /**
     * Takes the oldest pending launch record and forwards the result code and data, with the
     * record's request code, to the fragment found by its who value. The record is removed even
     * when no fragment matches, and the result is then dropped.
     */
    override fun onActivityResult(value: ActivityResult) {
        val result = value
        val manager = target as ScreenManager
        val launch = manager.pendingLaunches.pollFirst() as LaunchRecord?
        if (launch != null) {
            val who = launch.who
            val fragment = manager.store.findByWho(who)
            if (fragment != null) {
                fragment.onActivityResult(launch.requestCode, result.resultCode, result.data)
            }
        }
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    /**
     * Creates key data from the template through the registry, gives it a fresh unused id and
     * appends it to the keyset builder. The lock is reentrant, so the nested synchronized calls in
     * createKey do not block.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun addNewKey(template: KeyTemplate) {
        val key = createKey(Registry.newKeyData(template), template.outputPrefixType)
        val builder = target as Keyset.Builder
        builder.addKey(key)
    }

    /**
     * Tries the three named providers in a fixed order, skipping any that are not installed, and
     * returns the first engine instance obtained. If every attempt fails, the first error becomes
     * the cause, and that cause is null when none of the providers is installed.
     */
    @Throws(GeneralSecurityException::class)
    override fun newCipher(algorithm: String): Any? {
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val list = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                list.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in list) {
            try {
                return (target as EngineWrapper<*>).getInstance(algorithm, provider)
            } catch (error: Exception) {
                if (firstError == null) {
                    firstError = error
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    /**
     * Estimates the scroll distance to the item at index: the average visible item size (integer
     * division) plus spacing, times the index distance from the first visible item, plus delta
     * capped at one average item, minus the current scroll offset. With sizes 100, 120 and 110,
     * spacing 10, first visible item 2 at offset 30, index 5 and delta -50: 330/3 + 10 = 120, 120
     * * 3 = 360, minus 50 gives 310, minus 30 gives 280. Needs at least one visible item, because
     * the total is divided by the count.
     */
    fun computeOffset(index: Int, delta: Int): Float {
        val state = target as LazyListState
        val layoutInfo = state.layoutInfo
        val items = layoutInfo.visibleItemsInfo
        val size = items.size
        var totalSize = 0
        for (i in 0 until size) {
            totalSize += (items[i] as LazyListItemInfo).size
        }
        // average item size plus the spacing between items
        val averageSize = totalSize / items.size + layoutInfo.mainAxisItemSpacing
        val indexDelta = index - state.firstVisibleItemIndex
        val min = Math.min(Math.abs(delta), averageSize)
        return (averageSize * indexDelta).toFloat() + (if (delta < 0) min * -1 else min) - state.firstVisibleItemScrollOffset
    }

    /**
     * The modifier checks are ordered so that Shift+Ctrl wins over Ctrl alone and Ctrl wins over
     * Shift, and Alt counts only when neither is held. A modifier branch whose key matches nothing
     * leaves command at 0.
     */
    override fun mapKeyCode(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        if (shiftPressed && event.isCtrlPressed) {
            val key = KeyCodes.keyFromCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyConstants.directionLeft)) {
                command = 35
            } else if (KeyMatcher.matches(key, KeyConstants.directionRight)) {
                command = 36
            } else if (KeyMatcher.matches(key, KeyConstants.directionUp)) {
                command = 38
            } else if (KeyMatcher.matches(key, KeyConstants.directionDown)) {
                command = 37
            }
        } else if (event.isCtrlPressed) {
            val key = KeyCodes.keyFromCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyConstants.directionLeft)) {
                command = 4
            } else if (KeyMatcher.matches(key, KeyConstants.directionRight)) {
                command = 3
            } else if (KeyMatcher.matches(key, KeyConstants.directionUp)) {
                command = 6
            } else if (KeyMatcher.matches(key, KeyConstants.directionDown)) {
                command = 5
            } else if (KeyMatcher.matches(key, KeyConstants.letterH)) {
                command = 20
            } else if (KeyMatcher.matches(key, KeyConstants.delete)) {
                command = 23
            } else if (KeyMatcher.matches(key, KeyConstants.backspace)) {
                command = 22
            } else if (KeyMatcher.matches(key, KeyConstants.backslash)) {
                command = 43
            }
        } else if (event.isShiftPressed) {
            val key = KeyCodes.keyFromCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyConstants.moveHome)) {
                command = 41
            } else if (KeyMatcher.matches(key, KeyConstants.moveEnd)) {
                command = 42
            }
        } else if (event.isAltPressed) {
            val key = KeyCodes.keyFromCode(event.keyCode)
            if (KeyMatcher.matches(key, KeyConstants.backspace)) {
                command = 24
            } else if (KeyMatcher.matches(key, KeyConstants.delete)) {
                command = 25
            }
        }
        // 0 means no match here, so the wrapped mapper decides
        return if (command == 0) (target as KeyCommandMapper).mapKeyCode(event) else command
    }

    /**
     * Works only when the insets differ from the last ones seen, so repeated equal insets are
     * returned unchanged without a relayout. A positive top inset turns on the status bar
     * background flag.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val layout = target as CoordinatorLayout
        var insets = windowInsets
        if (!Objects.equals(lastInsets, insets)) {
            lastInsets = insets
            val top = insets.systemWindowInsetTop
            val hasTopInset = top > 0
            drawStatusBarBackground = hasTopInset
            // Drawing is switched off only when there is neither a top inset to paint behind nor a
            // background.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!insets.isConsumed) {
                val childCount = layout.childCount
                var i = 0
                while (i < childCount) {
                    val childAt = layout.getChildAt(i)
                    val viewRegistry = ViewHelper.animators
                    // Children that fit system windows and have a behavior get the insets in child
                    // order, each seeing what the previous one left, and the loop stops once the
                    // insets are consumed.
                    if (childAt.fitsSystemWindows) {
                        val behavior = (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior
                        if (behavior != null) {
                            insets = behavior.onApplyWindowInsets(layout, childAt, insets)
                            if (insets.isConsumed) {
                                break
                            }
                        }
                    }
                    i++
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Draws random ids until one is not yet in the keyset, then builds an enabled key. The prefix
     * is checked only after an id has been drawn, and an unknown prefix throws.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createKey(keyData: KeyData, prefix: OutputPrefixType): Keyset.Key {
        var keyId: Int
        // draw random ids until one is not used in the keyset yet
        do {
            keyId = Util.randKeyId()
        } while (containsKeyId(keyId))
        if (prefix == OutputPrefixType.UNKNOWN_PREFIX) {
            throw GeneralSecurityException("unknown output prefix type")
        }
        val builder = Keyset.Key.newBuilder()
        builder.setKeyData(keyData)
        builder.setKeyId(keyId)
        builder.setStatus(KeyStatusType.ENABLED)
        builder.setOutputPrefixType(prefix)
        return builder.build()
    }

    /**
     * Builds an instance according to kind: 1 allocates the class in target without running any
     * constructor, 2 makes an empty EnumSet, and any other kind calls the no-argument Constructor
     * in target. Failures surface as RuntimeException or JsonIOException.
     */
    override fun construct(): Any? {
        when (kind) {
            1 -> {
                val type = target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (error: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        error,
                    )
                }
            }
            2 -> {
                val enumSetType = target as Type
                // The type must be parameterized with a plain class as its first argument;
                // EnumSet<Color> passes, while a raw EnumSet or a wildcard or type-variable
                // argument throws JsonIOException.
                if (enumSetType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
                }
                val elementType = enumSetType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
                }
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (error: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", error)
                } catch (error: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        error.cause,
                    )
                } catch (error: IllegalAccessException) {
                    val filter = ReflectionAccessFilter.BLOCK_INACCESSIBLE_JAVA
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        error,
                    )
                }
            }
        }
    }

    /**
     * Derives a 256-bit AES key by hashing the counter bytes, the shared key and the concatenated
     * info fields with SHA-256. It uses the provider stored in target's ValueHolder when one is
     * set and the default lookup when it is null.
     */
    @Throws(JOSEException::class)
    fun deriveKey(
        sharedKey: SecretKeySpec,
        algorithmId: ByteArray,
        partyUInfo: ByteArray,
        partyVInfo: ByteArray,
        suppPubInfo: ByteArray,
        suppPrivInfo: ByteArray,
    ): SecretKeySpec {
        val otherInfo = ByteUtils.concat(algorithmId, partyUInfo, partyVInfo, suppPubInfo, suppPrivInfo)
        val stream = ByteArrayOutputStream()
        val provider = (target as ValueHolder).value as Provider?
        val digest: MessageDigest
        try {
            digest = if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (error: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: " + error.message, error)
        }
        // counter-based rounds of hash(counter || key || otherInfo) until 256 bits are covered
        var counter = 1
        while (true) {
            val digestBits = digest.digestLength * 8L
            val bitLength = digestBits.toInt()
            // The digest size in bits is computed as a long and must fit in an int, otherwise
            // IntegerOverflowException is thrown.
            if (bitLength.toLong() != digestBits) {
                throw IntegerOverflowException()
            }
            // The number of rounds is 256 divided by the digest bits, rounded up; with SHA-256
            // that is 511/256 = 1, so one round runs and the loop ends when counter reaches 2.
            if (counter > (bitLength + 255) / bitLength) {
                break
            }
            digest.update(IntegerUtils.toBytes(counter))
            digest.update(sharedKey.encoded)
            if (otherInfo != null) {
                digest.update(otherInfo)
            }
            try {
                stream.write(digest.digest())
                counter++
            } catch (error: IOException) {
                throw JOSEException("Couldn't write derived key: " + error.message, error)
            }
        }
        val derived = stream.toByteArray()
        // Output longer than 32 bytes is cut to its first 32 bytes, and exactly 32 bytes are used
        // as they are.
        return if (derived.size == 32) SecretKeySpec(derived, "AES") else SecretKeySpec(ByteUtils.subArray(derived, 0, 32), "AES")
    }

    /**
     * Encodes value with an encoder built from the builder in target. A null value throws
     * NullPointerException, and on IOException the text written so far is returned.
     */
    fun toJson(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as JsonDataEncoderBuilder
            config.build().encode(value!!, writer)
            writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    fun writeByte2(b: Byte) {
        (target as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (target as Parcel).writeFloat(f)
    }

    /**
     * Writes a unit tag byte, then the float value when a unit is set; an unset unit writes only
     * the byte 0.
     */
    fun writeLong(packed: Long) {
        val unit = PackedUnitValue.unitType(packed)
        val unspecified = UnitTypes.isSame(unit, 0L)
        // unit tag: 1 and 2 for the two known units, 0 otherwise
        var tag = 0
        if (!unspecified) {
            if (UnitTypes.isSame(unit, 4294967296L)) {
                tag = 1
            } else if (UnitTypes.isSame(unit, 8589934592L)) {
                tag = 2
            }
        }
        writeByte2(tag.toByte())
        // the value follows only when a unit is set
        if (!UnitTypes.isSame(PackedUnitValue.unitType(packed), 0L)) {
            writeFloat2(PackedUnitValue.value(packed))
        }
    }

    /**
     * Returns a state telling whether EmojiCompat has loaded. It is a fixed true state when the
     * load state is 1, and otherwise a state starting at false that is passed, with this adapter,
     * to an init callback.
     */
    fun requestFuture(): State<Boolean> {
        val tracker = EmojiCompat.get()
        val state: State<Boolean>
        if (tracker.loadState == 1) {
            state = FixedValue(true)
        } else {
            val mutableState = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE, androidx.compose.runtime.structuralEqualityPolicy())
            tracker.registerInitCallback(EmojiLoadCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * Builds the current keyset into a cleartext handle, so keys added afterwards are not
     * included.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getKeysetHandle(): KeysetHandle {
        return CleartextKeysetHandle.fromKeyset((target as Keyset.Builder).build())
    }

    /**
     * Returns the pixel offset of the visible item whose index equals id, or 0 when that item is
     * not visible.
     */
    fun getWeightById(id: Int): Int {
        val items = (target as LazyListState).layoutInfo.visibleItemsInfo
        var match: LazyListItemInfo? = null
        for (i in 0 until items.size) {
            val candidate = items[i]
            if (candidate.index == id) {
                match = candidate
                break
            }
        }
        return match?.offset ?: 0
    }
}
