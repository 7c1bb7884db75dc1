package unnamed

/** The picture and listing data access the view models are given is the search list repository. */
typealias PictureDao = SearchListRepository
