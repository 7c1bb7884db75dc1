package unnamed

data class ErrorMessage8(val message: String) : ArgsContract
