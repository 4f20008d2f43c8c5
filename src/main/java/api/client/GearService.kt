/*
 * Retrofit endpoint that fetches one gear item by string id, as an RxJava Single.
 */
package api.client

import api.model.Gear
import api.model.StravaResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface GearService {
    @GET("gear/{id}")
    fun getGear(@Path("id") id: String): Single<StravaResponse<Gear>>
}
