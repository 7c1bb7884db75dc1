package unnamed

import android.app.Application

/**
 * A helper the DI graph builds in two shapes: with the application and a [kind] (the Facebook
 * sign-in helper of the registration screens is kind 22), or from the ecommerce helper, the saved
 * credentials and the app preferences for the boost purchase screens.
 */
class BoostBinding {
    val kind: Int
    val dependencies: List<Any?>

    constructor(app: Application, kind: Int) {
        this.kind = kind
        dependencies = listOf(app)
    }

    constructor(ecommerceHelper: PriceCalculator, credentials: AlertCheckBoxBinding, appPreferences: AppPreferences) {
        kind = 0
        dependencies = listOf(ecommerceHelper, credentials, appPreferences)
    }
}
