package unnamed

import org.bouncycastle.crypto.Digest
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil

/** The keyed hash functions of WOTS+ (RFC 8391, section 5.1), each a digest over a type prefix, a key and an input. */
class HashChainCipher(val digestSize: Int, private val digest: Digest) {

    /** Hashes toByte(type, n) || key || input down to digestSize bytes. */
    fun coreDigest(type: Int, key: ByteArray, input: ByteArray): ByteArray {
        val prefix = XMSSUtil.toBytesBigEndian(type.toLong(), digestSize)
        digest.update(prefix, 0, prefix.size)
        digest.update(key, 0, key.size)
        digest.update(input, 0, input.size)
        val out = ByteArray(digest.digestSize)
        digest.doFinal(out, 0)
        return if (out.size == digestSize) out else out.copyOf(digestSize)
    }

    /** The pseudorandom function PRF(key, address). */
    fun prf(key: ByteArray, address: ByteArray): ByteArray {
        if (key.size != digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (address.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return coreDigest(3, key, address)
    }
}
