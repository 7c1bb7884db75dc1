package unnamed

import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.Payload
import com.nimbusds.jose.util.Base64URL

/**
 * The parts of a compact JWE being decrypted, and its state: 2 while encrypted, 3 once [payload]
 * is set.
 */
class EncryptedMessage {
    lateinit var header: JWEHeader
    var encryptedKey: Base64URL? = null
    var iv: Base64URL? = null
    var cipherText: Base64URL? = null
    var authTag: Base64URL? = null
    var state = 0
    var payload: Payload? = null
}
