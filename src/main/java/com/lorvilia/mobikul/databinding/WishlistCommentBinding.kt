/*
 * Binds a comment input sheet to a callback model and a title string. The title is two-way: the
 * text watcher feeds typed text into setTitle, and a changed title is written back into the edit
 * text on the next pass. Setters mark dirty bits under a lock and request a rebind, and
 * executeBindings consumes those bits. The cancel and send icons reach onClick; send hides the
 * sheet, stores the title as the selected wishlist item's description and asks the presenter to
 * update the list.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.fragments.ProductCommentBottomSheet
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.AppUtils
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.presenters.CommentSheetCallback

class WishlistCommentBinding : TextInputBinding, ClickListener.ClickHandler {

    /**
     * Starts at -1 so pending work is reported from the start; invalidateAll in the constructor
     * sets it to 4.
     */
    private var mDirtyFlags: Long = -1L
    private val cancelIcon: AppCompatImageView
    private val sendIcon: AppCompatImageView
    private val cancelClickListener: View.OnClickListener
    private val sendClickListener: View.OnClickListener
    /**
     * Reads the edit text's current string and hands it to setTitle, which marks bit 2. The next
     * pass writes the same text back, and the adapter's setText leaves an unchanged text alone, so
     * typing does not loop.
     */
    private val usernameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val editTextUsernameName = TextViewBindingAdapter.getTextString(editText)
            run { if (this@WishlistCommentBinding != null) this@WishlistCommentBinding.setTitle(editTextUsernameName) }

        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private var sViewsWithIds: SparseIntArray? = null

        init {
            sViewsWithIds = SparseIntArray()
            // Only slot 4, the text input layout, is found by id; the other slots come from tagged
            // views.
            sViewsWithIds!!.put(R.id.username_til, 4)
        }

    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    /**
     * Slots 3, 4 and 0 go to the superclass; the two icons in slots 1 and 2 are kept here.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[3] as TextInputEditText, bindings[4] as TextInputLayout, bindings[0] as LinearLayoutCompat) {
        this.cancelIcon = bindings[1] as AppCompatImageView
        this.cancelIcon.setTag(null)
        this.sendIcon = bindings[2] as AppCompatImageView
        this.sendIcon.setTag(null)
        this.editText.setTag(null)
        this.container.setTag(null)
        setRootTag(root)
        cancelClickListener = ClickListener(this,1)
        sendClickListener = ClickListener(this,2)
        invalidateAll()
    }

    /**
     * Bit 1 appears in no mask in executeBindings, so a new model refreshes no view and is read
     * only on click.
     */
    override fun setModel(value: CommentSheetCallback?) {
        this.model = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setTitle(value: String?) {
        this.title = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit; the first pass after this attaches the listeners and
            // the watcher.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No observable is registered in this binding, so every field change returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title
        // Bit 4 marks a full rebind, bit 2 a changed title
        val modelInvoke = (dirtyFlags and 4L) != 0L

        // The watcher and the listeners are attached only on a full rebind, so they are not added
        // again on each title change.
        if (modelInvoke) {
            this.cancelIcon.setOnClickListener(cancelClickListener)
            this.sendIcon.setOnClickListener(sendClickListener)
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, usernameWatcher)
            ViewHelper.applyTheme(container, AppUtils.getThemeColor())
        }
        // Mask 6 = 2|4, so a setTitle alone (flags 2) writes the text, and so does a full rebind.
        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, title)
        }
    }

    override fun onClick(sourceView: Int, argument: View?) {
        when(sourceView) {
            1 -> {
                val cl = model

                if (cl != null) {
                    // Cancel hides the sheet and clears loading; the title and the stored
                    // description stay as they are.
                    AppUtils.hide(cl.fragment.binding.wishlistCommentBottomSheet)
                    cl.fragment.setLoading(false)
                }
            }
            2 -> {
                val cl = model
                val title = this.title

                if (cl != null) {
                    AppUtils.hide(cl.fragment.binding.wishlistCommentBottomSheet)
                    // This step requires the fragment's context to be a MyWishListActivity and the
                    // presenter's response to be non-null; otherwise the cast or the !! throws.
                    val c = (cl.fragment.context as MyWishListActivity)
                    val response = c.presenter.response!!
                    val wl = response.wishList[cl.fragment.position]
                    // A null or blank title is stored as an empty string; any other title is
                    // stored exactly as typed, including surrounding spaces.
                    wl.description = if (title.isNullOrBlank()) "" else title
                    // Property 7 is notified on the item so that views bound to it refresh before
                    // the presenter's update.
                    wl.notifyPropertyChanged(7)
                    cl.fragment.setLoading(false)
                    c.presenter.updateWishList()
                }
            }
        }
    }
}

// The sheet's binding, container and item position under the names used above
private val ProductCommentBottomSheet.binding get() = contentViewBinding
/**
 * The view hidden by AppUtils.hide is the binding's container, so hiding it hides the whole
 * comment input.
 */
private val TextInputBinding.wishlistCommentBottomSheet get() = container
private val ProductCommentBottomSheet.position get() = selectedItemPosition
