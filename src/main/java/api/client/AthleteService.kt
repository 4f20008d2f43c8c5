/*
 * Retrofit endpoint that fetches the authorized athlete's profile as an RxJava Single.
 */
package api.client

import api.model.ApiAthlete
import api.model.StravaResponse

import io.reactivex.Single

import retrofit2.http.GET

interface AthleteService {
    @GET("athlete")
    fun getAthlete(): Single<StravaResponse<ApiAthlete>>
}
