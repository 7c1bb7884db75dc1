package unnamed

/** The picture part of a list row. */
interface AvatarContent
