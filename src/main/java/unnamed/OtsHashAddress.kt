package unnamed

import org.bouncycastle.util.Pack

/** A WOTS+ hash address (RFC 8391, section 2.5): eight 32-bit words, the tree address taking two. */
class OtsHashAddress(builder: OtsHashAddressBuilder) {
    val layerAddress: Int = builder.layerAddress
    val treeAddress: Long = builder.treeAddress
    val otsAddress: Int = builder.otsAddress
    val chainAddress: Int = builder.chainAddress
    val hashAddress: Int = builder.hashAddress
    val keyAndMask: Int = builder.keyAndMask

    fun toByteArray(): ByteArray {
        val out = ByteArray(32)
        Pack.intToBigEndian(layerAddress, out, 0)
        Pack.longToBigEndian(treeAddress, out, 4)
        // Type 0 marks an OTS address.
        Pack.intToBigEndian(0, out, 12)
        Pack.intToBigEndian(otsAddress, out, 16)
        Pack.intToBigEndian(chainAddress, out, 20)
        Pack.intToBigEndian(hashAddress, out, 24)
        Pack.intToBigEndian(keyAndMask, out, 28)
        return out
    }
}
