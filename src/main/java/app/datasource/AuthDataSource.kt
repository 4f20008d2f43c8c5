/*
 * Contract for storing, reading and clearing an access token, its expiry value and a refresh
 * token.
 */
package app.datasource

import app.activity.AuthToken

interface AuthDataSource {
    fun saveCredentials(accessToken: String, expiresAt: Int, refreshToken: String)

    fun getAuth(): AuthToken?

    fun getAccessToken(): String

    fun clear()
}
