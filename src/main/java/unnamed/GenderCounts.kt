package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField
import com.google.gson.annotations.Expose as Serialized

class GenderCounts : Serializable {

    @JsonField("female") @Serialized private var females: Int = 0
    @JsonField("male") @Serialized private var males: Int = 0
    @JsonField("other") @Serialized private var other: Int = 0

    /**
     * Derived on every read from the three counts; nothing is cached.
     */
    val toSummary: Gender get() = Gender.of(females, males, other)

}
