package unnamed

import java.io.Serializable

// What the settings screen's handler asks the screen to open or show (SettingsEventHandler).

object ConfirmEmailRequested : AlertsSource

data class PasswordRequested(val args: Serializable?) : AlertsSource

object PricingFormatRequested : AlertsSource

object InterestsNavigation : AlertsSource

data class CompanyNameRequested(val args: Serializable?) : AlertsSource

object BiometricsRequested : AlertsSource

object SearchStatusRequested : AlertsSource

data class AlertRequested(val args: Serializable?) : AlertsSource

data class EditSettingsRequested(val args: Serializable?) : AlertsSource

object ProfilePhotoRequested : AlertsSource

data class SnackbarRequested(val message: String) : AlertsSource

object DismissRequested : AlertsSource

/** The name row was tapped: the name sheet opens. */
object NameRequested : AlertsSource
