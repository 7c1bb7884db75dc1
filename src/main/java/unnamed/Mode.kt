package unnamed

import java.io.Serializable

/** What the onboarding sheet asks for. */
interface Mode : Serializable
