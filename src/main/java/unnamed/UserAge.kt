package unnamed

/** The signed-in user's age as the seekers form fills it in; null when unknown. */
fun AboutSeekersViewModel.userAge(): String? = sessionManager.user?.age?.toString()
