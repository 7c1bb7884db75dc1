/*
 * Gson model of a campaign with its budget, bid, balance and optional auto top-up; the Expose
 * marks matter only when Gson is built to skip fields without them.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as ExposeField
import com.google.gson.annotations.SerializedName

data class Campaign (

   @ExposeField
   @SerializedName("id")
   val id : String,

   @ExposeField
   @SerializedName("state")
   val state : String,

   @ExposeField
   @SerializedName("daily_budget")
   val dailyBudget : Amount,

   @ExposeField
   @SerializedName("default_bid")
   val defaultBid : Amount,

   @ExposeField
   @SerializedName("balance")
   val balance : Amount,

   @ExposeField
   @SerializedName("auto_top_up")
   val autoTopUp : PayRequest?

) : Serializable {
   /**
    * True only for the exact lowercase state "active".
    */
   val isActive: Boolean
      get() = "active" == state
}
