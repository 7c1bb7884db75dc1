package unnamed

import android.content.Context

/** Makes PriceCalculator's (kind 12) fraud-detection requests for the app [context]; stands for Stripe's internal factory. */
class FraudDetectionDataRequestFactory(val context: Context)
