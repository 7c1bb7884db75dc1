/*
 * Turns little-endian bytes into 32-bit words and runs the ChaCha20 block permutation in place
 * over a 16-word state.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The ChaCha20 state helpers that Tink keeps package-private. */
object ChaChaOps {

    /**
     * Each four bytes become one little-endian int, and trailing bytes short of four are dropped;
     * for example, 32 bytes give 8 ints.
     */
    fun toInts(input: ByteArray): IntArray {
        val buffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer()
        val result = IntArray(buffer.remaining())
        buffer.get(result)
        return result
    }

    /** Ten double rounds over the 16-word state, in place. */
    fun shuffle(state: IntArray) {
        // Each pass mixes the four columns and then the four diagonals, so ten passes make
        // ChaCha20's twenty rounds.
        for (i in 0 until 10) {
            quarterRound(state, 0, 4, 8, 12)
            quarterRound(state, 1, 5, 9, 13)
            quarterRound(state, 2, 6, 10, 14)
            quarterRound(state, 3, 7, 11, 15)
            quarterRound(state, 0, 5, 10, 15)
            quarterRound(state, 1, 6, 11, 12)
            quarterRound(state, 2, 7, 8, 13)
            quarterRound(state, 3, 4, 9, 14)
        }
    }

    private fun quarterRound(x: IntArray, a: Int, b: Int, c: Int, d: Int) {
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] xor x[a], 16)
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] xor x[c], 12)
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] xor x[a], 8)
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] xor x[c], 7)
    }
}
