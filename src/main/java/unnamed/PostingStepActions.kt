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

/** Actions of the areas step of posting a wanted advert. */
data object AddAreaAction
data class RemoveAreaAction(val areaId: Any?)

/** Actions of the rent step of posting an offered advert. */
data object EditBillingPeriodAction
data object OpenRentInfoAction
data object EditBillsAction
data object SaveRentAction

/** Actions of the registration screen. */
data object ContinueAction
data object TogglePasswordVisibilityAction
data object ToggleMarketingAction
data object OpenTermsAction
data object ToggleSeekingRoomAction
data object ToggleOfferingRoomAction
data object ToggleSeekingFlatmateAction
