/*
 * Declares Retrofit endpoints for reading activities and their photos, and each call returns an
 * RxJava Single holding the parsed body wrapped in StravaResponse.
 */
package api.client

import api.model.ActivityRecord
import api.model.PhotoDto
import api.model.StravaResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ActivityService {
    @GET("athlete/activities")
    fun listActivities(
        @Query("before") before: Int?,
        @Query("after") after: Int?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Single<StravaResponse<List<ActivityRecord>>>

    @GET("activities/{id}")
    fun getActivity(
        @Path("id") id: Long
    ): Single<StravaResponse<ActivityRecord>>

    @GET("activities/{id}/photos")
    fun getActivityPhotos(
        @Path("id") id: Long,
        @Query("size") size: Int = 5000
    ): Single<StravaResponse<List<PhotoDto>>>
}
