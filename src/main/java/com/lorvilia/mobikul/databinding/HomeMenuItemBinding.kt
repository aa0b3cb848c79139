/*
 * Binds one home menu entry to a NamedValue and a CartFragmentHolder. Each setter stores its
 * value, sets a dirty bit under a lock and requests a rebind. executeBindings takes and clears
 * those bits and writes the entry's name into the title; on a full rebind it also attaches the tap
 * listener and picks the arrow. A tap reaches _internalCallbackOnClick, which uses the entry's id
 * to open one of four bottom sheets and then closes the home drawer.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.fragments.CurrencyBottomSheetFragment
import com.lorvilia.mobikul.fragments.LanguageBottomSheet
import com.lorvilia.mobikul.fragments.SettingsBottomSheetFragment
import com.lorvilia.mobikul.fragments.WebsiteBottomSheetFragment
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.models.NamedValue
import com.lorvilia.mobikul.presenters.CartFragmentHolder

class HomeMenuItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SimpleBinding(bindingComponent, root), ClickListener.ClickHandler {

    /**
     * mapBindings gathers the layout's 4 views into the array that the init block reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    /**
     * Every bit is set until the init block below runs. It comes after this initializer, calls
     * invalidateAll and leaves only bit 4.
     */
    private var mDirtyFlags: Long = -1
    private val rootLayout: LinearLayoutCompat
    private val clickableLayout: LinearLayoutCompat
    private val titleView: AppCompatTextView
    private val arrowIcon: AppCompatImageView

    private val clickListener: View.OnClickListener

    init {
        this.rootLayout = bindings[0] as LinearLayoutCompat
        this.rootLayout.tag = null
        this.clickableLayout = bindings[1] as LinearLayoutCompat
        this.clickableLayout.tag = null
        this.titleView = bindings[2] as AppCompatTextView
        this.titleView.tag = null
        this.arrowIcon = bindings[3] as AppCompatImageView
        this.arrowIcon.tag = null
        setRootTag(root)
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }

    }

    /**
     * Bit 4 is the full rebind. It replaces the other bits because masks 6 and 4 both include it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No mask in executeBindings includes bit 1, so the holder matters only to the tap callback.
     */
    override fun setItem(item: CartFragmentHolder?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 2 marks the entry. Mask 6, which is this bit or the full-rebind bit, makes
     * executeBindings rewrite the title.
     */
    override fun setData(data: NamedValue?) {
        this.data = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Example: setData on a bound row leaves flags at 2. Since 2 and 6 is nonzero, the title is
     * rewritten; since 2 and 4 is zero, the listener and arrow stay as they are. A null entry
     * binds a null title.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var title: String? = null
        val data = this.data
        if ((dirtyFlags and 6L) != 0L) {

            if (data != null) {
                title = data.name
            }
        }
        if ((dirtyFlags and 4L) != 0L) {

            if (LocaleHelper.getLanguageCode(root.context) == "ar") {
                dirtyFlags = dirtyFlags or 16
            } else {
                dirtyFlags = dirtyFlags or 8
            }
        }
        // This runs only on a full rebind: the arrow points left when the language code is "ar"
        // and right otherwise.
        if ((dirtyFlags and 4L) != 0L) {

            this.clickableLayout.setOnClickListener(this.clickListener)
            val view = this.arrowIcon
            val drawable = if ((LocaleHelper.getLanguageCode(root.context) == "ar")) R.drawable.ic_left_arrow_grey else R.drawable.ic_right_arrow_grey
            ViewHelper.setDrawable(view, getDrawableFromResource(view, drawable))
        }
        if ((dirtyFlags and 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
    }

    /**
     * Needs both a holder and an entry. Ids 101 to 104 open the website, language, currency or
     * settings sheet on the activity's fragment manager, tagged with the sheet's class name. Any
     * other id opens nothing but still closes the drawer, which requires the fragment's context to
     * be a HomeActivity.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val item = this.item
        val data = this.data
        if (item != null) {
            if (data != null) {
                when (data.id) {
                    101 -> {
                        val websiteFragment = WebsiteBottomSheetFragment()
                        websiteFragment.show(item.fragment.activity!!.supportFragmentManager, WebsiteBottomSheetFragment::class.java.simpleName)
                    }
                    102 -> {
                        val languageFragment = LanguageBottomSheet()
                        languageFragment.show(item.fragment.activity!!.supportFragmentManager, LanguageBottomSheet::class.java.simpleName)
                    }
                    103 -> {
                        val currencyFragment = CurrencyBottomSheetFragment()
                        currencyFragment.show(item.fragment.activity!!.supportFragmentManager, CurrencyBottomSheetFragment::class.java.simpleName)
                    }
                    104 -> {
                        val settingsFragment = SettingsBottomSheetFragment()
                        settingsFragment.show(item.fragment.activity!!.supportFragmentManager, SettingsBottomSheetFragment::class.java.simpleName)
                    }
                }
                ((item.fragment.context as HomeActivity)
                        .binding
                        .drawerLayout.closeDrawers())
            }
        }
    }

    /**
     * Nothing is registered through updateRegistration here, so no field change ever triggers a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
