/*
 * Keeps the user's uid, gender and birth year in memory to back the repository interface. Each
 * getter returns the last value set, and nothing is written to storage.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.UserRepository
import co.vellezo.offerwall.model.enums.AOGender

/**
 * The user the app set, for this run.
 */
internal class UserStore : UserRepository {
    @Volatile
    private var uid: String? = null
    @Volatile
    private var gender: AOGender = AOGender.UNKNOWN
    /**
     * Before any setter runs, reads give a null uid, UNKNOWN gender and 1800 as the birth year.
     * Each field is volatile on its own, so the three are not updated as one unit.
     */
    @Volatile
    private var birthYear: Int = 1800

    override fun getUid(): String? = uid

    override fun setUid(uid: String?) {
        this.uid = uid
    }

    override fun getGender(): AOGender = gender

    override fun setGender(gender: AOGender) {
        this.gender = gender
    }

    override fun getBirthYear(): Int = birthYear

    override fun setBirthYear(birthYear: Int) {
        this.birthYear = birthYear
    }
}
