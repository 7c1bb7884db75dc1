package unnamed

/** The advert list builder AppComponentFactory calls AdvertSorter (application, display helper, price calculator, variant). */
typealias AdvertSorter = SimilarAdvertsViewModel
