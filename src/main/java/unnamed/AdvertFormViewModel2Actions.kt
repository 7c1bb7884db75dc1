package unnamed

/** A tap on an item of the advert form screen: the item's click key goes to the screen as an event. */
fun AdvertFormViewModel2.onClick(item: Any?) = formViewModel.postInfo(item)
