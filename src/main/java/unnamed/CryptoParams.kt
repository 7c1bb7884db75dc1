package unnamed

import org.bouncycastle.crypto.Digest

/**
 * The parameters of a WOTS+ one-time signature over [digest]: n = digestSize bytes, Winternitz
 * parameter w = 16, and chainCount = len1 + len2 hash chains (RFC 8391, section 3.1.1).
 */
class CryptoParams(val digest: Digest) {
    val digestSize: Int = digest.digestSize
    val winternitz: Int = 16
    val chainCount: Int

    init {
        val logW = 4
        val len1 = Math.ceil(8.0 * digestSize / logW).toInt()
        val len2 = Math.floor(log2(len1 * (winternitz - 1)).toDouble() / logW).toInt() + 1
        chainCount = len1 + len2
    }

    private fun log2(value: Int): Int {
        var n = value
        var log = 0
        while (n > 1) {
            n = n shr 1
            log++
        }
        return log
    }
}
