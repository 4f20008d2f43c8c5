package app.sstats.network

import app.datasource.AuthDataSource

/**
 * Supplies the bearer token: the stored access token, read again on every request so a refreshed
 * token applies at once.
 */
class TokenProvider(private val authDataSource: AuthDataSource) : () -> String {
    override fun invoke(): String = authDataSource.getAccessToken()
}
