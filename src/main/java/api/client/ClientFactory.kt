package api.client

import okhttp3.Headers
import okhttp3.OkHttpClient

internal fun parseRateLimits(headers: Headers): Limits {
    return parseRateLimitHeaders(headers)
}

// Each header holds comma-separated values: the 15-minute value first, the daily value last.
private fun parseRateLimitHeaders(headers: Headers): Limits {
    val limitHeader = headers.get("X-RateLimit-Limit")
    val usageHeader = headers.get("X-RateLimit-Usage")
    // Both headers are required; with only one, all fields stay null.
    return if (limitHeader != null && usageHeader != null) {
        // A value without a comma fills both fields, e.g. "600" gives 600 twice.
        val limits = limitHeader.split(",").map(String::toInt)
        val usages = usageHeader.split(",").map(String::toInt)
        Limits(limits.first(), limits.last(), usages.first(), usages.last())
    } else {
        Limits()
    }
}

fun createClientBuilder(accessToken: () -> String): OkHttpClient.Builder = OkHttpClient.Builder()
    .addInterceptor(BearerAuthInterceptor(accessToken))
    .addInterceptor(ResponseInterceptor())

/**
 * The site's base address: the OAuth endpoints live here and the web API under api/v3/. The system
 * property strava.url points the app at another server, e.g. a stand-in on this machine.
 */
fun stravaUrl(): String = System.getProperty("strava.url", "https://www.strava.com/")

fun apiUrl(): String = stravaUrl() + "api/v3/"
