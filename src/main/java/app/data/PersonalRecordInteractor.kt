/*
 * Declares personal-record queries returning Single, including a three-year grouping and a name
 * filter, plus savePr and deletePr, which return nothing.
 */
package app.data

import api.model.ActivityRecord
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYear
import io.reactivex.Single

interface PersonalRecordInteractor {
    fun getPrsByYear(threeYearsAgo: Int, twoYearsAgo: Int, lastYear: Int): Single<PersonalRecordByYear>
    fun getPrs(): Single<List<PersonalRecord>>
    fun getPrsByName(name: String): Single<List<PersonalRecord>>
    fun savePr(activity: ActivityRecord)
    fun deletePr(recordId: Long)
}
