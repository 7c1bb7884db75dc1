/*
 * Groups three unrelated jobs in one base class. Resource helpers read strings, colours,
 * dimensions and drawables from the Application held in context. A key stream routine has process
 * walk the input in 64-byte steps and ask block for one block per step, starting at counter; it
 * needs initialState, which the base version refuses. The inset animation callbacks do nothing or
 * hand back their argument. The companion builds display items such as label buttons and spacers.
 */
package unnamed

import android.app.Application
import android.graphics.drawable.Drawable
import com.ralletix.spareroomuk.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat as BoundsState
import androidx.core.view.WindowInsetsCompat
import com.google.crypto.tink.subtle.Bytes

abstract class AdvertViewModelBase {

    /**
     * First block number that process passes to block. The Int constructor sets it; otherwise it
     * is 0.
     */
    @JvmField
    var counter: Int = 0

    /**
     * Stays null after the Int or empty constructor, so any resource helper called on such an
     * instance throws when it casts this.
     */
    @JvmField
    var context: Any? = null

    /** The application the resource helpers read from; set only by the Application constructor. */
    val app: Application get() = context as Application

    constructor(app: Application) {
        context = app
    }

    constructor(counter: Int) {
        this.counter = counter
    }

    constructor()

    /**
     * Builds one 64-byte little-endian key stream block for [nonce] at [blockCounter].
     */
    open fun block(nonce: ByteArray, blockCounter: Int): ByteBuffer {
        // Fails here unless a subclass overrides initialState, which receives the nonce as ints.
        val state = initialState(ChaChaOps.toInts(nonce), blockCounter)
        val working = state.clone()
        // The shuffle runs on a copy so that the untouched initial state can be added back word by
        // word.
        ChaChaOps.shuffle(working)
        for (i in state.indices) {
            state[i] += working[i]
        }
        val buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN)
        // Writing through the int view leaves the byte buffer's position at 0, so callers read all
        // 64 bytes from the start. The state must hold at least 16 words.
        buffer.asIntBuffer().put(state, 0, 16)
        return buffer
    }

    open fun getColorInt(colorId: Int): Int = ResourceUtils.getColor(context as Application, colorId)

    open fun initialState(nonce: IntArray, counter: Int): IntArray = throw UnsupportedOperationException()

    /**
     * Returns the dimension in pixels divided by the display density.
     */
    open fun getDensityDimension(sizeRes: Int): Float =
        getDimensionPixelSize(sizeRes) / (context as Application).resources.displayMetrics.density

    open fun getDimensionPixelSize(sizeRes: Int): Int =
        (context as Application).resources.getDimensionPixelSize(sizeRes)

    open fun getDrawable(id: Int, tint: Int?): Drawable? = ResourceUtils.getDrawable(id, context as Application, tint)

    /**
     * Any nonce of a different length makes process throw before any output is written.
     */
    open fun nonceSize(): Int = 12

    /**
     * Default inset animation hooks: prepare and finish do nothing, and progress and start return
     * what they receive.
     */
    open fun prepare(animation: WindowInsetsAnimationCompat) {}

    open fun finish(animation: WindowInsetsAnimationCompat) {}

    open fun progress(state: WindowInsetsCompat, running: List<*>): WindowInsetsCompat = state

    open fun start(bounds: BoundsState): BoundsState = bounds

    /**
     * XORs [input] into [output] with the key stream, one block per 64 bytes starting at [counter].
     */
    @Throws(GeneralSecurityException::class)
    open fun process(nonce: ByteArray, output: ByteBuffer, input: ByteBuffer) {
        if (nonce.size != nonceSize()) {
            throw GeneralSecurityException("The nonce length (in bytes) must be " + nonceSize())
        }
        val remaining = input.remaining()
        // Example: 130 bytes give 2 full blocks and 3 iterations, and the last one XORs 2 bytes.
        // 128 bytes also give 3 iterations, and the last one XORs 0 bytes.
        val fullBlocks = remaining / 64
        val blockCount = fullBlocks + 1
        for (i in 0 until blockCount) {
            // Each xor call advances input and output, so their positions carry the offset from
            // one iteration to the next.
            val keyStream = block(nonce, counter + i)
            if (i == fullBlocks) {
                Bytes.xor(output, input, keyStream, remaining % 64)
            } else {
                Bytes.xor(output, input, keyStream, 64)
            }
        }
    }

    open fun getString(id: Int, vararg args: Any?): String =
        StringResources.format(context as Application, id, *args)

    companion object {

        /**
         * Creates a default [Shape] with the `alto_to_outer_space` color.
         */
        fun createDefaultStyle(): Shape {
            return Shape(
                radius = 0f,
                backgroundColor = R.color.alto_to_outer_space
            )
        }

        fun wrapValue(any: Any): ItemKey {
            return ItemKey(any)
        }

        /**
         * Creates a label item; a [transparent] one uses a transparent background.
         */
        fun createLabelItem(
            title: String,
            transparent: Boolean = false,
        ): ButtonItem3 {
            // The third and seventh arguments stay fixed whatever transparent is. The flag itself
            // is also passed on as the fourth argument.
            return ButtonItem3(
                title,
                if (transparent) R.color.transparent else R.color.white_to_swamp,
                R.color.pizzaz_to_carrot_orange,
                transparent,
                null,
                null,
                R.color.white_to_swamp,
                null
            )
        }

        /**
         * The spacer factories below default [id] to a freshly generated one.
         */
        fun ofId(id: Any = DateFormatter.generateId()): SpaceItem7 {
            // The factories differ only in which Padding value they convert to Int for the first
            // argument.
            return SpaceItem7(Padding.idSpace.toInt(), id)
        }

        fun ofStringId(id: Any = DateFormatter.generateId()): SpaceItem7 {
            return SpaceItem7(Padding.stringIdSpace.toInt(), id)
        }

        fun ofKey(id: Any = DateFormatter.generateId()): SpaceItem7 {
            return SpaceItem7(Padding.keySpace.toInt(), id)
        }

        fun ofTag(id: Any = DateFormatter.generateId()): SpaceItem7 {
            return SpaceItem7(Padding.tagSpace.toInt(), id)
        }

        fun ofLabel(id: Any = DateFormatter.generateId()): SpaceItem7 {
            return SpaceItem7(Padding.labelSpace.toInt(), id)
        }

        fun ofTitle(id: Any = DateFormatter.generateId()): SpaceItem7 {
            return SpaceItem7(Padding.titleSpace.toInt(), id)
        }
    }
}
