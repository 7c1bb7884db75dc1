package unnamed

/** A state or event of the manage advert screen. */
interface ManageAdvertState
