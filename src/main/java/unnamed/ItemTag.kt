package unnamed

/** Wraps a row id as the tag its clicks and focus are reported under. */
fun AdvertViewModelBase.Companion.tag(value: Any): ItemKey = wrapValue(value)
