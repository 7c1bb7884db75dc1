package unnamed

/** What the post advert confirmation screen shows. */
data class PostAdvertConfirmationState(val screen: UiNode?)
