/*
 * Binds the notification settings screen's switches, texts and buttons to a
 * NotificationSettingsViewModel, a SettingsClickHandler and a label string. Each setter records
 * which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views that depend on them. Switch toggles flow back
 * through inverse binding listeners, which write the model and, for most switches, persist the
 * choice. Taps on the back, clear and logout views arrive in onClick with a numeric source id and
 * act through the handler's fragment.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.fragments.SettingsBottomSheetFragment
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.RtlUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model2.NotificationSettingsViewModel
import com.lorvilia.mobikul.presenters.SettingsClickHandler

/**
 * Receives the 13 views found by mapBindings as an array. Indexes 0, 3, 4 and 5 are cast and
 * passed to the superclass's view fields. The remaining views are assigned in init. As a
 * ClickListener.ClickHandler, it receives every tap that the ClickListener instances created in
 * init forward.
 */
class FragmentSettingsBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : SwitchFormBinding(component, root, (bindings[5] as SwitchCompat), (bindings[4] as SwitchCompat), (bindings[3] as SwitchCompat), (bindings[0] as LinearLayoutCompat)), ClickListener.ClickHandler {

    // Inverse binding listeners: push switch state back into the settings model
    private val mAbandonedCartListener: InverseBindingListener = object : InverseBindingListener {
        // Only copies the switch state into the model. No preference is written here. While
        // settings is null, the toggle is not recorded anywhere.
        override fun onChange() {
            val checked = abandonedCartSwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.abandonedCartNotifications = checked
            }
        }
    }

    private val mAllNotificationsListener: InverseBindingListener = object : InverseBindingListener {
        // Stores the master switch state in the model and in the "allNotifications" preference. It
        // then calls notifyPropertyChanged(28) on the model, which comes back to this binding
        // through onFieldChange with field id 28. That sets bit 0x8, so the next pass re-enables
        // or greys the sub-switches.
        override fun onChange() {
            val checked = mAllNotificationsSwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.enabled = checked
                val context = viewModel.fragment.context!!
                LocaleHelper.getSharedPreferenceEditor(context, "settingsPreference").putBoolean("allNotifications", viewModel.enabled)
                        .apply()
                viewModel.notifyPropertyChanged(28)
            }
        }
    }

    private val mRecentlyViewedListener: InverseBindingListener = object : InverseBindingListener {
        // Persists the choice as "recentlyViewedProducts". It asks the home screen to refresh its
        // list only when the fragment's context is a HomeActivity.
        override fun onChange() {
            val checked = mRecentlyViewedSwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.recentlyViewedProducts = checked
                val context = viewModel.fragment.context!!
                LocaleHelper.getSharedPreferenceEditor(context, "settingsPreference")
                        .putBoolean("recentlyViewedProducts", viewModel.recentlyViewedProducts).apply()
                if (viewModel.fragment.context is HomeActivity) {
                    (viewModel.fragment.context as HomeActivity).refreshRecentlyViewedProducts()
                }
            }
        }
    }

    private val mSearchHistoryListener: InverseBindingListener = object : InverseBindingListener {
        // Copies the switch state into the model and saves it under "searchHistory" in the same
        // preference store.
        override fun onChange() {
            val checked = mSearchHistorySwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.searchHistory = checked
                val context = viewModel.fragment.context!!
                LocaleHelper.getSharedPreferenceEditor(context, "settingsPreference").putBoolean("searchHistory", viewModel.searchHistory)
                        .apply()
            }
        }
    }

    private val mOffersListener: InverseBindingListener = object : InverseBindingListener {
        // Turning offers on is stored only if the device's "offers" channel is enabled. Turning it
        // off is always stored.
        override fun onChange() {
            val checked = offersSwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.offersNotifications = checked
                if (viewModel.offersNotifications) {
                    if (viewModel.fragment.isChannelEnabled("offers")) {
                        val context = viewModel.fragment.context!!
                        LocaleHelper.setOffersNotificationsEnabled(context, viewModel.offersNotifications)
                        return
                    }
                    // Channel is disabled on the device: ask the user and revert the switch
                    viewModel.showEnableNotificationsDialog()
                    // Unchecking the switch through the fragment's content binding undoes the
                    // user's toggle on screen, so the switch does not show on while the channel is
                    // off.
                    viewModel.fragment.mContentViewBinding.offersSwitch.isChecked = false
                    return
                }
                // This is the off path, reached when the switch was unchecked.
                val context = viewModel.fragment.context!!
                LocaleHelper.setOffersNotificationsEnabled(context, viewModel.offersNotifications)
            }
        }
    }

    private val mOrdersListener: InverseBindingListener = object : InverseBindingListener {
        // Works like the offers listener but checks the "orders" channel and stores the value with
        // setOrdersNotificationsEnabled.
        override fun onChange() {
            val checked = ordersSwitch.isChecked
            val viewModel = settings
            if (viewModel != null) {
                viewModel.ordersNotifications = checked
                if (viewModel.ordersNotifications) {
                    if (viewModel.fragment.isChannelEnabled("orders")) {
                        val context = viewModel.fragment.context!!
                        LocaleHelper.setOrdersNotificationsEnabled(context, viewModel.ordersNotifications)
                        return
                    }
                    // Channel is disabled on the device: ask the user and revert the switch
                    viewModel.showEnableNotificationsDialog()
                    viewModel.fragment.mContentViewBinding.ordersSwitch.isChecked = false
                    return
                }
                val context = viewModel.fragment.context!!
                LocaleHelper.setOrdersNotificationsEnabled(context, viewModel.ordersNotifications)
            }
        }
    }

    /**
     * The flag bits have these meanings: 0x1 means settings was replaced or reported field 0; 0x2
     * means the handler was set; 0x4 means the label was set; 0x8 means the model reported field
     * 28; 0x10 means a full rebind. Starting at -1 marks every bit as pending until init calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    private val mBackImage: AppCompatImageView

    private val mAppVersionText: AppCompatTextView

    private val mLastUpdatedText: AppCompatTextView

    private val mLogoutButton: Button

    private val mAllNotificationsSwitch: SwitchCompat

    private val mRecentlyViewedSwitch: SwitchCompat

    private val mClearRecentlyViewedText: AppCompatTextView

    private val mSearchHistorySwitch: SwitchCompat

    private val mClearSearchHistoryText: AppCompatTextView

    /**
     * Each of these four listeners is a ClickListener carrying an id that onClick switches on.
     */
    private val mClearRecentlyViewedListener: View.OnClickListener

    private val mClearSearchHistoryListener: View.OnClickListener

    private val mLogoutListener: View.OnClickListener

    private val mBackListener: View.OnClickListener

    /**
     * mapBindings is asked for 13 views, matching the highest index read from bindings, which is
     * 12.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds))

    init {
        // Clearing each view's tag once the view has been mapped leaves the tags free for other
        // use. setRootTag then ties the root view to this binding.
        abandonedCartSwitch.setTag(null as Any?)
        mBackImage = bindings[1] as AppCompatImageView
        mBackImage.setTag(null as Any?)
        mAppVersionText = bindings[10] as AppCompatTextView
        mAppVersionText.setTag(null as Any?)
        mLastUpdatedText = bindings[11] as AppCompatTextView
        mLastUpdatedText.setTag(null as Any?)
        mLogoutButton = bindings[12] as Button
        mLogoutButton.setTag(null as Any?)
        mAllNotificationsSwitch = bindings[2] as SwitchCompat
        mAllNotificationsSwitch.setTag(null as Any?)
        mRecentlyViewedSwitch = bindings[6] as SwitchCompat
        mRecentlyViewedSwitch.setTag(null as Any?)
        mClearRecentlyViewedText = bindings[7] as AppCompatTextView
        mClearRecentlyViewedText.setTag(null as Any?)
        mSearchHistorySwitch = bindings[8] as SwitchCompat
        mSearchHistorySwitch.setTag(null as Any?)
        mClearSearchHistoryText = bindings[9] as AppCompatTextView
        mClearSearchHistoryText.setTag(null as Any?)
        offersSwitch.setTag(null as Any?)
        ordersSwitch.setTag(null as Any?)
        mainContainer.setTag(null as Any?)
        setRootTag(root)

        // listeners
        this.mClearRecentlyViewedListener = ClickListener(this, 2)
        // The ids are 2 for clear recently viewed, 3 for clear search history, 4 for logout and 1
        // for back, matching the branches in onClick.
        this.mClearSearchHistoryListener = ClickListener(this, 3)
        this.mLogoutListener = ClickListener(this, 4)
        this.mBackListener = ClickListener(this, 1)
        // Without this call, the first executeBindings would skip the 0x10 block, and no switch
        // listeners, click listeners, version text or layout direction would be set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. That is enough because 0x10 is part of every mask
            // executeBindings tests (0x19, 0x11 and 0x14), so every view group is refreshed.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Reports true whenever any dirty bit is still set, including the initial all-bits value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Bit 0x2 is not tested in executeBindings. The handler is read only when a click arrives, so
     * no view needs rebinding for it.
     */
    override fun setHandler(handler: SettingsClickHandler?) {
        this.handler = handler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Sets bit 0x1, which makes the next pass re-read every switch value and the enabled state
     * from the new model. A null model sets all switches to unchecked and disabled.
     */
    override fun setSettings(settings: NotificationSettingsViewModel?) {
        // Local field 0 is the only observed object, so changes to settings reach this binding
        // through onFieldChange() with localFieldId 0.
        updateRegistration(0, settings)
        this.settings = settings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Sets bit 0x4. Since 0x4 & 0x14 = 0x4 and 0x4 & 0x19 = 0, only the last-updated text changes.
     */
    override fun setLabel(label: String?) {
        this.label = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Only changes from the settings model, registered as local field 0, are handled. Any other
     * source returns false, meaning no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return handleFieldChange(fieldId)
    }

    /**
     * Field 0 is treated like a new model and sets 0x1. Field 28 sets only 0x8. Any other field id
     * returns false and leaves the flags unchanged.
     */
    private fun handleFieldChange(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            28 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copying and zeroing the flags under the lock means changes that arrive during this pass set
     * fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.settings
        val label = this.label
        // The mask 0x19 covers a new model, field 28 and a full rebind, which are the cases that
        // change the enabled state. For example, with only 0x8 set, 0x8 & 0x11 = 0, so the switch
        // checks are not re-read, but the enabled state and colours are.
        val settingsDirtyFlags = dirtyFlags and 0x19L
        var ordersNotifications = false
        var recentlyViewedProducts = false
        var abandonedCartNotifications = false
        var offersNotifications = false
        var searchHistory = false
        var allNotifications = false
        var offersColor = 0
        var abandonedCartColor = 0
        var ordersColor = 0
        if (settingsDirtyFlags != 0L) {
            // The individual switch values are read only for a new model or a full rebind.
            if ((dirtyFlags and 0x11L) != 0L && viewModel != null) {
                ordersNotifications = viewModel.ordersNotifications
                recentlyViewedProducts = viewModel.recentlyViewedProducts
                abandonedCartNotifications = viewModel.abandonedCartNotifications
                offersNotifications = viewModel.offersNotifications
                searchHistory = viewModel.searchHistory
            }
            if (viewModel != null) {
                // When the model is null, allNotifications stays false, so the sub-switches are
                // disabled and shown in the secondary colour.
                allNotifications = viewModel.enabled
            }
            if (settingsDirtyFlags != 0L) {
                if (allNotifications) {
                    dirtyFlags = dirtyFlags or 0x40L or 0x100L or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L or 0x80L or 0x200L
                }
            }
            // Sub-switches are greyed out while all notifications are off
            offersColor = if (allNotifications) getColorFromResource(offersSwitch, R.color.text_color_primary) else getColorFromResource(offersSwitch, R.color.text_color_secondary)
            if (allNotifications) {
                ordersColor = getColorFromResource(ordersSwitch, R.color.text_color_primary)
            } else {
                ordersColor = getColorFromResource(ordersSwitch, R.color.text_color_secondary)
            }
            abandonedCartColor = if (allNotifications) getColorFromResource(abandonedCartSwitch, R.color.text_color_primary) else getColorFromResource(abandonedCartSwitch, R.color.text_color_secondary)
        }
        // The last-updated text depends only on the label, or on a full rebind.
        val labelDirtyFlags = dirtyFlags and 0x14L
        var lastUpdated: String? = null
        if (labelDirtyFlags != 0L) {
            lastUpdated = mLastUpdatedText.resources.getString(R.string.last_updated, label)
        }
        // Values are pushed to the switches only under the same mask they were read under.
        // Otherwise the switches would be set to the default false values.
        if ((dirtyFlags and 0x11L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(abandonedCartSwitch, abandonedCartNotifications)
            CompoundButtonBindingAdapter.setChecked(mRecentlyViewedSwitch, recentlyViewedProducts)
            CompoundButtonBindingAdapter.setChecked(mSearchHistorySwitch, searchHistory)
            CompoundButtonBindingAdapter.setChecked(offersSwitch, offersNotifications)
            CompoundButtonBindingAdapter.setChecked(ordersSwitch, ordersNotifications)
        }
        // Only abandoned cart, offers and orders follow the master switch. Recently viewed and
        // search history stay enabled.
        if ((0x19L and dirtyFlags) != 0L) {
            abandonedCartSwitch.setEnabled(allNotifications)
            abandonedCartSwitch.setTextColor(abandonedCartColor)
            CompoundButtonBindingAdapter.setChecked(mAllNotificationsSwitch, allNotifications)
            offersSwitch.setEnabled(allNotifications)
            offersSwitch.setTextColor(offersColor)
            ordersSwitch.setEnabled(allNotifications)
            ordersSwitch.setTextColor(ordersColor)
        }
        // 0x10 is only set by invalidateAll(): one-time setup of listeners and static texts
        if ((dirtyFlags and 0x10L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(abandonedCartSwitch, null, mAbandonedCartListener)
            mBackImage.setOnClickListener(mBackListener)
            TextViewBindingAdapter.setText(mAppVersionText, mAppVersionText.resources.getString(R.string.app_version, "1.01"))
            mLogoutButton.setOnClickListener(mLogoutListener)
            CompoundButtonBindingAdapter.setListeners(mAllNotificationsSwitch, null, mAllNotificationsListener)
            CompoundButtonBindingAdapter.setListeners(mRecentlyViewedSwitch, null, mRecentlyViewedListener)
            mClearRecentlyViewedText.setOnClickListener(mClearRecentlyViewedListener)
            CompoundButtonBindingAdapter.setListeners(mSearchHistorySwitch, null, mSearchHistoryListener)
            mClearSearchHistoryText.setOnClickListener(mClearSearchHistoryListener)
            CompoundButtonBindingAdapter.setListeners(offersSwitch, null, mOffersListener)
            CompoundButtonBindingAdapter.setListeners(ordersSwitch, null, mOrdersListener)
            // Mirrors the main container when the application runs right to left.
            ViewHelper.setLayoutDirection(mainContainer, RtlUtils.applicationIsRtl())
        }
        // lastUpdated was formatted above under the same mask, so it is non-null here whenever the
        // label path ran.
        if (labelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(mLastUpdatedText, lastUpdated)
        }
    }

    /**
     * Every branch does nothing while the handler is null.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val handler = this.handler
                if (handler != null) {
                    // Dismisses the settings sheet through the closeFragment extension below,
                    // which ignores its argument.
                    handler.mFragmentContext.closeFragment(false)
                }
            }
            2 -> {
                val handler = this.handler
                if (handler != null) {
                    val dataBaseHandler = BaseActivity.mDataBaseHandler
                    // Removes every row from the recently viewed table, then shows a toast and
                    // refreshes the home screen's list when it is showing.
                    dataBaseHandler.writableDatabase.execSQL("DELETE FROM " + dataBaseHandler.tableRecentlyViewed)
                    val context = handler.mFragmentContext.context!!
                    val message = handler.mFragmentContext.context!!.getString(R.string.recently_viewed_product_data_cleared)
                    ToastHelper.showToast(context, message, 1)
                    if (handler.mFragmentContext.context is HomeActivity) {
                        (handler.mFragmentContext.context as HomeActivity).refreshRecentlyViewedProducts()
                    }
                }
            }
            3 -> {
                val handler = this.handler
                if (handler != null) {
                    // Search history is cleared through the database handler's own method rather
                    // than raw SQL.
                    BaseActivity.mDataBaseHandler.clearSearchHistory()
                    val context = handler.mFragmentContext.context!!
                    val message = handler.mFragmentContext.context!!.getString(R.string.recently_search_history_cleared)
                    ToastHelper.showToast(context, message, 1)
                }
            }
            4 -> {
                val handler = this.handler
                if (handler != null) {
                    // Logout goes through the model held by the fragment's content binding, not
                    // through this binding's settings field. The `!!` throws if that model is
                    // null.
                    handler.mFragmentContext.mContentViewBinding.settings!!.logout()
                }
            }
        }
    }

    companion object {
        /**
         * With no included layouts or id-only views declared, mapBindings finds this screen's
         * views from the binding tags alone.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}

// The sheet's dismissal under the name the back button uses
private fun SettingsBottomSheetFragment.closeFragment(allowStateLoss: Boolean) = dismissAllowingStateLoss()
