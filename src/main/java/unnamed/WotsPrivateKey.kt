package unnamed

/** A WOTS+ private key: one secret start value per hash chain of [params]. */
class WotsPrivateKey(val params: CryptoParams, val chains: Array<ByteArray?>)
