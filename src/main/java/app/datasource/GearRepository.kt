/*
 * Contract for clearing stored gear and adding one item through a Single.
 */
package app.datasource

import app.activity.Gear
import io.reactivex.Single

interface GearRepository {

    fun clear()

    fun add(gear: Gear): Single<Gear>
}
