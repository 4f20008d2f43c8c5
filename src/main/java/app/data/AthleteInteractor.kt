package app.data

import app.activity.Athlete
import app.activity.MeasurementUnits
import io.reactivex.Single

/**
 * hasAthlete and getMeasurementUnits return directly, with no Single wrapper.
 */
interface AthleteInteractor {
    fun hasAthlete() : Boolean
    fun fetchAthlete(): Single<Athlete>
    fun getMeasurementUnits(): MeasurementUnits
}
