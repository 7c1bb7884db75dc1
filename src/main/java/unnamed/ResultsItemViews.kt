package unnamed

import androidx.compose.foundation.layout.Arrangement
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
