/*
 * A stateless singleton advert-details response for a messaged advert, tagged NoOp.
 */
package com.ralletix.model.business

object AdvertMessaged : AdvertDetailsResponse(), NoOp
