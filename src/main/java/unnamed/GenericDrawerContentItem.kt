package unnamed

/** A drawer entry of a screen: the drawer's content and the handler its items' taps go to. */
class GenericDrawerContentItem(val content: DrawerContent, val onClick: Function1<*, *>?)
