package unnamed

/** How often a posted rent is charged. */
sealed interface RentCycle

data object MonthlyRentPeriod : RentCycle

data object WeeklyRentPeriod : RentCycle

/** The rent asked for a whole property. */
data class WholePropertyRent(val amount: Int?, val period: RentCycle)

/** The rent asked for one room. */
data class RoomRent(val amount: Int?, val period: RentCycle)

/** A whole property's rent as the rent split step shows it. */
data class WholePropertyRentDetails(val rent: WholePropertyRent)
