/*
 * Runs a fixed list of five device checks and returns the names of those whose test reports true,
 * in list order.
 */
package unnamed

internal class SecurityChecksRunner : SecurityChecker {

    private val checks = securityChecks

    /**
     * Runs all checks.
     *
     * @return the list of failed checks.
     */
    override fun collectFailedChecks(): List<SecurityCheckEntry> {
        return checks
            .filter { it.test() }
            .map { it.securityCheckName }
    }

    internal companion object {

        private val securityChecks: List<SecurityCheck> = listOf(
            EmulatorCheck(EmulatorCheck.DEFAULT),
            RootedDeviceCheck(RootedDeviceCheck.DEFAULT),
            BadgedUpdaterCheck(BadgedUpdaterCheck.DEFAULT),
            MalwareCheck(),
            DebuggerAttachedCheck(DebuggerAttachedCheck.DEFAULT),
        )
    }
}
