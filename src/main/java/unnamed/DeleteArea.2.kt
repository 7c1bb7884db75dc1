package unnamed

data class DeleteArea(val id: String) : AreaEvent
