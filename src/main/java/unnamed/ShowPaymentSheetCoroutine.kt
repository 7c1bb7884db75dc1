package unnamed

internal suspend fun S82.showPaymentSheetCoroutine(
    fragment: Ny0,
    clientSecret: String,
    newInstance: String?
) {
    // The status bar colour is null when the fragment's window is null.
    val host = ActivityHostImpl(fragment, fragment.X().window?.statusBarColor)
    // built only for its constructor's side effects; the raw secret is passed on
    ClientSecretValue(clientSecret)
    (b as PaymentSheetController).presentPaymentIntent(
        host,
        clientSecret,
        RequestOptions(4, e, newInstance),
        PaymentIntentFlow.PaymentIntent
    )
}
