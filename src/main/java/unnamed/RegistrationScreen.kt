package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.ralletix.spareroomuk.R

/**
 * The registration screen: the form of its registration helper (names, email, password, the
 * opt-in), drawn again each time the helper renders; a click goes to the helper's registration
 * event handling (DispatchingSuspendLambda kind 19). The helper's events close the screen: a
 * registration (its credentials, or FinishedResult) closes it with RESULT_OK and the credentials as
 * the login screen does, CloseScreen without; an error shows under the form.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RegistrationScreen(
    viewModel: RegistrationViewModel,
    termsViewModel: ObservableViewModel,
) {
    val helper = viewModel.registrationHelper
    val owner = LocalLifecycleOwner.current
    var renders by remember(viewModel) { mutableStateOf(0) }
    val activity = LocalContext.current as? Activity
    var error by remember(viewModel) { mutableStateOf<String?>(null) }
    DisposableEffect(viewModel, owner) {
        val observer = Observer<Any?> { renders++ }
        helper.stateHolder.observe(owner, observer)
        val events = Observer<Any?> { event ->
            when (event) {
                is Credentials -> {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("args", SignInEvent(event.email, event.password)))
                    activity?.finish()
                }
                FinishedResult -> {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                CloseScreen -> activity?.finish()
                is AccountViewModelDelegate.ErrorMessage -> error = event.message
                is ShowErrorEffect -> error = event.message
            }
        }
        helper.eventHolder.observe(owner, events)
        onDispose {
            helper.stateHolder.removeObserver(observer)
            helper.eventHolder.removeObserver(events)
        }
    }
    val send: (Any) -> Unit = { click ->
        @Suppress("UNCHECKED_CAST")
        val handle = DispatchingSuspendLambda(click, helper, null, 19) as suspend () -> Any?
        helper.launchTask({ handle() })
    }
    // Reading the count ties this body to each render of the helper and to each edit.
    @Suppress("UNUSED_VARIABLE") val shown = renders
    val form = helper.form()
    Column(Modifier.padding(16.dp)) {
        OutlinedTextField(form.firstName.text.orEmpty(), { form.firstName = form.firstName.copy(text = it); renders++ }, label = { Text(stringResource(R.string.first_name)) })
        OutlinedTextField(form.lastName.text.orEmpty(), { form.lastName = form.lastName.copy(text = it); renders++ }, label = { Text(stringResource(R.string.last_name)) })
        OutlinedTextField(form.email.text.orEmpty(), { form.email = form.email.copy(text = it); renders++ }, label = { Text(stringResource(R.string.email)) })
        OutlinedTextField(form.password.text.orEmpty(), { form.password = form.password.copy(text = it); renders++ }, label = { Text(stringResource(R.string.password)) })
        Row {
            Checkbox(form.firstOptIn, { send(FirstOptInToggled) })
            Text(stringResource(R.string.terms_policy_registration))
        }
        Button({ send(SubmitClicked) }, enabled = !helper.loadingShown) { Text(stringResource(R.string.register)) }
        error?.let { Text(it) }
    }
}
