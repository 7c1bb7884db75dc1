package unnamed

/** Collects the fields of a WOTS+ hash address; [variant] is the form the caller builds. */
class OtsHashAddressBuilder(val variant: Int) {
    var layerAddress: Int = 0
    var treeAddress: Long = 0L
    var otsAddress: Int = 0
    var chainAddress: Int = 0
    var hashAddress: Int = 0
    var keyAndMask: Int = 0
}
