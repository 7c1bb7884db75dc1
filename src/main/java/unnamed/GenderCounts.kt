/*
 * Holds Gson-mapped female, male and other counts, and builds a Gender summary from them each time
 * toSummary is read.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class GenderCounts : Serializable {

    @SerializedName("female") @Expose private var females: Int = 0
    @SerializedName("male") @Expose private var males: Int = 0
    @SerializedName("other") @Expose private var other: Int = 0

    val toSummary: Gender get() = Gender.of(females, males, other)

}
