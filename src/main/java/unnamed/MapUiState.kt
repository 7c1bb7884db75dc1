package unnamed

/** What the full-screen map shows besides the map itself. */
sealed class MapUiState {
    object ShowError : MapUiState()
}
