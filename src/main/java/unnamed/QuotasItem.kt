package unnamed

/** The listing quotas card of the my-adverts list; a list holds one, so its id is fixed. */
data class QuotasItem(val info: InfoCardItem2, val buttonText: String?, val enabled: Boolean) : TaskItem(ID) {
    companion object {
        const val ID = "quotas"
    }
}
