/*
 * Binds one category row to a Category and a CartFragmentHolder, and turns a tap on the row into
 * navigation. Setters and observed category changes set dirty bits under a lock and request a
 * rebind. executeBindings later takes and clears those bits and writes the category's thumbnail,
 * colour and name; on a full rebind it also attaches the tap listener and picks the arrow. A tap
 * reaches _internalCallbackOnClick through ClickListener, and it acts only when the holder and the
 * category have been set.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.SubCategoryActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model2.Category
import com.lorvilia.mobikul.presenters.CartFragmentHolder

class CategoryItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : PanelBinding(bindingComponent, root, bindings[2] as AppCompatImageView?, bindings[3] as AppCompatTextView?, bindings[4] as AppCompatImageView?), ClickListener.ClickHandler {

    /**
     * mapBindings gathers the layout's 5 views into the array that the private constructor
     * indexes; slots 2 to 4 go to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }

    }

    /**
     * Bit 4 is the full rebind. It replaces the other bits because masks 5 and 4 in
     * executeBindings both include it, so every view is refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No mask in executeBindings includes bit 2, so the holder is only kept for the tap callback
     * and never causes a view update.
     */
    override fun setItem(shop: CartFragmentHolder?) {
        this.shop = shop
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setCart(cart: Category?) {
        updateRegistration(0, cart)
        this.cart = cart
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return setDirtyForField(fieldId)
            }
        }
        return false
    }

    // Field 0 is the observed category; 0 means all of its properties changed
    private fun setDirtyForField(fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Bits are read and cleared in one locked step, so a setter that runs during binding sets
     * fresh bits for the next pass. Example: setCart on a bound row leaves flags at 1. Since 1 and
     * 5 is nonzero, the image and label are redone; since 1 and 4 is zero, the listener and arrow
     * stay as they are.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val cart = this.cart
        var icon: String? = null
        var iconBackgroundColor: String? = null
        var label: String? = null
        if ((dirtyFlags and 5L) != 0L) {

            // With a null category the locals stay null, so the image and label are bound to null.
            if (cart != null) {
                icon = cart.thumbnail
                iconBackgroundColor = cart.thumbnailDominantColor
                label = cart.name
            }
        }
        if ((dirtyFlags and 4L) != 0L) {

            if (LocaleHelper.getLanguageCode(root.context) == "ar") {
                dirtyFlags = dirtyFlags or 16
            } else {
                dirtyFlags = dirtyFlags or 8
            }
        }
        if ((dirtyFlags and 5L) != 0L) {

            ViewHelper.loadImage(this.icon, icon, iconBackgroundColor)
            TextViewBindingAdapter.setText(this.label, label)
        }
        // This runs only on a full rebind: the arrow points left when the language code is "ar"
        // and right otherwise.
        if ((dirtyFlags and 4L) != 0L) {

            this.clickableLayout.setOnClickListener(this.clickListener)
            val view = arrow
            val drawable = if ((LocaleHelper.getLanguageCode(root.context) == "ar")) R.drawable.ic_left_arrow_grey else R.drawable.ic_right_arrow_grey
            ViewHelper.setDrawable(view, getDrawableFromResource(view, drawable))
        }
    }

    /**
     * Does nothing until setItem supplies a holder. A category with children opens
     * SubCategoryActivity and any other opens CatalogActivity, each with the same three extras.
     * The fragment's context must be a HomeActivity, whose drawer is closed after the launch.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val shopHolder = this.shop
        val cart = this.cart
        if (shopHolder != null) {
            val intent: Intent
            if (cart!!.hasChildren) {
                intent = Intent(shopHolder.fragment.context, SubCategoryActivity::class.java)
            } else {
                intent = Intent(shopHolder.fragment.context, CatalogActivity::class.java)
            }
            intent.putExtra("catalogType", "category")
            intent.putExtra("catalogTitle", cart.name)
            intent.putExtra("catalogId", cart.id)
            (shopHolder.fragment.startActivity(intent))
            ((shopHolder.fragment.context as HomeActivity)
                    .binding
                    .drawerLayout.closeDrawers())
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
    /**
     * Every bit is set until the init block runs. It comes after this initializer, calls
     * invalidateAll and leaves only bit 4.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: LinearLayoutCompat
    private val clickableLayout: LinearLayoutCompat
    private val clickListener: View.OnClickListener

    /**
     * Each bound view's tag is cleared and the root is tagged with this binding. The listener is
     * created before invalidateAll requests the first rebind, which attaches it.
     */
    init {
        this.icon.tag = null
        this.rootLayout = bindings[0] as LinearLayoutCompat
        this.rootLayout.tag = null
        this.clickableLayout = bindings[1] as LinearLayoutCompat
        this.clickableLayout.tag = null
        this.label.tag = null
        this.arrow.tag = null
        setRootTag(root)
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
