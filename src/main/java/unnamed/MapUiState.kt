package unnamed

/** What the full-screen map shows besides the map itself. */
sealed class MapUiState {
    object ShowError : MapUiState()

    /** The advert's position, for the map to centre on and mark. */
    data class ShowPosition(val location: com.ralletix.model.business.Coordinates) : MapUiState()
}
