package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R

// Compose rows of the listing screens' items (ResultsFragment.renderItem).

private fun textOf(value: Any?): String = when (value) {
    is Label -> value.text.orEmpty()
    null -> ""
    else -> value.toString()
}

/** A button; a click hands back its key. */
@Composable
fun ButtonStateView(item: ButtonState, onClick: (Any?) -> Unit) {
    Button(onClick = { onClick(item.key) }) {
        if (!item.hideTitle) Text(textOf(item.label))
    }
}

/** Two buttons side by side. */
@Composable
fun TwoButtonsView(item: TwoButtonsItem, onClick: (Any?) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy((item.spacedBy ?: 0f).dp)) {
        ButtonStateView(item.buttonOne, onClick)
        ButtonStateView(item.buttonTwo, onClick)
    }
}

/** Vertical space of the item's height. */
@Composable
fun SpaceView(item: SpaceItem7) {
    Spacer(Modifier.height(item.height.dp))
}

/** A dialog's title row with its close button. */
@Composable
fun DialogHeaderView(item: DialogHeader, onClose: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(textOf(item.title), Modifier.weight(1f))
        IconButton(onClick = onClose) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null)
        }
    }
}

/** A filled bar of the shape's width, colour and corner radius. */
@Composable
fun ShapeView(shape: Shape) {
    Spacer(
        Modifier.width(shape.width.dp).fillMaxHeight()
            .background(colorResource(shape.backgroundColor), RoundedCornerShape(shape.radius.dp))
    )
}

/** A screen's header bar showing [text]; a click on it runs [onClick]. */
@Composable
fun HeaderBar(text: Any?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(textOf(text))
    }
}

/** A field that opens a picker: its label, its value and its error or helper line; a click hands back its key. */
@Composable
fun InputButtonView(item: InputButtonItem, onClick: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(enabled = item.enabled) { onClick(item.key) }) {
        Text(item.label.text.orEmpty())
        Text(item.text.text.orEmpty())
        (item.errorText ?: item.helperText)?.let { Text(it.text.orEmpty()) }
    }
}
