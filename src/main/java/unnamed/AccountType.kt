package unnamed

/** Who registers: a private person or a letting agent. */
enum class AccountType {
    PRIVATE,
    AGENT,
}
