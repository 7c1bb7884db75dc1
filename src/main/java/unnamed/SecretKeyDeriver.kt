/*
 * Derives a symmetric key for a 3DS2 session. It combines the ACS public key and the SDK private
 * key into a secret through ViewUtils2.generateSharedSecret. It then passes that secret, together
 * with length-prefixed parts, to DerivedKeyGenerator. Any failure is reported to the ErrorReporter
 * and then rethrown as SDKRuntimeException.
 */
package unnamed

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import javax.crypto.SecretKey

class SecretKeyDeriver(
    private val errorReporter: ErrorReporter
) {
    @Throws(SDKRuntimeException::class)
    fun deriveSecretKey(
        acsPublicKey: ECPublicKey,
        sdkPrivateKey: ECPrivateKey,
        agreementInfo: String
    ): SecretKey {
        return runCatching {
            val derivedKeyGenerator = DerivedKeyGenerator()
            val sharedSecretKey = ViewUtils2.generateSharedSecret(acsPublicKey, sdkPrivateKey)
            // The agreement string is encoded and decoded back to bytes; a null result becomes an
            // empty array.
            val agreementBytes = EncodedBytes.encode(agreementInfo.toByteArray(AppCharsets.DEFAULT))
                .decode() ?: ByteArray(0)
            // Each part is prefixed with its length.
            derivedKeyGenerator.deriveKey(
                sharedSecretKey,
                PostAdvertIntentFactory.concat(
                    JsonUtils.intToBytes(ByteArray(0).size),
                    ByteArray(0)
                ),
                PostAdvertIntentFactory.concat(
                    JsonUtils.intToBytes(ByteArray(0).size),
                    ByteArray(0)
                ),
                PostAdvertIntentFactory.concat(
                    JsonUtils.intToBytes(agreementBytes.size),
                    agreementBytes
                ),
                JsonUtils.intToBytes(256),
                ByteArray(0)
            )
        }.onFailure {
            // Reporting runs only on the failure path, before getOrElse wraps the throwable.
            errorReporter.reportError(it)
        }.getOrElse {
            throw SDKRuntimeException(it)
        }
    }
}
