package unnamed

/**
 * Adapts PropertyOfferedArgs to the PropertyArgs type.
 */
class PropertyArgsWrapper(val args: PropertyOfferedArgs) : PropertyArgs
