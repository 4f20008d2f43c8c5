/*
 * Room row holding access and refresh tokens with the access expiry.
 */
package com.ixvivia.sstats.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows built without an id share key 1.
 */
@Entity(tableName = "token")
class AuthToken(
    @PrimaryKey
    val id: Int = 1,
    val accessToken: String,
    @ColumnInfo(name = "accessTokenExpiresAt")
    val expiresAt: Int,
    val refreshToken: String
)
