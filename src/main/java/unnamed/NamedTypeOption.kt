package unnamed

/** The billing period a billing-period option stands for. */
val NamedType.period: BillingPeriod get() = type

/** The option's label. */
val NamedType.label: String get() = name
