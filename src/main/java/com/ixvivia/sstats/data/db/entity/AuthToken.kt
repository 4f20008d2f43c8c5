package com.ixvivia.sstats.data.db.entity

/**
 * Not a data class, so equality is by reference; id defaults to 1.
 */
class AuthToken(
    val id: Int = 1,
    val accessToken: String,
    val expiresAt: Int,
    val refreshToken: String
)
