package unnamed

// Names the upgrade FAQ sheet gives the FAQ entries of UpgradeFaqs.kt.

/** "Are these subscriptions?": the payment type. */
typealias PaymentTypeFaq = SubscriptionsFaq

typealias PauseUpgradeFaq = PauseFaq

typealias ReactivateUpgradeFaq = ReactivateFaq

typealias MultipleAdsFaq = PostMultipleFaq

/** "Why can't I post another ad?": the listing quota explained. */
typealias ListingQuotasExplainedFaq = CannotPostAnotherFaq
