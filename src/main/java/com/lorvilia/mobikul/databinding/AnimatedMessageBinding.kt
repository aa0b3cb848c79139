/*
 * Binds an animated message layout (image, title, subtitle, Lottie animation and a button) to
 * values held in the AnimationButtonBinding parent, and turns button taps into closing a cart
 * screen or the activity. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes the flags and resets them to zero under the lock, then
 * updates only the views whose bits were set. The constructor's invalidateAll makes the first pass
 * attach the click listener and fill every view.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.fragments.CartFragment2
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.presenters.EmptyMarkerThree

class AnimatedMessageBinding : AnimationButtonBinding, ClickListener.ClickHandler {

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces this with 0x20.
     */
    private var mDirtyFlags = -1L

    private val rootLayout: LinearLayoutCompat
    private val imageView: AppCompatImageView
    private val titleView: AppCompatTextView
    private val subtitleView: AppCompatTextView

    private val buttonClickListener: View.OnClickListener

    /**
     * Looks up the layout's six views: tagged views by tag, and the animation view by its id,
     * which sViewsWithIds maps to slot 5.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) : super(bindingComponent, view, os[5] as LottieAnimationView, os[4] as AppCompatButton) {
        button.setTag(null)
        rootLayout = os[0] as LinearLayoutCompat
        rootLayout.setTag(null)
        imageView = os[1] as AppCompatImageView
        imageView.setTag(null)
        titleView = os[2] as AppCompatTextView
        titleView.setTag(null)
        subtitleView = os[3] as AppCompatTextView
        subtitleView.setTag(null)
        setRootTag(view)
        // Source id 1 reaches handleClick, which ignores it because this layout has only one
        // clickable view.
        buttonClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x20 marks a full refresh; the setters add 0x1 for the view model, 0x2 for the
            // title, 0x4 for showButton and 0x8 for the subtitle.
            mDirtyFlags = 32L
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

    override fun setViewModel(viewModel: EmptyMarkerThree?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setShowButton(showButton: Boolean?) {
        this.showButton = showButton
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    override fun executeBindings() {
        var mDirtyFlags = 0L
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val title = this.title
        val showButton = this.showButton
        val viewVisibility: Int
        val subtitle = this.subtitle
        val drawableResource = this.imageResId
        val resourceId: Int
        // Mask 0x24 means showButton changed or a full refresh is due; safeUnbox turns null into
        // false, so a showButton of null hides the button with View.GONE.
        if ((mDirtyFlags and 0x24L) != 0L) {
            val showButton2 = ViewDataBinding.safeUnbox(showButton)
            if ((mDirtyFlags and 0x24L) != 0L) {
                mDirtyFlags = if (showButton2) mDirtyFlags or 0x80L else mDirtyFlags or 0x40L
            }
            // A true value shows the button
            viewVisibility = if (showButton2) View.VISIBLE else View.GONE
        } else {
            viewVisibility = 0
        }
        // Mask 0x30 includes bit 0x10, which no setter here adds, so the image is reapplied on a
        // full refresh; a null imageResId unboxes to 0.
        if ((mDirtyFlags and 0x30L) != 0L) {
            resourceId = ViewDataBinding.safeUnbox(drawableResource)
        } else {
            resourceId = 0
        }

        if ((mDirtyFlags and 0x20L) != 0L) {
            button.setOnClickListener(buttonClickListener)
        }
        if ((mDirtyFlags and 0x24L) != 0L) {
            button.setVisibility(viewVisibility)
        }
        if ((mDirtyFlags and 0x30L) != 0L) {
            ViewHelper.setImageResource(imageView, resourceId)
        }
        // For example, after setTitle alone the flags are 0x2, so only the title text changes; the
        // subtitle, image and button are left as they are.
        if ((mDirtyFlags and 0x22L) != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
        if ((mDirtyFlags and 0x28L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, subtitle)
        }
    }

    override fun handleClick(sourceId: Int, view: View) {
        // A tap does nothing while no view model is set or when the view's context is not a
        // BaseActivity.
        if (viewModel != null) {
            if (view.context is BaseActivity) {
                val cartFragment = (view.context as BaseActivity).supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)
                val cartFragment2 = (view.context as BaseActivity).supportFragmentManager.findFragmentByTag(CartFragment2::class.java.simpleName)
                // CartFragment takes priority over CartFragment2, and each is found by using its
                // simple class name as the tag; the activity is finished only when neither is
                // found.
                if (cartFragment != null && cartFragment is CartFragment) {
                    cartFragment.setVisible(false)
                } else if (cartFragment2 != null && cartFragment2 is CartFragment2) {
                    cartFragment2.setVisible(false)
                } else {
                    (view.context as BaseActivity).finish()
                }
            }
        }
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.animation_view, 5)
        }
    }
}
