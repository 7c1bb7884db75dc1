/*
 * Draws every boosts row as plain text through one private composable, which shows the value's
 * toString. BoostsSummary and BoostCard wrap that text in a padded, full-width card, while
 * CreditPackages and ExtraCredits make the text itself clickable. Each click hands the row's own
 * value back to its callback. CloseDialog shows an alert only while its DialogInfo is visible, and
 * both dismissing it and its one button call the same close action.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The boosts screen's rows: each draws the value its item holds; tappable rows pass it to [onClick]. */
@Composable
private fun BoostsText(value: Any?, modifier: Modifier = Modifier) {
    // A null value shows as empty text, not "null". The caller's modifier comes before the fill
    // and padding, so a click area covers the padded text.
    Text(value?.toString().orEmpty(), modifier.fillMaxWidth().padding(16.dp))
}

/**
 * The summary must be a ButtonModel, and only its text is shown; a click passes the whole summary
 * back, not the text.
 */
@Composable
fun BoostsSummary(summary: Any?, onClick: (Any?) -> Unit, modifier: Modifier = Modifier) =
    Card(modifier.fillMaxWidth().padding(16.dp).clickable { onClick(summary) }) { BoostsText((summary as ButtonModel).text) }

@Composable
fun BoostsMessage(message: Any?) = BoostsText(message)

@Composable
fun BoostActivation(activation: Any?) = BoostsText(activation)

@Composable
fun BoostUser(user: Any?) = BoostsText(user)

@Composable
fun BoostPlans(plans: Any?) = BoostsText(plans)

@Composable
fun CreditPackages(packages: Any?, onClick: (Any?) -> Unit) =
    BoostsText(packages, Modifier.clickable { onClick(packages) })

@Composable
fun BoostInfo(info: Any?) = BoostsText(info)

@Composable
fun BoostProduct(product: Any?) = BoostsText(product)

@Composable
fun BoostCard(boost: Any?, onClick: (Any?) -> Unit) =
    Card(Modifier.fillMaxWidth().padding(16.dp).clickable { onClick(boost) }) { BoostsText(boost) }

@Composable
fun PlanOptions(plans: Any?) = BoostsText(plans)

@Composable
fun ExtraCredits(credits: Any?, onClick: (Any?) -> Unit) =
    BoostsText(credits, Modifier.clickable { onClick(credits) })

@Composable
fun CreditAmount(amount: Any?, modifier: Modifier = Modifier) = BoostsText(amount, modifier)

/** The boosts screen's close-confirmation dialog; [visible] false draws nothing. */
data class DialogInfo(val visible: Boolean = false, val title: String? = null, val message: String? = null)

@Composable
fun CloseDialog(dialog: DialogInfo, close: () -> Unit) {
    if (!dialog.visible) return
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = close) { Text(dialog.title.orEmpty()) } },
        text = { Text(dialog.message.orEmpty()) }
    )
}
