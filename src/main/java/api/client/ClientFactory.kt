package api.client

import h.a0
import h.v

internal fun parseRateLimits(headers: v): Limits {
    return parseRateLimitHeaders(headers)
}

// Each header holds comma-separated values: the 15-minute value first, the daily value last.
private fun parseRateLimitHeaders(headers: v): Limits {
    val limitHeader = headers.b("X-RateLimit-Limit")
    val usageHeader = headers.b("X-RateLimit-Usage")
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

fun createClientBuilder(accessToken: () -> String): a0.a = a0.a()
    .a(BearerAuthInterceptor(accessToken))
    .a(ResponseInterceptor())
