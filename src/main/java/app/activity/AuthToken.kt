/*
 * Holds an access token, its integer expiry value and a refresh token.
 */
package app.activity

class AuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Int,
    val refreshToken: String
)
