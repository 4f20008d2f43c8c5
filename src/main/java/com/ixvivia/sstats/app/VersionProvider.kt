/*
 * The app's version string, as AppVersionProvider supplies it.
 */
package com.ixvivia.sstats.app

interface VersionProvider {
    val version: String
}
