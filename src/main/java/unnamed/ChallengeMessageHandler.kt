/*
 * Derives one secret key at construction from the ACS public key, the SDK private key and the
 * reference id, and uses it in two places. The first is a SyncTaskExecutor whose challenge
 * requests are awaited for at most ten seconds. The second is a static encryptor that turns a
 * challenge request JSON into an encrypted string. The encryptor writes the transformer's
 * SDK-to-ACS counter into the payload, encrypts with that same counter, then advances it. Calls
 * must therefore run one at a time against the one shared transformer.
 */
package unnamed

import com.nimbusds.jose.KeyLengthException
import java.security.Key
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementation of [ChallengeRequestExecutor].
 */
class ChallengeMessageHandler constructor(
    val messageTransformer: MessageTransformer,
    sdkReferenceId: String,
    sdkPrivateKey: ECPrivateKey,
    acsPublicKey: ECPublicKey,
    acsUrl: String,
    val errorReporter: ErrorReporter,
    dhKeyGenerator: DhKeyGenerator,
    val workContext: CoroutineContext,
    creqExecutorConfig: CreqExecutorConfig
) : ChallengeRequestExecutor {

    val httpClient = ConfigReader(acsUrl, errorReporter, workContext)

    /**
     * Computed once here; creqExecutor and encryptChallengeRequest both read this same key.
     */
    val secretKey: SecretKey = dhKeyGenerator.generate(acsPublicKey, sdkPrivateKey, sdkReferenceId)

    val creqExecutor = SyncTaskExecutor(messageTransformer, secretKey, errorReporter, creqExecutorConfig)

    init {
        // The factory is created but not kept.
        ComponentFactory(messageTransformer, errorReporter, creqExecutorConfig)
    }

    /**
     * Waits at most [TIMEOUT_MS] for the response and falls back to the timeout result.
     */
    suspend fun awaitResponse(creq: ChallengeRequestData): ChallengeRequestResult =
        withTimeoutOrNull(TIMEOUT_MS) {
            // withTimeoutOrNull cancels this call when the limit passes and yields null, which
            // selects the timeout result.
            creqExecutor.executeAsync(creq)
        } ?: CallAdapterFactory.timeoutResult(creq)

    companion object
    {
        const val INITIAL_COUNT = 0x00
        @JvmField
        val TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10)

        @JvmStatic
        @Throws(KeyLengthException::class, JSONException::class)
        fun encryptChallengeRequest(handler: ChallengeMessageHandler, challengeRequest: JSONObject): String {
            // Throws ClassCastException if the handler was built with any other
            // MessageTransformer.
            val transformer = handler.messageTransformer as DefaultMessageTransformer
            val secretKey: Key = handler.secretKey
            // getString throws JSONException when acsTransID is missing.
            val keyId = challengeRequest.getString("acsTransID")
            // Header with the ACS transaction id as key id
            val algorithm = uR0.m0
            if (algorithm.d == Fh.e.d) {
                throw IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"")
            }
            val encryptionMethod = DefaultMessageTransformer.encryptionMethod
                ?: throw IllegalArgumentException("The encryption method \"enc\" parameter must not be null")
            val header = wR0(
                algorithm, encryptionMethod, null, null, null, null, null, null, null, null, null, keyId,
                null, null, null, null, null, 0, null, null, null, null, null
            )
            // This mutates the caller's JSON before serialising, so the counter travels inside the
            // encrypted payload; a counter of 7 is written as "007".
            challengeRequest.put("sdkCounterStoA", String.format(Locale.ROOT, "%03d", transformer.counterSdkToAcs))
            val jweObject = yR0(header, Us(challengeRequest.toString()))
            val method = header.q0
            var encoded = secretKey.encoded
            val shortKeyMethod = rj0.k0
            // This method only uses the leading part of the key
            if (shortKeyMethod === method) {
                // For example, if i is 128 the first 16 bytes are kept.
                encoded = Arrays.copyOfRange(encoded, 0, shortKeyMethod.i / 8)
            }
            // Encrypts with the same counter value that was written into the payload, before it is
            // advanced.
            jweObject.b(CounterEncrypter(encoded, transformer.counterSdkToAcs))
            // When the byte counter wraps round to zero, the require below throws, so no string is
            // returned for that call.
            transformer.counterSdkToAcs++
            require(transformer.counterSdkToAcs != 0.toByte()) { "SDK to ACS counter is zero" }
            return jweObject.d()
        }
    }
}
