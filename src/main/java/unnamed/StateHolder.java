/*
 * Pairs a configuration with a UI state; both fields are final and set only in the constructor, so
 * neither can be reassigned.
 */
package unnamed;

public final class StateHolder {
    public final ConfigurationData config;
    public final UiState state;

    public StateHolder(ConfigurationData configurationData, UiState uiState) {
        this.config = configurationData;
        this.state = uiState;
    }
}
