/*
 * Wraps a UiConfigSource flow in OnboardingSetupFlow with the fragment, then suspends while a
 * FragmentCollector collects it.
 */
package unnamed

import com.ralletix.ui.screen.OnboardingFragment

suspend fun onboard(dataSource: UiConfig, fragment: OnboardingFragment) {
    val dataFlow = FlowSources.from(UiConfigSource(dataSource, 1))

    FlowOperators.wrap(OnboardingSetupFlow(dataFlow, dataSource, fragment))
        .collect(FragmentCollector(5, fragment))
}
