package unnamed

/** The texts and sizes the email and profile screens' builder reads from the app's resources. */
fun ProfileBuilder.getString(id: Int, vararg args: Any?): String = application.getString(id, *args)

fun ProfileBuilder.getDimension(id: Int): Float = application.resources.getDimension(id)
