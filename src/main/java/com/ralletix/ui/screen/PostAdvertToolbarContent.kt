package com.ralletix.ui.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralletix.spareroomuk.R

/**
 * The post-advert flow's bottom toolbar: back arrow, step indicator, skip and next (or post
 * advert) buttons.
 */
@Composable
fun PostAdvertToolbarContent(
    shouldShowBackArrow: () -> Boolean,
    getNavController: () -> NavController?,
    shouldShowBottomToolbar: Boolean,
    adIdentifier: String?,
    canClickNext: Boolean,
    shouldShowSkipBtn: () -> Boolean,
    shouldShowPostAdvertBtn: () -> Boolean,
    goToNextScreen: () -> Unit,
) {
    if (!shouldShowBottomToolbar) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (shouldShowBackArrow()) {
            IconButton(onClick = { getNavController()?.navigateUp() }) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        }
        Text(adIdentifier.orEmpty(), modifier = Modifier.weight(1f))
        if (shouldShowSkipBtn()) {
            TextButton(onClick = goToNextScreen) { Text(stringResource(R.string.skip)) }
        }
        Button(onClick = goToNextScreen, enabled = canClickNext) {
            Text(stringResource(if (shouldShowPostAdvertBtn()) R.string.post_ad else R.string.next))
        }
    }
}
