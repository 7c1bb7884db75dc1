package unnamed

/**
 * The ACS-to-SDK message counter of a 3DS2 challenge and whether it is checked (live mode), the
 * bookkeeping Stripe's DefaultMessageTransformer keeps private; AccountDao's challenge executor
 * keeps one for its challenge.
 */
class AcsCounters(@JvmField val isLiveMode: Boolean) {
    @JvmField
    var counterAcsToSdk: Byte = 0
}

/** The EMV 3DS protocol errors a challenge response can fail with (code and description). */
enum class ProtocolErrors(val code: Int, val description: String) {
    RequiredDataElementMissing(201, "A message element required as defined in Table A.1 is missing from the message."),
    InvalidDataElementFormat(203, "Data element not in the required format or value is invalid as defined in Table A.1"),
    DataDecryptionFailure(302, "Data could not be decrypted by the receiving system due to technical or other reason."),
}

/** A challenge response that cannot be used, with the protocol error to report and its [detail]. */
class ChallengeParseError(val protocolError: ProtocolErrors, val detail: String) :
    Exception("${protocolError.code} - ${protocolError.description} ($detail)")

object ParseErrors {
    fun requiredFieldMissing(field: String): Throwable =
        ChallengeParseError(ProtocolErrors.RequiredDataElementMissing, field)

    fun invalidFieldFormat(field: String): Throwable =
        ChallengeParseError(ProtocolErrors.InvalidDataElementFormat, field)
}
