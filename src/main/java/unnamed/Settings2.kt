package unnamed

/** A settings record whose switches are packed into one flag word. */
class Settings2(val flags: Int)
