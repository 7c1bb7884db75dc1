/*
 * Declares Retrofit endpoints for the account, session and search server. Each method takes a map
 * of string parameters and returns a Call typed to the expected reply. POST methods marked
 * FormUrlEncoded send the map as form fields, and GET methods send it as query parameters.
 * Retrofit only builds the Call, so nothing is sent until the caller executes or enqueues it.
 * Several methods share one path and differ only in the response type they parse.
 */
package unnamed

import retrofit2.Call as ApiCall
import retrofit2.http.FieldMap as FormFields
import retrofit2.http.FormUrlEncoded as FormEncoded
import retrofit2.http.GET as GetRequest
import retrofit2.http.POST as PostRequest
import retrofit2.http.QueryMap as QueryParams
import com.ralletix.model.business.AuthenticationRestResponse
import com.ralletix.model.business.DeleteProfilePhotoRestResponse
import com.ralletix.model.business.LoginRestResponse
import com.ralletix.model.business.SavedSearchesListResponse
import com.ralletix.model.business.SessionRestResponse
import com.ralletix.model.business.UpdatePasswordRestResponse
import com.ralletix.model.business.FacebookStep1RestResponse
import com.ralletix.model.business.ForgottenPasswordRestResponse
import com.ralletix.model.business.PushNotificationsRestResponse
import com.ralletix.model.business.RegisterRestResponse

public interface FlatshareApi {

  /**
   * The reply body is not parsed into a model; the call is typed Unit.
   */
  @PostRequest("/app_checkin.pl")
  @FormEncoded
  public fun checkInApp(@FormFields parameters: Map<String, String>): ApiCall<Unit>

  @PostRequest("/flatshare/logon.pl")
  @FormEncoded
  public fun logon(@FormFields parameters: Map<String, String>): ApiCall<LoginRestResponse>

  /**
   * Logout is a GET whose body is typed Any, so callers get no typed response model.
   */
  @GetRequest("/flatshare/logout.pl")
  public fun logout(@QueryParams parameters: Map<String, String>): ApiCall<Any>

  @GetRequest("/session_info.pl")
  public fun fetchSessionInfo(@QueryParams parameters: Map<String, String>): ApiCall<SessionRestResponse>

  /**
   * Registration goes over GET, so every parameter ends up in the URL query string.
   */
  @GetRequest("/flatshare/reg.pl")
  public fun register(@QueryParams parameters: Map<String, String>): ApiCall<RegisterRestResponse>

  /**
   * Shares its path with connectFacebookAccount; this one parses the reply as
   * FacebookStep1RestResponse instead of RegisterRestResponse.
   */
  @PostRequest("/flatshare/facebook_connect.pl")
  @FormEncoded
  public fun connectFacebook(@FormFields parameters: Map<String, String>): ApiCall<FacebookStep1RestResponse>

  /**
   * The reply to a password reminder carries only its success and error fields.
   */
  @PostRequest("/flatshare/passwordreminder.pl")
  @FormEncoded
  public fun requestPasswordReminder(@FormFields parameters: Map<String, String>): ApiCall<ForgottenPasswordRestResponse>

  @PostRequest("/flatshare/savesearch.pl")
  @FormEncoded
  public fun saveSearch(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<SavedSearchesListResponse>

  @GetRequest("/flatshare/resend_conf_email.pl")
  public fun resendConfirmationEmail(@QueryParams parameters: Map<String, String>): ApiCall<Unit>

  @PostRequest("/flatshare/facebook_connect.pl")
  @FormEncoded
  public fun connectFacebookAccount(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<RegisterRestResponse>

  /**
   * The mydetails methods from here down share one path and differ only in name, so the form
   * fields decide what the server updates. All but the last parse AuthenticationRestResponse.
   */
  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetails(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<AuthenticationRestResponse>

  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetailsContact(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<AuthenticationRestResponse>

  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetailsAddress(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<AuthenticationRestResponse>

  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetailsPreferences(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<AuthenticationRestResponse>

  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetailsStatus(@FormFields parameters: Map<String, String>): ApiCall<AuthenticationRestResponse>

  /**
   * Same mydetails path, but the reply is parsed as UpdatePasswordRestResponse.
   */
  @PostRequest("/flatshare/mydetails.pl")
  @FormEncoded
  public fun updateMyDetailsSettings(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<UpdatePasswordRestResponse>

  @PostRequest("/flatshare/push_token.pl")
  @FormEncoded
  public fun registerPushToken(@FormFields parameters: Map<String, String>): ApiCall<PushNotificationsRestResponse>

  /**
   * Photos go as URL-encoded form fields rather than multipart, and the reply is parsed as
   * DeleteProfilePhotoRestResponse.
   */
  @PostRequest("/flatshare/upload-photos.pl")
  @FormEncoded
  public fun uploadPhotos(
    @FormFields parameters: Map<String, String>,
  ): ApiCall<DeleteProfilePhotoRestResponse>
}
