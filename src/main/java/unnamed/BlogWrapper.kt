/*
 * Wraps a BlogPost as an AreaEvent, printed as Blog(...).
 */
package unnamed

data class BlogWrapper(val blog: BlogPost) : AreaEvent {
    override fun toString(): String = "Blog(blog=$blog)"
}
