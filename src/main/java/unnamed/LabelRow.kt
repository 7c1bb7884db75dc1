package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralletix.model.business.Label

/** A row showing a label's name; a click hands back the label. */
@Composable
fun LabelRow(item: Label, onClick: (Any?) -> Unit) {
    Text(item.name.orEmpty(), Modifier.fillMaxWidth().clickable { onClick(item) })
}
