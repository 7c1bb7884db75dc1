/*
 * Declares the Retrofit endpoints of featured-ads campaigns, their adverts, payments and top-ups.
 * Each method returns a Retrofit Call, which does nothing until the caller executes or enqueues
 * it. Campaign routes create, read, update and pay for a campaign, and most of them answer with
 * the single campaign. Advert routes read an advert, its stats and its rankings, and set its bid.
 * The list routes for adverts and transactions are paged by offset and limit query parameters.
 */
package unnamed

import com.ralletix.model.business.fads.CancelAutoTopUpRequest
import com.ralletix.model.business.fads.FeaturedAdsAdvertDetailsRestResponse
import com.ralletix.model.business.fads.FeaturedAdsSingleCampaignRestResponse
import com.ralletix.model.business.fads.FeaturedAdsTopUpRestResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Featured-ad campaigns on the REST API: opening one, an advert's bid, and budget top-ups.
 */
interface FeaturedAdsService {

    /**
     * Opens a campaign from its state, target budget and maximum bid, and answers with that one
     * campaign.
     */
    @POST("/api/1.0/featured-ads/campaigns")
    fun requestCampaign(@Body request: FeaturedAdsCampaignRequest): Call<FeaturedAdsSingleCampaignRestResponse>

    /**
     * Sets the advert's state, bid type and bid, and answers with the same details response type
     * that getAdvert returns.
     */
    @PUT("/api/1.0/featured-ads/campaigns/{campaignId}/adverts/{advertId}")
    fun updateBid(
        @Path("campaignId") campaignId: String,
        @Path("advertId") advertId: String,
        @Body request: FeaturedAdsBidRequest,
    ): Call<FeaturedAdsAdvertDetailsRestResponse>

    /**
     * One page of the campaign's adverts, selected by the offset and limit query parameters.
     */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}/adverts")
    fun getAdverts(
        @Path("campaignId") campaignId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<com.ralletix.model.business.fads.FeaturedAdsCampaignAdvertsRestResponse>

    /** The campaign's payments: its top-ups and charges, a page at a time (the billing tab's list). */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}/transactions")
    fun getTransactions(
        @Path("campaignId") campaignId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<com.ralletix.model.business.fads.FeaturedAdsCampaignTransactionsRestResponse>

    /** One advert of the campaign with its state and bid (FetchAdvertCoroutine's getAdvert). */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}/adverts/{advertId}")
    fun getAdvert(
        @Path("campaignId") campaignId: String,
        @Path("advertId") advertId: String,
    ): Call<FeaturedAdsAdvertDetailsRestResponse>

    /** The advert's daily figures in the campaign (LoadCoroutine's daily stats). */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}/adverts/{advertId}/stats")
    fun getAdvertStats(
        @Path("campaignId") campaignId: String,
        @Path("advertId") advertId: String,
    ): Call<com.ralletix.model.business.fads.FeaturedAdsAdvertStatsRestResponse>

    /**
     * How the advert ranks among the campaign's adverts.
     */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}/adverts/{advertId}/rankings")
    fun getRankings(
        @Path("campaignId") campaignId: String,
        @Path("advertId") advertId: String,
    ): Call<com.ralletix.model.business.fads.FeaturedAdsAdvertRankingsRestResponse>

    /**
     * Both top-up calls post to the same route. This one sends the card payment body: the bid
     * choice, target budget, service, source and token.
     */
    @POST("/api/1.0/featured-ads/campaigns/{campaignId}/top-ups")
    fun topUp(@Path("campaignId") campaignId: String, @Body request: FeaturedAdsTopUpRequest): Call<FeaturedAdsTopUpRestResponse>

    /**
     * Same route as topUp, but with the model's own top-up request body.
     */
    @POST("/api/1.0/featured-ads/campaigns/{campaignId}/top-ups")
    fun createTopUp(
        @Path("campaignId") campaignId: String,
        @Body request: com.ralletix.model.business.fads.TopUpRequest,
    ): Call<FeaturedAdsTopUpRestResponse>

    /**
     * This call and updateTopUps both send a PUT to the campaign itself and differ only in their
     * body. Each answers with the updated campaign.
     */
    @PUT("/api/1.0/featured-ads/campaigns/{campaignId}")
    fun cancelAutoTopUp(
        @Path("campaignId") campaignId: String,
        @Body request: CancelAutoTopUpRequest,
    ): Call<FeaturedAdsSingleCampaignRestResponse>

    @PUT("/api/1.0/featured-ads/campaigns/{campaignId}")
    fun updateTopUps(
        @Path("campaignId") campaignId: String,
        @Body request: com.ralletix.model.business.fads.UpdateTopUpsRequest,
    ): Call<FeaturedAdsSingleCampaignRestResponse>
    /**
     * All campaigns in one call, with no paging parameters.
     */
    @GET("/api/1.0/featured-ads/campaigns")
    fun getCampaigns(): Call<com.ralletix.model.business.fads.FeaturedAdsCampaignsRestResponse>

    /**
     * One campaign by its id.
     */
    @GET("/api/1.0/featured-ads/campaigns/{campaignId}")
    fun getCampaign(@Path("campaignId") campaignId: String): Call<FeaturedAdsSingleCampaignRestResponse>

    /**
     * Updates the campaign's payment without a request body, and answers with the campaign.
     */
    @PUT("/api/1.0/featured-ads/campaigns/{campaignId}/payment")
    fun updatePayment(@Path("campaignId") campaignId: String): Call<FeaturedAdsSingleCampaignRestResponse>

    /**
     * Retries the campaign's payment without a request body, and answers with the campaign.
     */
    @POST("/api/1.0/featured-ads/campaigns/{campaignId}/payment/retry")
    fun retryPayment(@Path("campaignId") campaignId: String): Call<FeaturedAdsSingleCampaignRestResponse>
}
