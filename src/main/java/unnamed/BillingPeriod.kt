package unnamed

typealias BillingPeriod = PricePerUnit
