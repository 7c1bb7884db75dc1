package unnamed

import java.io.Serializable

/** The retry action of a home message: send the failed upgrade again. */
object RetryEvent : Serializable
