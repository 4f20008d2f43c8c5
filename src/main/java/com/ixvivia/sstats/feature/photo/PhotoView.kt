/*
 * What the photo presenter needs from its screen: a title, an image and a hook on the Strava
 * button, plus ad loading from AdLoader.
 */
package com.ixvivia.sstats.feature.photo

import app.ads.AdLoader
import app.activity.Photo
import app.ui.base.MvpView

interface PhotoView : MvpView, AdLoader {

    fun showTitle(name: String)

    fun showPhoto(item: Photo)

    fun setOnStravaClickListener(photoClickListener: () -> Unit)
}
