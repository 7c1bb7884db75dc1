package unnamed

/** The details list's compose rows inflate the compose view item layout. */
typealias AlertCheckBoxBinding2 = ComposeViewItemBinding
