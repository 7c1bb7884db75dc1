package unnamed

/** The blog posts kept on the device, as the blog loader (AccountDao kind 12) stores them. */
typealias LocalBlogsDao = LocalDataLoader
