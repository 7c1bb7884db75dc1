package unnamed

/** The store's products for [request], each one a section row; one no longer purchasable counts as attached. */
suspend fun InAppProductsHandler.buildPremiumSections(request: SectionRequest): SectionResult {
    val packages = getProducts(request.productType).products
    return SectionResult(packages, packages.mapIndexed { index, product -> SectionAttachment(product.id, index, !product.isPurchasable) })
}
