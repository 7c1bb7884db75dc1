/*
 * Declares Retrofit calls for the signed-in user's account, each taking its parameters as a plain
 * string map. The map goes into the query on the GET and into the form fields on every POST. Six
 * POSTs share mydetails.pl and differ only in the map they are given and the response type they
 * parse.
 */
package unnamed

import com.ralletix.model.business.AuthenticationRestResponse
import com.ralletix.model.business.DeleteProfilePhotoRestResponse
import com.ralletix.model.business.LoginRestResponse
import com.ralletix.model.business.UpdateEmailRestResponse
import com.ralletix.model.business.UpdatePasswordRestResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The signed-in user's account: logon, the details edited on mydetails.pl (the "edit" field says
 * which) and profile photo deletion. Paths as in FlatshareApi.
 */
interface AccountRestService {

    /**
     * Read-only fetch: the map becomes URL query parameters, so no body is sent.
     */
    @GET("/flatshare/mydetails.pl")
    fun fetchAccount(@QueryMap params: Map<String, String>): Call<AuthenticationRestResponse>

    /**
     * Logon parses LoginRestResponse, unlike the account edits that parse
     * AuthenticationRestResponse.
     */
    @POST("/flatshare/logon.pl")
    @FormUrlEncoded
    fun login(@FieldMap params: Map<String, String>): Call<LoginRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editAlerts(@FieldMap params: Map<String, String>): Call<AuthenticationRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editCompanyName(@FieldMap params: Map<String, String>): Call<AuthenticationRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editName(@FieldMap params: Map<String, String>): Call<AuthenticationRestResponse>

    /**
     * Same endpoint as the other edits, but parsed as UpdateEmailRestResponse, so its result
     * fields differ.
     */
    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editEmail(@FieldMap params: Map<String, String>): Call<UpdateEmailRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editPassword(@FieldMap params: Map<String, String>): Call<UpdatePasswordRestResponse>

    @POST("/flatshare/mydetails.pl")
    @FormUrlEncoded
    fun editUserType(@FieldMap params: Map<String, String>): Call<AuthenticationRestResponse>

    /**
     * Photo deletion posts to the upload endpoint as a form with the map's fields.
     */
    @POST("/flatshare/upload-photos.pl")
    @FormUrlEncoded
    fun deletePhoto(@FieldMap params: Map<String, String>): Call<DeleteProfilePhotoRestResponse>
}
