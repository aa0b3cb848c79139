/*
 * Builds the Home start drawer with four vertical lists: account menu, categories, CMS pages and
 * preferences. The account and preference lists are fixed and built at creation. Categories and
 * CMS pages need a StoreConfig, which is taken from HomeActivity if it already has one. Otherwise
 * the StoreConfig is handed in later through setStoreConfig. Menu items carry numeric ids that the
 * adapters act on.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.adapter.NavDrawerAccountAdapter
import com.lorvilia.mobikul.adapter.NavDrawerCategoryAdapter
import com.lorvilia.mobikul.adapter.NavDrawerCmsAdapter
import com.lorvilia.mobikul.adapter.NavDrawerPreferencesAdapter
import com.lorvilia.mobikul.databinding.NavDrawerBinding
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.models.NamedCount
import com.lorvilia.mobikul.models.NamedValue
import com.lorvilia.mobikul.presenters.NavDrawerPresenter

/**
 * The start drawer of Home: account header and menu, category tree, CMS pages and preferences
 * (website, language, currency, settings).
 */
class NavDrawerStartFragment : BaseFragment() {

    lateinit var mContentViewBinding: NavDrawerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_drawer_start, container, false)
        mContentViewBinding.setViewModel(NavDrawerPresenter(this))
        // Each of the four lists gets its own vertical layout manager before any adapter is set.
        mContentViewBinding.primaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.secondaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.tertiaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.quaternaryList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Preference ids 101 to 104 stand for website, language, currency and settings. They
        // overlap the account ids but live in a separate adapter.
        mContentViewBinding.quaternaryList.adapter = NavDrawerPreferencesAdapter(this, arrayListOf(NamedValue(101, getString(R.string.website)),
                NamedValue(102, getString(R.string.language)), NamedValue(103, getString(R.string.currency)), NamedValue(104, getString(R.string.settings))))
        refreshAccount()
        (activity as HomeActivity).storeConfig?.let { setStoreConfig(it) }
        return mContentViewBinding.root
    }

    /** Account menu items 101 to 107, as AccountNavigator opens them. */
    fun refreshAccount() {
        // Rebuilds the account list with every count at 0; it needs the binding, so it only works
        // once onCreateView has reached it.
        mContentViewBinding.primaryList.adapter = NavDrawerAccountAdapter(this, arrayListOf(NamedCount(101, getString(R.string.dashboard), 0),
                NamedCount(102, getString(R.string.my_wishlist), 0), NamedCount(103, getString(R.string.my_orders), 0),
                NamedCount(104, getString(R.string.my_downloads), 0), NamedCount(105, getString(R.string.my_reviews), 0),
                NamedCount(106, getString(R.string.address_book), 0), NamedCount(107, getString(R.string.account_information), 0)))
        // invalidateAll makes the drawer binding read all its bound values again, not just the
        // rebuilt list.
        mContentViewBinding.invalidateAll()
    }

    fun setStoreConfig(storeConfig: StoreConfig) {
        // A call that arrives before onCreateView is ignored, because onCreateView then reads
        // HomeActivity's storeConfig itself.
        if (!::mContentViewBinding.isInitialized) return
        mContentViewBinding.setCategory(storeConfig)
        mContentViewBinding.secondaryList.adapter = NavDrawerCategoryAdapter(this, storeConfig.categories)
        mContentViewBinding.tertiaryList.adapter = NavDrawerCmsAdapter(this, storeConfig.cmsData)
    }
}
