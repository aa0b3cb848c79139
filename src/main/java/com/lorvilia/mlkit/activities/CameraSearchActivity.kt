package com.lorvilia.mlkit.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.firebase.ml.a.a_2 as FirebaseVision
import com.google.firebase.ml.a.c.FirebaseVisionImage
import com.google.firebase.ml.a.e.FirebaseVisionLabelDetectorOptions
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.databinding.CameraPreviewBinding
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.stubcamera.Camera

/**
 * Camera search: the camera's preview and, once the person takes a picture, the picture, read by
 * Firebase ML vision: its lines of text for "Text Detection", its labels for "Product Detection"
 * (extra "selectedModel"). The person picks one of what was found, which goes back to the caller
 * (request code 1006) as the "query" extra with RESULT_OK; with nothing found it says so and returns
 * RESULT_CANCELED.
 */
class CameraSearchActivity : BaseActivity() {

    lateinit var mContentViewBinding: CameraPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera_with_image)
        title = intent.getStringExtra("selectedModel")
        mContentViewBinding.frameContainer.addView(Camera.preview(this))
        findViewById<View>(R.id.button_capture).setOnClickListener { takePicture() }
    }

    private fun takePicture() {
        val picture = Camera.takePicture()
        mContentViewBinding.previewImage.setImageBitmap(picture)
        val image = FirebaseVisionImage.a(picture)
        if (intent.getStringExtra("selectedModel") == "Product Detection") {
            FirebaseVision.a().a(FirebaseVisionLabelDetectorOptions.a_2().a().b()).b(image)
                    .addOnSuccessListener { labels -> showFound(labels.map { it.a }) }
        } else {
            FirebaseVision.a().b().a(image).addOnSuccessListener { text -> showFound(text.b().map { it.a() }) }
        }
    }

    private fun showFound(found: List<String>) {
        if (found.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.nothing_found_in_picture), Toast.LENGTH_LONG)
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        AlertDialog.Builder(this).setTitle(R.string.found_in_picture).setItems(found.toTypedArray()) { _, which ->
            setResult(Activity.RESULT_OK, Intent().putExtra("query", found[which]))
            finish()
        }.show()
    }
}
