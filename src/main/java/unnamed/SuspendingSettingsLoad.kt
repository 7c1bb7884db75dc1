package unnamed

/**
 * Passes [request] on to the repository's store
 */
internal suspend fun SettingsRepository.save(request: SettingsRequest) {
	store.saveSettingsData(request)
}
