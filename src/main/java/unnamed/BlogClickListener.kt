package unnamed

import android.view.View

/** Told when a blog card is tapped; the card's BlogItem is in the view's item_tag. */
interface BlogClickListener : View.OnClickListener
