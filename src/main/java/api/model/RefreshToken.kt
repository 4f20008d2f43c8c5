/*
 * Gson fills these token fields from their snake_case JSON keys.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * left unset stays empty or zero.
 */
data class RefreshToken(
    @SerializedName("token_type") var tokenType: String = "",
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("refresh_token") var refreshToken: String = "",
    @SerializedName("expires_at") var expiresAt: Int = 0,
    @SerializedName("expires_in") var expiresIn: Int = 0
)
