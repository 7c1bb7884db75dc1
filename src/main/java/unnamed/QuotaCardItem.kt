package unnamed

/** The listing quotas card row of the my-adverts list. */
typealias QuotaCardItem = QuotasItem
