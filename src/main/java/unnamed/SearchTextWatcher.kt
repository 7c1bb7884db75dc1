package unnamed

/** The interests search field's watcher is SimpleTextWatcher's kind 5. */
typealias SearchTextWatcher = SimpleTextWatcher
