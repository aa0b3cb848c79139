/*
 * Loads the arUrl image into an ImageView, builds a ViewRenderable from it and attaches it to a
 * node in an ArSceneView created in code. The scene view's resume, pause and destroy follow the
 * activity's own lifecycle.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ContainerBinding
import com.lorvilia.mobikul.helpers.ViewHelper

/**
 * The AR view with the product's model (extra arUrl; a "2D" model is an image) placed in its scene.
 */
class ArActivity : BaseActivity() {

    lateinit var mContentViewBinding: ContainerBinding
    lateinit var arSceneView: ArSceneView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_ar)
        arSceneView = ArSceneView(this)
        mContentViewBinding.container.addView(arSceneView)
        val model = ImageView(this)
        ViewHelper.loadImage(model, intent.getStringExtra("arUrl"))
        // The renderable is built asynchronously; its node is added to the scene only when the
        // build completes.
        ViewRenderable.builder().setView(this, model).build().thenAccept { arSceneView.scene.addChild(Node().apply { renderable = it }) }
    }

    override fun onResume() {
        super.onResume()
        arSceneView.resume()
    }

    override fun onPause() {
        super.onPause()
        arSceneView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        arSceneView.destroy()
    }
}
