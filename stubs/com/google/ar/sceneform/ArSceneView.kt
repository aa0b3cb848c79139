// Stand-in for Sceneform's AR view, scene and nodes (com.google.ar.sceneform; not served): no camera or AR engine runs,
// the view is a plain frame that shows the view of each renderable placed in its scene.
package com.google.ar.sceneform

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.google.ar.sceneform.rendering.Renderable
import com.google.ar.sceneform.rendering.ViewRenderable

class ArSceneView(context: Context) : FrameLayout(context) {
    val scene = Scene(this)

    /** With no AR session here, starting, pausing and releasing it have nothing to do. */
    fun resume() {}

    fun pause() {}

    fun destroy() {}
}

class Scene(private val view: ArSceneView) {
    fun addChild(node: Node) {
        (node.renderable as? ViewRenderable)?.let { view.addView(it.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    }
}

open class Node {
    var renderable: Renderable? = null
}
