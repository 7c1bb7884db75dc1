package unnamed

/** The encoder registry that generated report encoders configure (firebase-encoders). */
typealias EncoderRegistry = com.google.firebase.encoders.config.EncoderConfig<*>
