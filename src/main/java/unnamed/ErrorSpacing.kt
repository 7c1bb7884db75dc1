package unnamed

/** The space above a field's error message. */
fun AdvertViewModelBase.Companion.errorSpacing(builder: AdvertViewModelBase): SpaceItem7 = smallSpace(builder)
