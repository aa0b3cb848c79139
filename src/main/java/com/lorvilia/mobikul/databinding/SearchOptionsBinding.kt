/*
 * Binds a card that offers two camera search modes and launches the camera search screen for the
 * one tapped. Two ClickListener instances with source ids 1 and 2 send taps to handleClick, which
 * picks the detection mode from the id. setModel only marks bit 0x1, and no view reads the model.
 * executeBindings therefore acts only on a full refresh (0x2), which the constructor triggers to
 * attach both listeners.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.lorvilia.mlkit.activities.CameraSearchActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.presenters.CameraSearchChoiceListener

class SearchOptionsBinding : ModelBinding, ClickListener.ClickHandler {

    /**
     * Every bit stays set until the constructor's invalidateAll leaves only 0x2.
     */
    private var mDirtyFlags = -1L

    private val cardView: MaterialCardView
    private val textSearchView: AppCompatTextView
    private val productSearchView: AppCompatTextView

    private val textSearchClickListener: View.OnClickListener
    private val productSearchClickListener: View.OnClickListener

    /**
     * Three views are found by their tags, since this layout has no includes and no id map.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : super(bindingComponent, view) {
        cardView = os[0] as MaterialCardView
        cardView.setTag(null)
        textSearchView = os[1] as AppCompatTextView
        textSearchView.setTag(null)
        productSearchView = os[2] as AppCompatTextView
        productSearchView.setTag(null)
        setRootTag(view)
        textSearchClickListener = ClickListener(this, 1)
        productSearchClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setModel(model: CameraSearchChoiceListener?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags = 0L
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Listeners are attached only on a full refresh. A later setModel alone (flags 0x1)
        // changes no view, because the model is read when a tap happens.
        if ((mDirtyFlags and 0x2L) != 0L) {
            textSearchView.setOnClickListener(textSearchClickListener)
            productSearchView.setOnClickListener(productSearchClickListener)
        }
    }

    override fun handleClick(sourceId: Int, view: View) {
        // Both branches start CameraSearchActivity for a result with request code 1006 and differ
        // only in the selectedModel extra. Each then hides the model's view with
        // setVisible(false). When the model is null, a tap does nothing.
        when (sourceId) {
            1 -> {
                model?.let { it ->
                    (it.view.context as AppCompatActivity).startActivityForResult(Intent(it.view.context, CameraSearchActivity::class.java)
                            .putExtra("selectedModel", "Text Detection"), 1006)
                    it.view.setVisible(false)
                }
            }
            2 -> {
                model?.let { it ->
                    (it.view.context as AppCompatActivity).startActivityForResult(Intent(it.view.context, CameraSearchActivity::class.java)
                            .putExtra("selectedModel", "Product Detection"), 1006)
                    it.view.setVisible(false)
                }
            }
        }
    }

    /**
     * No observable fields are registered, so no field change needs handling.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
