package unnamed

typealias BillingPeriodBuilder = AdvertFormFields
