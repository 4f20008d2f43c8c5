package api.client

import api.model.StravaResponse
import io.reactivex.Single
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Serves service methods returning Single<StravaResponse<T>>: the body is read as T and handed on
 * with the rate-limit figures of the answer's headers. Other return types are left to the next
 * factory.
 */
class StravaResponseCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Single::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != StravaResponse::class.java || responseType !is ParameterizedType) return null
        return Adapter(getParameterUpperBound(0, responseType))
    }

    private class Adapter(private val bodyType: Type) : CallAdapter<Any, Single<StravaResponse<Any>>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any>): Single<StravaResponse<Any>> = Single.fromCallable {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            val limits = parseRateLimits(response.headers())
            StravaResponse(limits.limit15Minute, limits.limitDaily, limits.usage15Minute, limits.usageDaily, response.body()!!)
        }
    }
}
