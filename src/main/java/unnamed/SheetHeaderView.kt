package unnamed

import androidx.compose.runtime.Composable

/** A sheet's title row with its close button; a tap on the button calls [onClose]. */
@Composable
fun SheetHeader(title: String, onClose: () -> Unit) = ClosableItemView(ClosableItem(title), onClose)
