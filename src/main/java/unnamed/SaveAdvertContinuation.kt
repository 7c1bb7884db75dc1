/*
 * Saves an advert through the repository's singleAdvertDao when kind is 0 and removes it
 * otherwise, putting either the DAO's return value or the thrown error into MK1. invoke builds a
 * fresh instance with the given completion and runs its q with Unit.
 */
package unnamed

class SaveAdvertContinuation(
    val kind: Int,
    val advert: Advert2,
    completion: ResumeCallback?,
    val repository: SavedAdvertsViewModel
) : kc2(1, completion),
    Function1<ResumeCallback, Any?> {

    override fun invoke(completion: ResumeCallback): Any? {
        return when (kind) {
            0 -> {
                SaveAdvertContinuation(0, advert, completion, repository).q(Unit)
            }

            else -> {
                SaveAdvertContinuation(1, advert, completion, repository).q(Unit)
            }
        }
    }

    override fun q(result: Any?): Any? {
        when (this.kind) {
            0 -> {
                // throwOnFailure runs first, so if it throws, the DAO is never reached; any
                // exception from the DAO becomes OK1.a(e) inside MK1.
                throwOnFailure(result)
                // A failure is wrapped into the result instead of being thrown
                val outcome: Any? = try {
                    val dao = repository.singleAdvertDao
                    dao.saveAdvert(advert)
                } catch (e: Throwable) {
                    OK1.a(e)
                }
                return MK1(outcome)
            }

            else -> {
                throwOnFailure(result)
                // A failure is wrapped into the result instead of being thrown
                val outcome: Any? = try {
                    repository.singleAdvertDao.removeAdvert(advert)
                } catch (e: Throwable) {
                    OK1.a(e)
                }
                return MK1(outcome)
            }
        }
    }
}
