package api.model

import com.google.gson.annotations.SerializedName

/**
 * The answer to exchanging an authorization code: the tokens plus the athlete they belong to.
 */
data class TokenExchangeResponse(
    @SerializedName("token_type") var tokenType: String = "",
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("refresh_token") var refreshToken: String = "",
    @SerializedName("expires_at") var expiresAt: Int = 0,
    @SerializedName("expires_in") var expiresIn: Int = 0,
    @SerializedName("athlete") var athlete: ApiAthlete? = null
)
