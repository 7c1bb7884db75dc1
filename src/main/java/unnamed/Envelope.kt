/*
 * Another name for the advert details REST response, generic in T.
 */
package unnamed

import com.ralletix.model.business.AdvertDetailsRestResponse

typealias Envelope<T> = AdvertDetailsRestResponse<T>
