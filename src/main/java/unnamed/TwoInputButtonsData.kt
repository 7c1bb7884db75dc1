package unnamed

/** The two input buttons shown side by side in one About-seekers row. */
data class TwoInputButtonsData(val first: InputLayoutData, val second: InputLayoutData)
