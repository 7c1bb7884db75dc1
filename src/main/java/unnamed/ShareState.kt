package unnamed

/** A message the manage advert screen shows in a snackbar. */
class ShareState(val message: String) : ManageAdvertState
