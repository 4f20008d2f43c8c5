/*
 * Supplies the app version string, which AppUtils reads once at construction and which is cached
 * after that.
 */
package com.ixvivia.sstats.app

import android.content.Context
import lib.android.utils.app.AppUtils

class AppVersionProvider(context: Context) : VersionProvider {

    private val appVersion: String = AppUtils.getAppVersion(context)

    override val version: String
        get() = appVersion
}
