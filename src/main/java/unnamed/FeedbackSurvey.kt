package unnamed

import java.util.Calendar
import java.util.concurrent.TimeUnit

/** What the feedback survey is told about the user's journey with the app. */
class Feedback(val journeyCalculator: JourneyCalculator = JourneyCalculator())

/** The journey's length: whole days from the first install to now. */
class JourneyCalculator {
    fun calculate(firstInstallDate: Calendar): Long =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallDate.timeInMillis)
}
