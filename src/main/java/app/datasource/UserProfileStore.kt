package app.datasource

import app.activity.Athlete

interface UserProfileStore {

    /**
     * Null until a profile is saved.
     */
    fun getUserProfile(): Athlete?

    /**
     * Saving null deletes the stored profile.
     */
    fun saveUserProfile(athlete: Athlete?)

    fun clear()
}
