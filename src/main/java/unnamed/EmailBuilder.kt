package unnamed

/** The email settings screen's item builder: the profile builder the component makes for it (kind 1). */
typealias EmailBuilder = ProfileBuilder
