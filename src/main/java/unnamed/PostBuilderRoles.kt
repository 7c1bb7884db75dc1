package unnamed

// More builders the post-advert code names after their role (see PostBuilderNames.kt); each is the
// class AppComponentFactory hands to that constructor parameter.

/** Builds the occupation rows and labels. */
typealias OccupationBuilder = LabelFormatter

/** Builds the advertiser type, age message and billing period options. */
typealias AdvertOptionsBuilder = AdvertFormFields

/** Builds the text rows of the account, caption and edit forms. */
typealias TextBuilder = AdvertFormFields

/** Formats amounts and currency symbols. */
typealias CurrencyUtils2 = CurrencyUtils

/** Builds the sort and filter selections. */
typealias SelectionBuilder = Dialogs

/** Builds the state options of the registration form. */
typealias StateOptionsBuilder = Dialogs

/** Builds the registration form options. */
typealias RegistrationOptionsBuilder = AdvertFormMapper

/** Builds the FAQ rows. */
typealias FaqBuilder = Scheduler

/** Builds list items. */
typealias ListItemsBuilder = Coordinator

/** Builds the minimum and maximum term rows. */
typealias TermLimitBuilder = FeaturedAdsBuilder

/** Builds the co-living amenities rows. */
typealias CoLiveAmenitiesBuilder = AppInfoProvider

/** Builds the post-advert sheets and messages. */
typealias PostAdvertBuilder = Parser
