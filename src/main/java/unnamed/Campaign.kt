package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as ExposeField
import com.google.gson.annotations.SerializedName as JsonField

data class Campaign (

   @ExposeField
   @JsonField("id")
   val id : String,

   @ExposeField
   @JsonField("state")
   val state : String,

   @ExposeField
   @JsonField("daily_budget")
   val dailyBudget : Amount,

   @ExposeField
   @JsonField("default_bid")
   val defaultBid : Amount,

   @ExposeField
   @JsonField("balance")
   val balance : Amount,

   @ExposeField
   @JsonField("auto_top_up")
   val autoTopUp : PayRequest?

) : Serializable {
   /**
    * Only the exact, case-sensitive state "active" counts as active.
    */
   val isActive: Boolean
      get() = "active" == state
}
