package unnamed

interface InterestApi {

    /**
     * Listing interest is fetched with GET and all filters go in queryParams.
     */
    @Get("/api/1.0/interested-listings")
    fun addInterest(
        @QueryMap queryParams: Map<String, String>
    ): ApiCall<WhoIsInterestedRestResponsePage>

    @Delete("/api/1.0/interested-listings/{id}")
    fun removeInterest(
        @Path("id") id: String,
        @QueryMap queryParams: Map<String, String>,
    ): ApiCall<Unit>
}
