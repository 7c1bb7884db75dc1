package unnamed

import android.app.Application

/** Builds an advert preview from the form fields; [kind] picks the preview. */
class AdvertPreviewBuilder(val application: Application, val formFields: AdvertFormFields, val kind: Int) {

    /** The billing period's label, as the form fields word it. */
    fun billingPeriodLabel(billingPeriod: BillingPeriod): String = formFields.billingPeriodLabel(billingPeriod)
}
