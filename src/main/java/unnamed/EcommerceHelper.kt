package unnamed

import android.app.Application

/** Reports the ecommerce analytics events of adverts (impressions, views, contacts). */
class EcommerceHelper(val application: Application)
