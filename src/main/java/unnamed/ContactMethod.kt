package unnamed

/** How the user asked to reach support. */
enum class ContactMethod {
    EMAIL,
    PHONE,
}
