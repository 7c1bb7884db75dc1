/*
 * Both calls go through the same registration call and turn its outcome into the screen's own
 * result types.
 */
package unnamed

/** The registration screen's account calls, answered in the screen's result types. */
class AuthRepository(private val repository: RegistrationRepository) {
    fun register(request: RegistrationRequest): RegistrationResult =
        when (val result = repository.register(request)) {
            is RegistrationSuccess -> Registered
            is AccountExists -> AlreadyRegistered
            is RegistrationError -> RegistrationFailed(result.message)
            else -> LoginRequired
        }

    /**
     * The agent flow has no already-registered case: any outcome other than success or error fails
     * with no message.
     */
    fun registerAgent(request: RegistrationRequest): AgentRegistrationResult =
        when (val result = repository.register(request)) {
            is RegistrationSuccess -> AgentRegistered
            is RegistrationError -> AgentRegistrationFailed(result.message)
            else -> AgentRegistrationFailed(null)
        }
}
