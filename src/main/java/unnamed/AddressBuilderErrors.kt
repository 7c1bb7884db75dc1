package unnamed

/** The error translator the builder's screens turn failures into messages with. */
val AddressBuilder.errorMapper: ErrorTranslator get() = errorTranslator
