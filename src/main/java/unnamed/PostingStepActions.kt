package unnamed

/** Actions of the room details step of posting an offered advert. */
data object EditRoomsAction
data object SubmitRoomDetailsAction
data object EditPropertyTypeAction
data object ToggleParkingAction
data object ToggleGardenAction
data object ToggleBalconyAction
data object ToggleGarageAction
data object ToggleLivingRoomAction
data object ToggleDisabledAccessAction
data object ToggleBroadbandAction
data object SelectFurnishedAction
data object SelectPartFurnishedAction
data object SelectUnfurnishedAction

/** Actions of the household preferences step of posting a wanted advert. */
data object MaxAgeEnteredAction
data class SelectGenderAction(val gender: Any)
data class SelectOccupationAction(val occupation: Any?)
data object ToggleCouplesAction
data object ToggleSmokersAction

/** An option chosen on an options screen, by its id. */
data class SelectOptionAction(val optionId: Any?)
