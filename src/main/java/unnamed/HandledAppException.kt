/*
 * Exception that passes a name and its cause to EnumBase. The Int constructor maps 4 to the push
 * notification name and any other value to the credentials name.
 */
package unnamed

class HandledAppException : EnumBase {
    constructor(exception: Exception) : super("handled_in_app_reviews", exception)

    constructor(type: Int, exception: Throwable) : super(
        when (type) {
            4 -> "handled_push_notification"
            else -> "handled_credentials"
        },
        exception
    )

    constructor(name: String, exception: Throwable) : super(name, exception)
}
