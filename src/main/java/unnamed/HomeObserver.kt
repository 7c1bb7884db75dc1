package unnamed

typealias HomeObserver = HomeFragmentObserver
