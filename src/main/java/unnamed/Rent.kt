package unnamed

import java.io.Serializable

/** How often a rent is charged. */
interface RentPeriod : Serializable {
    fun isMonthly(): Boolean
}

/** A rent: the amount charged each [period]. */
data class Rent(val amount: Int, val period: RentPeriod) : Serializable

/** The rent of an advert, as its price line shows it. */
typealias RentInfo = Rent

/** A room of an advert as listed before its details are loaded. */
interface UnloadedRoom {
    fun isAvailable(): Boolean

    fun getRent(): Rent?
}
