package unnamed

/** An age bound read from a form field; [UnboundedValue] is the bound that sets no limit. */
abstract class AppContext
