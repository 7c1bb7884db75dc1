package unnamed

typealias HomeObserver = HomeFragmentObserver

/** The home screen's date dialog result listener: HomeFragmentObserver kind 0 takes the picked date. */
typealias HomeResultListener = HomeFragmentObserver
