package unnamed

/** The form-field map of a draft request; a null value is kept and sent as an empty field. */
typealias SearchCriteria = RequestParameters

fun RequestParameters.putString(key: String, value: String?) = set(key, value)

fun RequestParameters.put(key: String, value: String?) = set(key, value)

fun RequestParameters.putNumber(value: Number?, key: String) = set(key, value?.toString())
