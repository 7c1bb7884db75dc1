package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AdvertDetailsFragment

/**
 * The advert details' bottom bar: it draws the screen's state as it changes (ScreenContentLambda's
 * advert details kind: the rows, photos and toolbar, and the advert's contact components);
 * messaging the advertiser swaps it for the message bar.
 */
@Composable
fun AdvertContactBar(fragment: AdvertDetailsFragment) {
    ScreenContentLambda(4, fragment).invoke(currentComposer, 0)
    // As the advert's contact components, the button shows only once the advert is loaded: a message sent before has no advert to go to.
    if (fragment.advertViewModel.uiState.asState(currentComposer).value !is LoadedAdvertState) return
    Button(
        onClick = { fragment.setMessageBarVisible(true) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Text(stringResource(R.string.message_advertiser))
    }
}
