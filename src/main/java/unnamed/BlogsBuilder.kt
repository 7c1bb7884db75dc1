package unnamed

/** Holds the blog posts the home screen lists (see ListingUiFactory's blogs constructor). */
typealias BlogsBuilder = JsonConverter
