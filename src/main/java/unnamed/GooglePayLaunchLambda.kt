/*
 * Suspending callback that calls createResult on the launcher activity's G() object with the
 * wallet payment data, then passes that result to F.
 */
package unnamed

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity

class GooglePayLaunchLambda(
    val launcherActivity: GooglePayPaymentMethodLauncherActivity,
    val paymentData: WalletPaymentData
) {
    suspend fun invoke() {
        val result: PaymentResult2 = launcherActivity
            .G()
            .createResult(
                paymentData
            )

        launcherActivity.F(result)
    }
}
