package com.lorvilia.mlkit.activities

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.lorvilia.mobikul.activities.BaseActivity

/**
 * Stand-in for the camera search screen (ML Kit text and product detection on the camera preview),
 * whose engine is not part of this build: it shows the model chosen in the "selectedModel" extra and
 * returns RESULT_CANCELED, with no "query" found, to the caller (request code 1006).
 */
class CameraSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("selectedModel") })
        setResult(Activity.RESULT_CANCELED)
    }
}
