/*
 * Shows one Photo full screen. initContent reads the photo from the intent and builds a Dagger
 * subcomponent around it, which injects a presenter holding both this activity and the photo. That
 * presenter pushes the title and image back through PhotoView and registers the Strava button
 * handler, which leads out through the navigator.
 */
package com.ixvivia.sstats.feature.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.ortiz.touchview.TouchImageView
import com.ixvivia.sstats.R
import app.di.AppComponent
import app.activity.Photo
import app.ui.base.AdBannerMvpActivity
import app.ui.extensions.setOnThrottledClickListener
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Full-screen view of one Photo with a Strava link button; needs the photo extra that newIntent
 * puts in.
 */
class PhotoActivity : AdBannerMvpActivity<PhotoPresenter>(), PhotoView {

    override val screenName = "photo"

    @Inject
    override lateinit var presenter: PhotoPresenter

    override val layoutResId = R.layout.activity_photo

    /**
     * presenter is lateinit, so this call throws unless initContent has already injected it. This
     * onPause does the whole screen setup: banner ad, title, image and click handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onPause()
    }

    override fun initContent() {
        // The cast throws if the extra is missing, so start this screen only through newIntent.
        val photo: Photo = intent?.extras?.getSerializable(EXTRA_PHOTO) as Photo
        AppComponent.instance
                .plusPhotoScreenSubcomponent(PhotoModule.PhotoProviders(this, photo))
                .inject(this)
    }

    override fun showTitle(name: String) {
        setToolbarTitle(name)
    }

    /**
     * Picasso loads the url off the main thread and sets the bitmap into the zoomable image view
     * once it arrives.
     */
    override fun showPhoto(item: Photo) {
        Picasso.get()
                .load(item.url)
                .into(findViewById<TouchImageView>(R.id.image))
    }

    override fun setOnStravaClickListener(photoClickListener: () -> Unit) {
        findViewById<MaterialButton>(R.id.view_on_strava).setOnThrottledClickListener {
            photoClickListener()
        }
    }

    companion object {

        /**
         * Both newIntent and initContent use this key, so changing it in one place breaks the
         * other.
         */
        private const val EXTRA_PHOTO = "ixvivia.extra.PHOTO"

        fun newIntent(context: Context, photo: Photo): Intent {
            return Intent(context, PhotoActivity::class.java).apply {
                putExtra(EXTRA_PHOTO, photo)
            }
        }
    }
}
