package app.data

import android.content.Context
import api.client.AthleteService
import api.model.DistanceUnit
import app.activity.Athlete
import app.activity.MeasurementUnits
import app.activity.toMeasurementUnits
import app.activity.toModel
import app.datasource.UserProfileStore
import io.reactivex.Single

/**
 * The athlete is fetched from the API and kept in the local store, which the unit labels are read
 * from.
 */
class AthleteRepositoryImpl(
    private val context: Context,
    private val authInteractor: AccountInteractor,
    private val api: AthleteService,
    private val localDataSource: UserProfileStore,
) : AthleteInteractor {

    override fun hasAthlete(): Boolean = localDataSource.getUserProfile() != null

    /**
     * Refreshes an expired token first, then stores the fetched athlete.
     */
    override fun fetchAthlete(): Single<Athlete> =
        authInteractor.refreshTokenIfNeeded()
            .andThen(api.getAthlete())
            .map { it.value.toModel() }
            .doOnSuccess { localDataSource.saveUserProfile(it) }

    /**
     * Follows the stored athlete's measurement preference; metric when none is stored.
     */
    override fun getMeasurementUnits(): MeasurementUnits {
        val preference = localDataSource.getUserProfile()?.measurementPreference
        return DistanceUnit.byId(preference ?: DistanceUnit.METERS.id).toMeasurementUnits(context)
    }
}
