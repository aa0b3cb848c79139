// Stand-in for Sceneform's renderables (com.google.ar.sceneform.rendering; not served): a view renderable is the view
// it shows, ready at once.
package com.google.ar.sceneform.rendering

import android.content.Context
import android.view.View
import java.util.concurrent.CompletableFuture

open class Renderable

class ViewRenderable private constructor(val view: View) : Renderable() {

    class Builder {
        private var view: View? = null

        fun setView(context: Context, view: View) = apply { this.view = view }

        fun build(): CompletableFuture<ViewRenderable> = CompletableFuture.completedFuture(ViewRenderable(view!!))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
