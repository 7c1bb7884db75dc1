package unnamed

/** Told, with PriceCalculator's change notifier, when the first item is added to its sets (kind 17). */
typealias StateCallback = (Any?) -> Any?
