/*
 * Retrofit declarations that post form fields. The reset takes a free map, while the email and
 * password updates each name exactly two fields.
 */
package unnamed

import com.ralletix.model.business.ForgottenPasswordRestResponse
import com.ralletix.model.business.UpdateEmailRestResponse
import com.ralletix.model.business.UpdatePasswordRestResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Password reminders and the signed-in user's email and password (paths as in FlatshareApi).
 */
interface AccountService {

    @POST("/flatshare/passwordreminder.pl")
    @FormUrlEncoded
    fun resetPassword(@FieldMap params: Map<String, String>): Call<ForgottenPasswordRestResponse>

    /**
     * The token is sent as session_id; the returned Call does nothing until it is executed.
     */
    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun updateEmail(@Field("session_id") token: String, @Field("email") email: String): Call<UpdateEmailRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun updatePassword(@Field("session_id") token: String, @Field("password") password: String): Call<UpdatePasswordRestResponse>
}
