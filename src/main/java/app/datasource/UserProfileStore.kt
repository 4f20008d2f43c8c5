package app.datasource

import app.activity.Athlete

interface UserProfileStore {

    /**
     * The result is non-null, so implementations need a value even before anything is saved.
     */
    fun getUserProfile(): Athlete

    fun saveUserProfile(athlete: Athlete)

    fun clear()
}
