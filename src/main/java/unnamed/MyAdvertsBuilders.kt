package unnamed

/** The builders the my adverts list is given, under the names its constructor uses. */
typealias PriceDisplayLineOptionBuilder = LabelFormatter

typealias PriceDisplayLinePropertyOfferedAdvertBuilder = PropertyOfferedAdvertBuilder
