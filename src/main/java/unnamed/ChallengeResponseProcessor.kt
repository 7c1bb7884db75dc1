/*
 * Encrypts the challenge request, posts it, and turns the reply into a ChallengeResult. invoke
 * sends the request and maps send failures to a timeout or runtime error result. processResponse
 * handles a plain JSON reply itself and decrypts any other reply. handleDecryptedResponse then
 * checks the decrypted reply in a fixed order: error message, parse, transaction IDs, message
 * version. Send and decrypt failures go to an error reporter before their result is built, but
 * parse and validation failures only become results.
 */
package unnamed

import com.stripe.android.stripe3ds2.transactions.ChallengeResponseParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONObject

/**
 * Sends a challenge request and processes the challenge response.
 * - A [TimeoutCancellationException] while sending gives a timeout result
 *
 * @property creqData the challenge request data that is sent
 */
class ChallengeResponseProcessor(
    private val challengeMessageHandler: ChallengeMessageHandler,
    val creqData: ChallengeRequest
) {

    /**
     * Read from the handler on each access rather than stored.
     */
    private val creqExecutor: CreqExecutor
        get() = challengeMessageHandler.creqExecutor

    suspend operator fun invoke(scope: CoroutineScope): ChallengeResult {
        val response = runCatching {
            sendChallengeRequest(
                jose = challengeMessageHandler.encryptChallengeRequest(creqData.toJson())
            )
        }.onFailure {
            // Every send failure, timeouts included, is reported before it is mapped to a result.
            challengeMessageHandler.errorReporter.reportError(it)
        }.getOrElse { throwable ->
            return if (throwable is TimeoutCancellationException) {
                // A timeout gets its own result built from the request; any other throwable
                // becomes a runtime error result.
                createTimeoutResult(creqData)
            } else {
                RuntimeErrorResult(throwable)
            }
        }

        return processResponse(response)
    }

    /**
     * Posts the encrypted JOSE string with the JOSE content type.
     */
    private suspend fun sendChallengeRequest(
        jose: String
    ): HttpResponse =
        challengeMessageHandler.httpClient.doPostRequest(jose, "application/jose; charset=UTF-8")

    private fun processResponse(response: HttpResponse): ChallengeResult {
        // Plain JSON is checked before decryption, so a server error message can be read without
        // decrypting it.
        if (response.isJson) {
            val jsonObject = JSONObject(response.content)
            if ("Erro" == jsonObject.optString("messageType")) {
                return ProtocolErrorResult(jsonObject.parseErrorPayload())
            }

            // A JSON response is only expected to carry an error message
            return RuntimeErrorResult(
                IllegalArgumentException("Received a JSON response that was not an Error message.")
            )
        }

        // Content that is not JSON is treated as encrypted. A decryption failure is reported with
        // the sanitized request and becomes protocol error 302, whose detail is the exception
        // message or an empty string.
        return runCatching {
            creqExecutor.decryptChallengeResponse(response.content)
        }.onFailure { throwable ->
            creqExecutor.errorReporter.reportError(
                RuntimeException(
                    """
                            Failed to process challenge response.

                            CReq = ${creqData.sanitized()}
                            """.trimIndent(),
                    throwable
                )
            )
        }.fold(
            onSuccess = { it.handleDecryptedResponse() },
            onFailure = { throwable ->
                ProtocolErrorResult(
                    CreqExecutor.buildError(
                        creqData,
                        302,
                        "Data could not be decrypted by the receiving system due to technical or other reason.",
                        throwable.message ?: ""
                    )
                )
            }
        )
    }

    /**
     * The first check that fails decides the result, so the order of these checks sets which error
     * code the caller sees.
     */
    private fun JSONObject.handleDecryptedResponse(): ChallengeResult {

        if ("Erro" == optString("messageType")) {
            return ProtocolErrorResult(parseErrorPayload())
        }

        // A ChallengeResponseParseException passes its own code, description and detail into the
        // protocol error; any other throwable becomes a runtime error.
        val creqResponseData = runCatching {
            parseResponse()
        }.getOrElse { throwable ->
            return if (throwable is ChallengeResponseParseException) {
                ProtocolErrorResult(
                    CreqExecutor.buildError(
                        creqData,
                        throwable.code,
                        throwable.description,
                        throwable.detail
                    )
                )
            } else {
                RuntimeErrorResult(throwable)
            }
        }

        // The response's transaction IDs must match the ones of the request
        val passed = creqData.transactionId == creqResponseData.transactionId &&
            creqData.acsTransId == creqResponseData.acsTransId &&
            creqData.sdkTransId == creqResponseData.sdkTransId

        // All three IDs must match; a mismatch in any one of them gives error 301.
        if (!passed) {
            return ProtocolErrorResult(
                CreqExecutor.buildError(
                    creqData,
                    301,
                    "Transaction ID received is not valid for the receiving component.",
                    "The Transaction ID received was invalid."
                )
            )
        }

        // Check the response's Message Version Number matches the Message Version Number from the request
        if (creqData.messageVersion != creqResponseData.messageVersion) {
            // Error 102 uses the request's message version as its detail.
            return ProtocolErrorResult(
                CreqExecutor.buildError(
                    creqData,
                    102,
                    "Message Version Number received is not valid for the receiving component.",
                    creqData.messageVersion
                )
            )
        }

        // Success bundles the request, the parsed response and the executor's config.
        return SuccessResult6(
            creqData = creqData,
            creqResponseData = creqResponseData,
            completionParams = creqExecutor.config
        )
    }
}
