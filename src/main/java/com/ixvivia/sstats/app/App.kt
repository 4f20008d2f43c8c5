package com.ixvivia.sstats.app

import android.app.Application
import com.ixvivia.ads.AdsInitializer
import lib.android.arch.di.app.graph.AppGraph

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before initAds, so injection finishes before any ad work starts.
        initInjector()
        initAds()
    }

    private fun initInjector() {
        val appGraph = AppGraph.plusFeatureMainSubcomponent(this)

        appGraph.injectApplication(this)
    }

    private fun initAds() {
        // An empty callback is passed, so completion is not observed here.
        AdsInitializer.initialize(this, {})
    }
}
