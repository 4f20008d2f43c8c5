package app.data

import api.model.ActivityRecord
import app.activity.PersonalRecord
import app.activity.PersonalRecordByYear
import f.a.m

interface PersonalRecordInteractor {
    /**
     * Years are passed oldest first. Stats callers send current year minus two, minus one, then
     * current.
     */
    fun getPrsByYear(threeYearsAgo: Int, twoYearsAgo: Int, lastYear: Int): m<PersonalRecordByYear>
    fun getPrs(): m<List<PersonalRecord>>
    fun getPrsByName(name: String): m<List<PersonalRecord>>
    fun savePr(activity: ActivityRecord)
    fun deletePr(recordId: Long)
}
