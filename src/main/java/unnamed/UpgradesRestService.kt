package unnamed

import com.ralletix.model.business.RegisterUpgradeRestResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Upgrades bought in the app: the server verifies a purchase before granting it.
 */
interface UpgradesRestService {

    @POST("/flatshare/verify_purchase.pl")
    @FormUrlEncoded
    fun verifyPurchase(@FieldMap params: Map<String, String>): Call<RegisterUpgradeRestResponse>
}
