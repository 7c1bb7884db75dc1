package unnamed

import java.io.Serializable

/** A filter's options under its label; [chipsGroup] shows them as chips rather than rows. */
data class FilterGroup2(
    val id: Any,
    val labelString: String,
    val options: List<OptionItem3>,
    val chipsGroup: Boolean,
) : Serializable
