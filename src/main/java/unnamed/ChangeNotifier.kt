package unnamed

/** What PriceCalculator (kind 17) hands its state callback: the calculator whose sets changed. [kind] is the caller's number. */
class ChangeNotifier(val kind: Int, val owner: PriceCalculator)
