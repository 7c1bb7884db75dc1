package unnamed

typealias InputHelper = ErrorTranslator
