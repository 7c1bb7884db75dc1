/*
 * Builds confirm parameters from paymentMethodParams and submits them. The parameter type is
 * chosen by the runtime type of d on a new G, and the result goes to e on G's f, cast to ka2,
 * together with host and G's c.
 */
package unnamed

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity

suspend fun GooglePayLauncherActivity.confirmGooglePayment(
    host: tr,
    paymentMethodParams: Ap1,
) {
    val viewModel = G()
    val args = viewModel.d

    // args.d sits in a different argument position in each branch: third for VV, first for WV.
    val confirmParams: XV = when (args) {
        is JC0 -> {
            VV(paymentMethodParams, null, args.d, null, false, null, null, null, 0, null, 8366)
        }
        is KC0 -> {
            WV(args.d, null, paymentMethodParams, null, false, null, null)
        }
    }

    (viewModel.f as ka2).e(host, confirmParams, viewModel.c)
}
