/*
 * Draws one full-width row, padded 16 dp, with the alerts label and a switch. The switch shows a
 * local copy of the store's enabled flag. A tap flips the flag in the store and then copies the
 * store's value back, so the switch always shows what the store holds.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralletix.spareroomuk.R

/** The alerts screen: whether alerts are on, switched from here. */
@Composable
fun Alerts(viewModel: AlertsViewModel2) {
    val store = viewModel.navigator.store
    // remember seeds this once from the store and keeps it across recompositions; only the switch
    // handler below changes it afterwards.
    var enabled by remember { mutableStateOf(store.enabled) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.alerts))
            // The handler ignores the value the switch offers and reads the store instead: from
            // on, toggleAlerts leaves the store off, so the switch shows off.
            Switch(
                checked = enabled,
                onCheckedChange = {
                    store.toggleAlerts()
                    enabled = store.enabled
                },
            )
        }
    }
}
