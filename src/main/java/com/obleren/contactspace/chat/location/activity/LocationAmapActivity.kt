/*
 * Bridges a callback-style location request to ChooseLocationActivity. start keeps the callback in
 * a static field and opens this screen, which starts the chooser at once. On RESULT_OK it passes
 * the chooser's longitude, latitude and address to the callback, then drops the callback and
 * closes.
 */
package com.obleren.contactspace.chat.location.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obleren.contactspace.ui.project.environment.ChooseLocationActivity
import com.obleren.contactspace.uikit.api.model.location.LocationProvider

/**
 * Picks a place on the map screen and passes it to the callback given to start().
 */
class LocationAmapActivity : Activity() {
    companion object {
        private var callback: LocationProvider.Callback? = null

        fun start(context: Context, callback: LocationProvider.Callback) {
            this.callback = callback
            context.startActivity(Intent(context, LocationAmapActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so recreating this screen does not open a second chooser.
        if (savedInstanceState == null) startActivityForResult(Intent(this, ChooseLocationActivity::class.java), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            callback?.onSuccess(
                data.getDoubleExtra("longitude", 0.0),
                data.getDoubleExtra("latitude", 0.0),
                data.getStringExtra("address")
            )
        }
        // Cleared on every outcome, cancel included, so the static field does not keep the
        // callback after use.
        callback = null
        finish()
    }
}
