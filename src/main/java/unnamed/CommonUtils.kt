package unnamed

/** The app's date, name and Play services helpers, as ScreenViewModel2 casts them. */
typealias CommonUtils = DateUtils
