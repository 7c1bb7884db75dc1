package unnamed

/** The ISO dates of the advert models are ZonedDate. */
typealias Clock = com.ralletix.model.business.date.ZonedDate
