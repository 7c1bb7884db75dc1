package unnamed

/** The options sheet (shown under the "OptionsBottomSheet" tag with a title, options, category and choice mode). */
typealias KeyListFragment2 = com.ralletix.ui.OptionsBottomSheet
