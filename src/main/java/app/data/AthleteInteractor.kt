package app.data

import app.activity.Athlete
import app.activity.MeasurementUnits
import f.a.m

/**
 * hasAthlete and getMeasurementUnits return directly, with no m wrapper.
 */
interface AthleteInteractor {
    fun hasAthlete() : Boolean
    fun getAthlete(): m<Athlete>
    fun getMeasurementUnits(): MeasurementUnits
}
