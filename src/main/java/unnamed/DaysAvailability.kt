package unnamed

import java.io.Serializable

/** Which days of the week a room is available: every day, Monday to Friday or weekends. */
sealed interface DaysAvailability : Serializable
