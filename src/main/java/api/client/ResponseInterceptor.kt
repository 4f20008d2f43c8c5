/*
 * Lets successful answers pass through the OkHttp chain; any other answer is read into one
 * message, closed and thrown as an exception picked by its status code.
 */
package api.client

import com.ixvivia.strava.exception.PaymentRequiredException
import com.ixvivia.strava.exception.StravaException
import com.ixvivia.strava.exception.TooManyRequestsException
import com.ixvivia.strava.exception.UnauthorizedException
import com.ixvivia.strava.exception.UnknownStravaException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an unsuccessful answer into the app's exception for its status: 401, 402 and 429 get their
 * own types, other client errors StravaException and anything else UnknownStravaException.
 */
internal class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        // Read before the close below, which would leave the body unreadable; a missing body shows
        // as null in the text.
        val message = "${response.code()} ${response.request().url().encodedPath()}: ${response.body()?.string()}"
        response.close()
        // Exact codes are tried first, so 401 never reaches the 400..499 branch; 503 ends as
        // UnknownStravaException.
        throw when (response.code()) {
            401 -> UnauthorizedException(message)
            402 -> PaymentRequiredException(message)
            429 -> parseRateLimits(response.headers()).let {
                TooManyRequestsException(it.limit15Minute, it.limitDaily, it.limitDaily, it.usageDaily, message)
            }
            in 400..499 -> StravaException(message)
            else -> UnknownStravaException(message)
        }
    }
}
