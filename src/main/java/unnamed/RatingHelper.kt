package unnamed

/** The rating helper is the merged class's kind that opens the store page (PriceCalculator.openPlayStore). */
typealias RatingHelper = PriceCalculator
