/*
 * Wraps one untyped target object, chosen by an integer kind, and lets many interfaces act on it,
 * with each method casting the target to the type it needs. The operations cover Compose canvas
 * transforms, Stripe card field edits, RSA encryption in the Android keystore, protobuf field
 * writing, ASN.1 tag-length-value writing, a Parcel-backed reader, and adapters for Retrofit,
 * billing and camera audio settings. Each constructor fixes the kind and builds or stores the
 * target, so only methods that match that target's type can run; any other call fails its cast.
 * All ASN.1 writers send their bytes through the open writeByte and writeBytes methods, so a
 * subclass can redirect them. The companion holds shared values: a lazily built singleton, a
 * kind-1 matrix holder and a fallback message info source.
 */
package unnamed

import androidx.camera.video.AudioSpec
import androidx.camera.video.internal.audio.AudioSettings
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CompletableDeferred
import com.nimbusds.jose.JWSHeader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawContext
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1Encodable
import retrofit2.Call
import retrofit2.CallAdapter
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import androidx.core.view.WindowInsetsCompat as InsetsValue
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import com.google.protobuf.CodedOutputStream as ProtoOutput
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.CodedOutputStream.OutOfSpaceException
import com.ralletix.spareroomuk.R
import com.ralletix.ui.widget.ActionButton
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.Type
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.util.Calendar
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.text.Charsets

/**
 * kind selects the role an instance plays, and target holds the object for that role. target is a
 * var because several constructors delegate with null and then replace it in their own bodies.
 */
open class ActionButtonBinding(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    BindingHolder,
    ImageTarget,
    ValueSupplier,
    CardNumberListener,
    MenuPresenterCallback,
    Interpolator,
    OnApplyWindowInsetsListener,
    Config,
    CallAdapter<Any?, Any>,
    TypefaceCallback,
    ViewSource {

    /** The bottom sheet dialog kind's insets callback, registered on its behaviour. */
    private var insetsCallback: InsetsSheetCallback? = null

    /**
     * The Boolean only separates this overload from constructor(kind: Int), which fills target
     * from a table of kinds; this one leaves target null, and getInstance uses it.
     */
    constructor(
        kind: Int,
        unused: Boolean,
    ) : this(kind, null)

    /**
     * Kind 14 stores the component before the null check runs, so a null argument is rejected with
     * a NullPointerException only after delegation.
     */
    constructor(
        component: ComponentRef?,
    ) : this(14, component) {
        androidx.core.util.Preconditions.checkNotNull(component)
    }

    /**
     * Kind 19 is the target shape that encryptWithKeystore and decryptWithKeystore cast to.
     */
    constructor(
        keyStoreManager: KeyStoreManager,
    ) : this(19, keyStoreManager)

    /** The cipher kind as the DI builds it from its key-store config: the key store opens on first use. */
    constructor(
        @Suppress("UNUSED_PARAMETER") config: ConfigHolder,
    ) : this(19, KeyStoreManager())

    /**
     * Kind 7 is the target that deleteLastChar edits.
     */
    constructor(
        backUpTarget: StripeEditText,
    ) : this(7, backUpTarget)

    /**
     * Kind 28 is the factory that buildRequestPayload reads its values from.
     */
    constructor(
        context: Context,
    ) : this(28, FraudDetectionParamsFactory(context, 19))

    /**
     * Kind 24 delegates with a null target and then builds the connection pool here, forwarding
     * all eight arguments unchanged to ConnectionFinderFactory. The second 5, read with
     * TimeUnit.MINUTES, gives a five-minute duration.
     */
    constructor(
        setting1: Int,
        setting2: Int,
        setting3: Int,
        setting4: Int,
        setting5: Int,
        option1: Boolean,
        option2: Boolean,
        routeDatabase: RouteStore,
    ) : this(
        24,
        null,
    ) {
        val timeUnit: TimeUnit = TimeUnit.MINUTES
        val scheduler = okhttp3.internal.concurrent.TaskRunner.INSTANCE
        val listener = ConnectionEvents.NONE
        target = PooledConnections(
            scheduler,
            5,
            5L,
            timeUnit,
            listener,
            ConnectionFinderFactory(
                scheduler,
                setting1,
                setting2,
                setting3,
                setting4,
                setting5,
                option1,
                option2,
                routeDatabase,
            ),
        )
    }

    /**
     * Kind 20 links both ways: the stream's writer field points back to this binding. The null
     * check comes after delegation has already stored the argument.
     */
    constructor(output: ProtoOutput?) : this(20, output) {
        if (output == null) {
            throw NullPointerException("output")
        }
        output.writer = this
    }

    /**
     * Kinds 11, 13, 23, 26 and 29 get fixed targets. Every other kind gets a composite message
     * info source, so an unlisted kind never leaves target null.
     */
    constructor(
        kind: Int,
    ) : this(kind, null) {
        when (kind) {
            11 -> target = StandardProviders.instance
            13 -> target = LockedValue(Any())
            23 -> target = ByteArrayOutputStream()
            26 -> target = Collections.emptySet<Any>()
            29 -> target = ServiceLocator.instance.get(ServiceApi::class.java) as ServiceApi
            else -> {
                // Prefers the descriptor based source when it is on the classpath.
                val source: MessageInfoSource = try {
                    // Any exception from the reflective lookup or the cast falls back to
                    // DEFAULT_ADAPTER, so this constructor never fails here.
                    Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    DEFAULT_ADAPTER
                }
                val composite = CompositeInfoSource()
                // The shared generated factory is listed first and the looked-up or fallback
                // source second.
                composite.sources = arrayOf<MessageInfoSource>(GeneratedInfoFactory.shared, source)
                target = composite
            }
        }
    }

    /**
     * Kind 27 decodes Base64 with flag 0 (DEFAULT) into a freshly obtained Parcel. The data
     * position is rewound to 0 because unmarshall leaves it at the end, and readUnitValue would
     * otherwise read nothing.
     */
    constructor(
        encoded: String,
    ) : this(27, null) {
        val parcel = Parcel.obtain()
        target = parcel
        val bytes = Base64.decode(encoded, 0)
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
    }


    companion object {

        /**
         * Created on first call to getInstance, with kind 0 and a null target.
         */
        @JvmField
        var instance: ActionButtonBinding? = null

        @JvmField
        val EMPTY =
            StateRecord2(
                0,
                0,
                0,
                false,
                false,
            )

        /**
         * Kind 1 keeps these nine floats, in the listed order, as its target; toString returns
         * "Bradford" for this kind.
         */
        @JvmField
        val BRADFORD = ActionButtonBinding(
            1,
            floatArrayOf(
                0.8951f, -0.7502f, 0.0389f,
                0.2664f, 1.7135f, -0.0685f,
                -0.1614f, 0.0367f, 1.0296f,
            ),
        )

        /**
         * The fallback that constructor(kind: Int) uses when the reflective lookup fails.
         */
        @JvmField
        val DEFAULT_ADAPTER = GeneratedInfoFactory(1)

        /**
         * Builds a kind-4 binding whose target is the inflated root; getView and getRoot then
         * return that root.
         */
        @JvmStatic
        fun inflateActionButton(
            layoutInflater: LayoutInflater,
            recyclerView: RecyclerView,
        ): ActionButtonBinding {
            // Passing false inflates with the RecyclerView's layout params but does not attach the
            // view, leaving that to the RecyclerView. The root must be an ActionButton or the cast
            // below fails.
            val rootView = layoutInflater.inflate(R.layout.action_button_item, recyclerView, false)
                ?: throw NullPointerException("rootView")
            return ActionButtonBinding(
                4,
                rootView as ActionButton,
            )
        }

        /**
         * The encoding name is matched exactly: "DER" gives mode 0 and "DL" gives mode 1. Any
         * other string, including lower case, gives a plain kind-3 binding that writes each
         * primitive's own full encoding.
         */
        @JvmStatic
        fun createEncoder(
            byteArrayOutputStream: ByteArrayOutputStream,
            s: String,
        ): ActionButtonBinding {
            return when (s) {
                "DER" -> DefiniteLengthEncoder(
                    byteArrayOutputStream,
                    0,
                )
                "DL" -> DefiniteLengthEncoder(
                    byteArrayOutputStream,
                    1,
                )
                else -> ActionButtonBinding(
                    3,
                    byteArrayOutputStream,
                )
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ActionButtonBinding {
            if (instance == null) {
                instance = ActionButtonBinding(0, false)
            }
            return instance!!
        }

    }


    // Returns the part of the delta that would move start + delta past the bound, or 0 if it stays within.
    fun constrainOffset(delta: Float, start: Float, bound: Float): Float {
        val end = delta + start
        return if (delta >= 0f && end <= bound || delta < 0f && end > bound) {
            0f
        } else {
            // For a positive delta, start 8, delta 5 and bound 10 give end 13 and overshoot 3;
            // since 5 > 3, it returns 3. With start 12 and delta 1, the overshoot is still 3, but
            // the smaller delta 1 is returned. For a negative delta, the bound acts as a lower
            // limit.
            val abs = Math.abs(delta)
            val overshoot = end - bound
            if (abs < Math.abs(overshoot)) delta else overshoot
        }
    }

    /**
     * Kind 13 ignores its stored LockedValue target and returns Providers.DEFAULT; every other
     * kind must hold a ServiceProvider.
     */
    override fun getProvider(): Any {
        return when (this.kind) {
            13 -> Providers.DEFAULT
            else -> this.target as ServiceProvider
        }
    }

    /**
     * mode 0 clips away the rectangle (Difference). Any other mode keeps only the rectangle
     * (Intersect).
     */
    fun applyArc(left: Float, top: Float, right: Float, bottom: Float, mode: Int) {
        (this.target as DrawContext).canvas.clipRect(left, top, right, bottom, if (mode == 0) ClipOp.Difference else ClipOp.Intersect)
    }

    /**
     * Null ids, or null fields in them, become empty strings, so the request always carries all
     * the device keys. The request id also defaults to an empty string.
     */
    fun buildRequestPayload(ids: DetectionIds?): DetectionRequest {
        val factory = this.target as FraudDetectionParamsFactory
        val appInfo = mapOf(
            "c" to mapOf("v" to Locale.getDefault().toString()),
            "d" to mapOf("v" to factory.valueD as String?),
            "f" to mapOf("v" to factory.valueF as String?),
            "g" to mapOf("v" to factory.valueG as String?),
        )
        val deviceInfo = mapOf(
            "d" to (ids?.deviceId ?: ""),
            "e" to (ids?.sessionId ?: ""),
            "k" to factory.valueK as String?,
            "o" to Build.VERSION.RELEASE,
            "p" to Build.VERSION.SDK_INT,
            "q" to Build.MANUFACTURER,
            "r" to Build.BRAND,
            "s" to Build.MODEL,
            "t" to Build.TAGS,
        )
        // When valueL is null, the "b" map gets no "l" key at all, rather than a null value.
        val localeInfo = (factory.valueL as String?)?.let { mapOf("l" to it) } ?: emptyMap()
        val payload = mapOf(
            "v2" to 1,
            "tag" to "20.21.0",
            "src" to "android-sdk",
            "a" to appInfo,
            "b" to deviceInfo + localeInfo,
        )
        return DetectionRequest(ids?.requestId ?: "", payload)
    }

    fun readUnitValue(): Long {
        val parcel = this.target as Parcel
        // The leading byte picks the unit: 1 maps to 1 shl 32 and 2 to 2 shl 32. Any other byte
        // returns UNSPECIFIED without reading a float, so the writer must leave the float out in
        // that case.
        val unitType = when (parcel.readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }

        if (unitType == 0L) {
            return TextUnitValues.UNSPECIFIED
        }
        return TextUnitMath.pack(parcel.readFloat(), unitType)
    }

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * Mode 2 is Cipher.DECRYPT_MODE and Base64 flag 2 is NO_WRAP, matching what
     * encryptWithKeystore produces. This method never creates the key pair, so it can only reverse
     * ciphertext made after encryptWithKeystore has generated one under the same alias.
     */
    fun decryptWithKeystore(text: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyStore = (this.target as KeyStoreManager).keyStore.value as KeyStore
        // as? yields null both when the alias is missing and when its entry holds no private key.
        val privateKeyEntry = keyStore.getEntry("credentials_alias", null) as? KeyStore.PrivateKeyEntry
        cipher.init(2, privateKeyEntry?.privateKey)
        val bytes = cipher.doFinal(Base64.decode(text, 2))
        return String(bytes!!, Charsets.UTF_8)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    /**
     * Reuses the public key from the certificate of an existing pair under the alias. Otherwise it
     * generates a pair in AndroidKeyStore, so the first call also creates the key that
     * decryptWithKeystore relies on.
     */
    fun encryptWithKeystore(str: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keyStore = (this.target as KeyStoreManager).keyStore.value as KeyStore
        val privateKeyEntry = keyStore.getEntry("credentials_alias", null) as? KeyStore.PrivateKeyEntry
        val publicKey: PublicKey = if (privateKeyEntry != null) {
            privateKeyEntry.certificate.publicKey
        } else {
            val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            // Purpose 3 is PURPOSE_ENCRYPT or PURPOSE_DECRYPT. Block mode and padding must match
            // the transformation passed to Cipher.getInstance.
            val builder = KeyGenParameterSpec.Builder(
                "credentials_alias",
                3,
            ).setBlockModes("ECB").setEncryptionPaddings("PKCS1Padding")
            val calendar = Calendar.getInstance()
            // Field 1 is Calendar.YEAR; the rest of the current date is kept for the certificate's
            // not-after bound.
            calendar.set(1, 2100)
            val spec = builder.setCertificateNotAfter(calendar.time)
                .setRandomizedEncryptionRequired(true)
                .build()
            generator.initialize(spec)
            generator.generateKeyPair().public
        }
        // Mode 1 is Cipher.ENCRYPT_MODE. With PKCS#1 v1.5 padding, the UTF-8 input can be at most
        // the key's byte length minus 11, so long strings fail in doFinal.
        cipher.init(1, publicKey)
        val bytes = str.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(cipher.doFinal(bytes), 2)
    }

    /**
     * Needs an OutputStream target; mode 0 matches the "DER" choice in createEncoder.
     */
    open fun createDerEncoder(): DefiniteLengthEncoder {
        return DefiniteLengthEncoder(this.target as OutputStream, 0)
    }

    /**
     * Mode 1 matches the "DL" choice in createEncoder.
     */
    open fun createDlEncoder(): ActionButtonBinding {
        return DefiniteLengthEncoder(this.target as OutputStream, 1)
    }

    /**
     * No critical parameters means the header is accepted. Each listed name must be "b64" or in
     * the target set. For example, with the empty set of kind 26, ["b64", "exp"] returns false at
     * "exp".
     */
    fun isSupportedEncoding(header: JWSHeader): Boolean {
        val criticalParams = header.criticalParams ?: return true
        for (name in criticalParams as Set<String>) {
            if (Collections.singleton("b64").contains(name) ||
                Collections.unmodifiableSet(this.target as Set<String>).contains(name)
            ) {
                continue
            }
            return false
        }
        return true
    }

    fun setBoundsSize(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ) {
        val context = this.target as DrawContext
        val canvas = context.canvas
        // With a 100x50 size, left 10, right 10, top 5 and bottom 5, the new size is 80x40 and the
        // canvas origin moves to (10, 5).
        val size = Size(
            context.size.width - (right + left),
            context.size.height - (bottom + top),
        )
        // Written as !(x >= 0) so that NaN is rejected as well. The check runs before the size or
        // canvas is changed, so a rejected call leaves both untouched.
        if (!(size.width >= 0f) || !(size.height >= 0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        context.size = size
        canvas.translate(left, top)
    }

    fun deleteLastChar() {
        val stripeEditText = this.target as StripeEditText
        val string = stripeEditText.text?.toString() ?: ""
        // A single remaining character is kept, not cleared. Focus and a cursor at the end are
        // applied in every case.
        if (string.length > 1) {
            stripeEditText.setText(string.substring(0, string.length - 1))
        }
        stripeEditText.requestFocus()
        stripeEditText.setSelection(stripeEditText.length())
    }

    fun hideView(view: View) {
        // Visibility 8 is View.GONE, applied only to an attached view. The listener is told state
        // 0 even when the view is detached.
        if (view.parent != null) {
            view.visibility = 8
        }
        (this.target as StateListener).onStateChanged(0)
    }

    fun completeDeferred(status: BillingResult?, list: ArrayList<*>?) {
        // status must be non-null. A second completion of the same deferred returns false and is
        // ignored.
        val deferred = this.target as CompletableDeferred<QueryResult>
        (deferred as CompletableDeferred<QueryResult>).complete(QueryResult(status!!, list))
    }

    fun recordException(
        settings: SettingsSource,
        thread: Thread,
        throwable: Throwable,
    ) {
        val controller = this.target as CrashController
        // The controller's lock is held until the submitted task finishes, so concurrent reports
        // on one controller run one at a time.
        synchronized(controller) {
            Objects.toString(throwable)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val task = (controller.worker as SpecBuilder).submit(
                ExceptionTask(
                    controller,
                    currentTimeMillis,
                    throwable,
                    thread,
                    settings,
                ),
            )
            try {
                // Tasks.await throws when called on the main thread or when the task fails. Both
                // are caught and dropped, so the caller never sees them.
                Tasks.await(task)
            } catch (_: Exception) {
            }
        }
    }

    fun applyRotation(degrees: Float, pivot: Long) {
        (this.target as DrawContext).canvas.run {
            // The packed pivot is unpacked by Offsets. Moving to the pivot, rotating and moving
            // back turns the drawing around the pivot instead of the canvas origin; the order of
            // these three calls matters.
            translate(Offsets.x(pivot), Offsets.y(pivot))
            rotate(degrees)
            translate(-Offsets.x(pivot), -Offsets.y(pivot))
        }
    }

    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        (this.target as DrawContext).canvas.run {
            // The same translate, scale and translate-back order scales about the pivot rather
            // than the origin.
            translate(Offsets.x(pivot), Offsets.y(pivot))
            scale(scaleX, scaleY)
            translate(-Offsets.x(pivot), -Offsets.y(pivot))
        }
    }

    fun translate(translationX: Float, translationY: Float) {
        (this.target as DrawContext).canvas.translate(translationX, translationY)
    }

    /**
     * Writes big-endian: 0x01020304 becomes 01 02 03 04. ByteArrayOutputStream.write keeps only
     * the low 8 bits of each argument.
     */
    fun writeInt(value: Int) {
        (this.target as ByteArrayOutputStream).run {
            write((value ushr 24).toByte().toInt())
            write((value ushr 16).toByte().toInt())
            write((value ushr 8).toByte().toInt())
            write(value.toByte().toInt())
        }
    }

    /**
     * Every single-byte ASN.1 write in this class passes through here.
     */
    @Throws(IOException::class)
    open fun writeByte(b: Int) {
        (this.target as OutputStream).write(b)
    }

    @Throws(IOException::class)
    open fun writeBytes(b: ByteArray, off: Int, len: Int) {
        (this.target as OutputStream).write(b, off, len)
    }

    @Throws(OutOfSpaceException::class)
    fun writeBoolField(fieldNumber: Int, value: Boolean) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 0)
        output.writeRawByte((if (value) 1 else 0).toByte())
    }

    @Throws(OutOfSpaceException::class)
    fun writeMessage(fieldNumber: Int, value: ByteString) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 2)
        output.writeBytesNoTag(value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeDoubleField(value: Double, fieldNumber: Int) {
        (this.target as ProtoOutput).writeFixed64(fieldNumber, value.toRawBits())
    }

    @Throws(IOException::class)
    open fun writeMessages(enumeration: Enumeration<*>) {
        while (enumeration.hasMoreElements()) {
            val item = enumeration.nextElement() as ASN1Encodable
            writeTo(item.toASN1Primitive(), true)
        }
    }

    @Throws(IOException::class)
    open fun writeTaggedBytes(flags: Int, tagNo: Int, explicit: Boolean, octets: ByteArray) {
        writeTag(flags, tagNo, explicit)
        writeLength(octets.size)
        writeBytes(octets, 0, octets.size)
    }

    @Throws(IOException::class)
    open fun writeLengthDelimited(tag: Int, withTag: Boolean, octets: ByteArray) {
        if (withTag) {
            writeByte(tag)
        }
        writeLength(octets.size)
        writeBytes(octets, 0, octets.size)
    }

    @Throws(IOException::class)
    open fun writeSequence(withTag: Boolean, tag: Int, items: Array<ASN1Encodable>) {
        if (withTag) {
            writeByte(tag)
        }
        // Indefinite length form, closed by two zero bytes.
        writeByte(0x80)
        for (item in items) {
            writeTo(item.toASN1Primitive(), true)
        }
        writeByte(0x00)
        writeByte(0x00)
    }

    @Throws(OutOfSpaceException::class)
    fun writeInt32Field(fieldNumber: Int, value: Int) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 0)
        output.writeInt32NoTag(value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeFixed32Field(fieldNumber: Int, value: Int) {
        (this.target as ProtoOutput).writeFixed32(fieldNumber, value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeLongField(value: Long, fieldNumber: Int) {
        (this.target as ProtoOutput).writeFixed64(fieldNumber, value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeFloatField(fieldNumber: Int, value: Float) {
        (this.target as ProtoOutput).writeFixed32(fieldNumber, value.toRawBits())
    }

    @Throws(OutOfSpaceException::class)
    fun writeGroup(fieldNumber: Int, value: Any?, schema: Any?) {
        val message = value as MessageLite
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 3)
        message.writeTo(output)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * A null drawable still records a loading state, with a null painter.
     */
    override fun setDrawable(drawable: Drawable?) {
        val state = this.target as AsyncImageState
        val painter = if (drawable != null) state.toPainter(drawable) else null
        state.updateState(LoadingImageState(painter))
    }

    @Throws(OutOfSpaceException::class)
    fun writeEnumField(fieldNumber: Int, value: Int) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 0)
        output.writeInt32NoTag(value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeUInt64Field(value: Long, fieldNumber: Int) {
        (this.target as ProtoOutput).writeUInt64(fieldNumber, value)
    }

    /**
     * Once the brand's maximum CVC length is reached, the brand's CVC icon is shown and focus
     * moves to the postal code field if its layout is visible. Otherwise the icon is cleared
     * unless an error is showing. The error flag is reset in every case.
     */
    override fun updateCardNumber(text: String) {
        val widget = this.target as CardMultilineWidget
        if (widget.brand.isMaxCvc(text)) {
            widget.setCvcIcon(widget.brand.cvcIcon)
            if (widget.findViewById<android.view.View>(com.stripe.android.R.id.tl_postal_code).visibility == android.view.View.VISIBLE) {
                widget.findViewById<android.view.View>(com.stripe.android.R.id.et_postal_code).requestFocus()
            }
        } else if (!widget.cvcEditText.shouldShowError) {
            widget.setCvcIcon(null)
        }
        widget.cvcEditText.shouldShowError = false
    }

    // Short form for lengths up to 127, otherwise a byte count with the high bit set followed by the length bytes.
    @Throws(IOException::class)
    open fun writeLength(length: Int) {
        if (length > 127) {
            // For length 300 (0x012C), one shift leaves 1 and a second leaves 0, so size is 2. The
            // output is 0x82, 0x01, 0x2C. A length of 127 takes the single-byte form 0x7F.
            var size = 1
            var remaining = length
            while (true) {
                remaining = remaining ushr 8
                if (remaining == 0) {
                    break
                }
                size++
            }
            writeByte((size or 0x80).toByte().toInt())
            var shift = (size - 1) * 8
            while (shift >= 0) {
                writeByte((length shr shift).toByte().toInt())
                shift -= 8
            }
            return
        }
        writeByte(length.toByte().toInt())
    }

    @Throws(OutOfSpaceException::class)
    fun writeMessageField(fieldNumber: Int, value: Any?, schema: Any?) {
        val message = value as MessageLite
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(message.serializedSize)
        message.writeTo(output)
    }

    /**
     * Only valid for kind 4, whose target is the inflated ActionButton.
     */
    override fun getView(): View = this.target as ActionButton

    override fun getRoot(): View = getView()

    @Throws(IOException::class)
    open fun writeNestedMessage(item: ASN1Encodable?) {
        if (item == null) {
            throw IOException("null object detected")
        }
        writeTo(item.toASN1Primitive(), true)
    }

    override fun responseType(): Type = this.target as Type

    /**
     * This version writes the primitive's full encoding, tag included, whatever withTag says.
     */
    @Throws(IOException::class)
    open fun writeTo(primitive: ASN1Primitive, withTag: Boolean) {
        primitive.encoded.let { writeBytes(it, 0, it.size) }
    }

    /**
     * Removes the previous callback before adding a new one, so the sheet behaviour holds at most
     * one callback from this binding. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: InsetsValue): InsetsValue {
        val dialog = this.target as BottomSheetDialog
        val previous = insetsCallback
        if (previous != null) {
            dialog.behavior.removeBottomSheetCallback(previous)
        }
        val callback = InsetsSheetCallback(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet), windowInsets)
        insetsCallback = callback
        callback.setWindow(dialog.window)
        val behavior = dialog.behavior
        val current = insetsCallback!!
        behavior.addBottomSheetCallback(current)
        return windowInsets
    }

    @Throws(OutOfSpaceException::class)
    fun writeSFixed32Field(fieldNumber: Int, value: Int) {
        (this.target as ProtoOutput).writeFixed32(fieldNumber, value)
    }

    /**
     * The call is enqueued asynchronously, and the returned future is settled by
     * CallFutureCallback.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = CallFuture<Any?>(call)
        call.enqueue(CallFutureCallback(future))
        return future
    }

    @Throws(OutOfSpaceException::class)
    fun writeFixed64Field(value: Long, fieldNumber: Int) {
        (this.target as ProtoOutput).writeFixed64(fieldNumber, value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeZigZag32Field(fieldNumber: Int, value: Int) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 0)
        output.writeUInt32NoTag(value shr 31 xor (value shl 1))
    }

    override fun onDrawableChanged(drawable: Drawable?) {
    }

    @Throws(OutOfSpaceException::class)
    fun writeZigZag64Field(value: Long, fieldNumber: Int) {
        (this.target as ProtoOutput).writeUInt64(fieldNumber, value shr 63 xor (value shl 1))
    }

    // Tag numbers from 31 upwards use the high tag number form, written base 128.
    @Throws(IOException::class)
    open fun writeTag(flags: Int, tagNo: Int, explicit: Boolean) {
        if (!explicit) {
            return
        }
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            writeByte(flags or 0x1F)
            if (tagNo < 128) {
                writeByte(tagNo)
            } else {
                // For tagNo 200, slot 4 gets 72 (0x48), remaining becomes 1 and slot 3 gets 0x81.
                // The loop stops, and the bytes written are 0x81 0x48. All bytes but the last
                // carry the high bit.
                val stack = ByteArray(5)
                var pos = 4
                var remaining = tagNo
                stack[4] = (remaining and 0x7F).toByte()
                do {
                    remaining = remaining shr 7
                    pos--
                    stack[pos] = (remaining and 0x7F or 0x80).toByte()
                } while (remaining > 127)
                writeBytes(stack, pos, 5 - pos)
            }
        }
    }

    override fun toString(): String = when (this.kind) {
        1 -> "Bradford"
        else -> super.toString()
    }

    @Throws(OutOfSpaceException::class)
    fun writeUInt32Field(fieldNumber: Int, value: Int) {
        val output = this.target as ProtoOutput
        output.writeTag(fieldNumber, 0)
        output.writeUInt32NoTag(value)
    }

    @Throws(OutOfSpaceException::class)
    fun writeInt64Field(value: Long, fieldNumber: Int) {
        (this.target as ProtoOutput).writeUInt64(fieldNumber, value)
    }

    override fun applyTypeface(typeface: Typeface?) {
        val state = this.target as TextStyleState
        // The view is refreshed only when updateTypeface reports a change.
        if (state.updateTypeface(typeface)) {
            state.refresh(false)
        }
    }

    override fun onDrawableRemoved(drawable: Drawable?) {
    }

    fun writeCertificate(certificate: java.security.cert.Certificate) {
        // Checked encoding or write errors are rethrown unchecked, with the same message.
        try {
            (this.target as ByteArrayOutputStream).write(certificate.encoded)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun writeRawBytes(bytes: ByteArray?) {
        // A null array makes the stream throw, and that error is also rethrown as a
        // RuntimeException.
        try {
            (this.target as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * Each AudioSpec value of -1 is treated as unset and replaced: source becomes 5, format 2 and
     * channel count 1. An automatic sample-rate range becomes 44100.
     */
    override fun get(): Any {
        val settings = this.target as AudioSpec
        var source = settings.source
        if (source == -1) {
            Log.isLoggable("AudioConfigUtil", 3)
            source = 5
        } else {
            Log.isLoggable("AudioConfigUtil", 3)
        }
        var format = settings.sourceFormat
        if (format == -1) {
            Log.isLoggable("AudioConfigUtil", 3)
            format = 2
        } else {
            Log.isLoggable("AudioConfigUtil", 3)
        }
        var channelCount = settings.channelCount
        if (channelCount == -1) {
            Log.isLoggable("DefAudioResolver", 3)
            channelCount = 1
        } else {
            Log.isLoggable("DefAudioResolver", 3)
        }
        val range = settings.sampleRate
        val sampleRate: Int
        if (AudioSpec.SAMPLE_RATE_RANGE_AUTO == range) {
            Log.isLoggable("DefAudioResolver", 3)
            sampleRate = 44100
        } else {
            // The range's upper end is passed as the preferred rate, along with the resolved
            // channel count and format.
            sampleRate = AudioRates.selectSampleRate(range, channelCount, format, range.upper as Int)
            Log.isLoggable("DefAudioResolver", 3)
        }
        val builder = AudioSettings.builder()
        builder.setAudioSource(-1)
        builder.setCaptureSampleRate(-1).setEncodeSampleRate(-1)
        builder.setChannelCount(-1)
        builder.setAudioFormat(-1)
        // These setters overwrite the -1 placeholders written just above, so the built settings
        // carry the resolved values.
        builder.setAudioSource(source)
        builder.setAudioFormat(format)
        builder.setChannelCount(channelCount)
        builder.setCaptureSampleRate(sampleRate).setEncodeSampleRate(sampleRate)
        return builder.build()
    }

}
