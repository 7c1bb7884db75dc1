package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class CertificatePinner internal constructor(
    val pins: Set<Pin>,
    val certificateChainCleaner: CertificateChainCleaner?
) {
    /**
     * Checks the pins that match [hostname]. If [hostname] has no pins,
     * this function does nothing.
     *
     * @param hostname the hostname of this server.
     * @param cleanedPeerCertificatesFn a function that returns the peer certificates for the
     * hostname.
     */
    fun check(hostname: String, cleanedPeerCertificatesFn: () -> List<Certificate>) {
        val matchingPins = pins.filter { pin -> pin.matchesHostname(hostname) }
        if (matchingPins.isEmpty()) return

        val peerCertificates = cleanedPeerCertificatesFn()
        for (peerCertificate in peerCertificates) {
            if (matchingPins.any { pin -> pin.matchesCertificate(peerCertificate as X509Certificate) }) return
        }
        throw SSLPeerUnverifiedException("Certificate pinning failure!\n  Peer certificate chain:" +
            peerCertificates.joinToString("") { "\n    " + (it as X509Certificate).subjectDN.name } +
            "\n  Pinned certificates for $hostname:" + matchingPins.joinToString("") { "\n    $it" })
    }

    override fun equals(other: Any?): Boolean {
        return other is CertificatePinner &&
            pins == other.pins && certificateChainCleaner == other.certificateChainCleaner
    }

    override fun hashCode(): Int {
        var result = 37
        result = 41 * result + pins.hashCode()
        result = 41 * result + (certificateChainCleaner?.hashCode() ?: 0)
        return result
    }

    companion object {
        /** A certificate pinner that does not validate certificates. */
        @JvmField
        val DEFAULT = CertificatePinner(arrayListOf<Pin>().toSet(), null)
    }
}
