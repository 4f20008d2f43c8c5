/*
 * Declares the form-encoded OAuth calls that exchange an authorization code for tokens, refresh
 * them, and deauthorize an access token. The paths are relative, so the Retrofit base must be the
 * site address, not the api/v3 one.
 */
package api.client

import api.model.RefreshToken
import api.model.TokenExchangeResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OAuthService {
    @POST("oauth/token")
    @FormUrlEncoded
    fun token(@Field("client_id") clientId: Int,
              @Field("client_secret") clientSecret: String,
              @Field("code") code: String,
              @Field("grant_type") grantType: String = "authorization_code"): Single<TokenExchangeResponse>

    /**
     * Shares the token path with the code exchange, and only the refresh_token field and the
     * grant_type default differ.
     */
    @POST("oauth/token")
    @FormUrlEncoded
    fun refreshToken(@Field("client_id") clientId: Int,
                     @Field("client_secret") clientSecret: String,
                     @Field("refresh_token") refreshToken: String,
                     @Field("grant_type") grantType: String = "refresh_token"): Single<RefreshToken>

    @POST("oauth/deauthorize")
    @FormUrlEncoded
    fun deauthorize(@Field("access_token") accessToken: String): Completable
}
