package unnamed

import android.app.Application

/** The application the text helpers read from; held in primary by the Application constructors. */
val PriceCalculator.context: Application get() = primary as Application
