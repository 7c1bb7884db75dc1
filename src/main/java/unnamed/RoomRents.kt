package unnamed

/** The room as a listed room: available as its status says, rented at its price and period. */
fun Room.asUnloadedRoom(): UnloadedRoom {
    val room = this
    return object : UnloadedRoom {
        override fun isAvailable(): Boolean = room.isAvailable()

        override fun getRent(): Rent? = room.getPriceWithPeriod()?.let { Rent(it.amount, PricePeriod(it.period)) }
    }
}

/** The rent range of an offered advert's rooms. */
fun PriceCalculator.formatRents(rooms: List<Room>): String = formatRents(rooms.map { it.asUnloadedRoom() })

/** The room's raw price, with no period; 0 when the room has none. */
fun Room.getPrice(): Int = getPriceWithPeriod()?.amount ?: 0
