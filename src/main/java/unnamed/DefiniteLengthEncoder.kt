package unnamed

import java.io.OutputStream
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DLSequence

/** Writes ASN.1 sequences in definite-length form: DER for mode 0, DL for mode 1. */
class DefiniteLengthEncoder(out: OutputStream, val mode: Int) : ActionButtonBinding(3, out) {
    override fun writeSequence(withTag: Boolean, tag: Int, items: Array<ASN1Encodable>) {
        val encoded = (if (mode == 0) DERSequence(items) else DLSequence(items)).encoded
        // The encoding starts with the sequence tag, which is left out when no tag is wanted.
        val start = if (withTag) 0 else 1
        writeBytes(encoded, start, encoded.size - start)
    }
}
