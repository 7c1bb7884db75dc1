package unnamed

/** An advert's videos, in the order the server lists them. */
typealias VideoList = List<Video>
