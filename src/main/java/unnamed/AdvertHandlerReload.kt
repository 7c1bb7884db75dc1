package unnamed

/** Loads the extra listings sheet's products again, in the handler's scope. */
fun AdvertHandler.reload() {
    launch(block = { reloadProducts() })
}
