package unnamed

/** Records in the contact history that an advert was contacted. */
class ContactRecordTask(val history: ContactHistory, val advert: AdvertModel, val kind: Int) : Runnable {
    override fun run() = history.record(advert.advertId)
}
