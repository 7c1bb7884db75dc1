package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.platform.ComposeView
import com.ralletix.spareroomuk.R

/** Draws the inline info card: its description and an action button that reports the card's key to the click listener. */
fun ComposeViewHolder2.bind(item: InlineInfoCardItem2) {
    itemView.setTag(R.id.item_tag, item.key)
    (itemView as ComposeView).setContent {
        Column {
            Text(item.description.text.orEmpty())
            TextButton(onClick = { onClick.onClick(itemView) }) {
                Text(item.action.text.orEmpty())
            }
        }
    }
}
