package unnamed

// The topics of the featured-ads info sheet, one for each help row of the account screen.

object ProfileScreen : PaymentMode() {
    private fun readResolve(): Any = ProfileScreen
}

object RepliesScreen : PaymentMode() {
    private fun readResolve(): Any = RepliesScreen
}

object SettingsScreen : PaymentMode() {
    private fun readResolve(): Any = SettingsScreen
}

object BillingScreen : PaymentMode() {
    private fun readResolve(): Any = BillingScreen
}

object HelpScreen : PaymentMode() {
    private fun readResolve(): Any = HelpScreen
}

object ContactScreen : PaymentMode() {
    private fun readResolve(): Any = ContactScreen
}

object AboutScreen : PaymentMode() {
    private fun readResolve(): Any = AboutScreen
}
