/*
 * Binds a navigation drawer's views to a StoreConfig category, a NavDrawerPresenter and loading
 * and pending flags through one dirty-flag mask: bit 1 is the category, 2 the presenter, 4
 * loading, 16 pending and 32 a full rebind. executeBindings() takes and clears the mask under the
 * lock, and each later block runs when its own bit or bit 32 is set. The full-rebind block reads
 * login state, customer name, language and image URLs from LocaleHelper and attaches five click
 * listeners. Smaller blocks toggle the two progress bars and the preferences section. Clicks reach
 * handleClick() by source id and open screens or a logout dialog through the presenter's fragment,
 * whose context must be a HomeActivity.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.activities.ContactUsActivity
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.presenters.NavDrawerPresenter

/**
 * Slots 1, 8, 11, 18, 19 and 20 go to the parent constructor and the rest are held here, so these
 * numbers must match the layout's tags and sViewsWithIds.
 */
class NavDrawerBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CategoryListBinding(bindingComponent, root, bindings[1] as AppCompatImageView, bindings[11] as RecyclerView, bindings[8] as RecyclerView, bindings[20] as RecyclerView, bindings[19] as RecyclerView, bindings[18] as AppCompatImageView), ClickListener.ClickHandler {
    /**
     * Starts with every bit set; the invalidateAll() call at the end of init narrows it to 32
     * before the first bind.
     */
    private var mDirtyFlags: Long = -1L
    private val rootLayout: LinearLayout
    private val loggedInView: View
    private val compareText: AppCompatTextView
    private val ordersText: AppCompatTextView
    private val ordersTextLine: View
    private val contactText: AppCompatTextView
    private val logoutButton: Button
    private val versionText: AppCompatTextView
    private val pendingProgressBar: ProgressBar
    private val loadingProgressBar: ProgressBar
    private val greetingText: AppCompatTextView
    private val accountText: AppCompatTextView
    private val preferencesTitleText: AppCompatTextView
    private val preferencesSeperatorText: View
    private val accountHint: AppCompatTextView
    /**
     * Source ids for handleClick(): 1 profile, 2 compare, 3 orders, 4 contact, 5 logout.
     */
    private val profileClickListener: View.OnClickListener
    private val contactClickListener: View.OnClickListener
    private val logoutClickListener: View.OnClickListener
    private val compareClickListener: View.OnClickListener
    private val ordersClickListener: View.OnClickListener

    /**
     * mapBindings() found these views by their tags, which are cleared once each view is held;
     * invalidateAll() runs last and queues the first full bind.
     */
    init {
        this.iconView.tag = null
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.tag = null
        this.loggedInView = bindings[10] as View
        this.loggedInView.tag = null
        this.compareText = bindings[12] as AppCompatTextView
        this.compareText.tag = null
        this.ordersText = bindings[13] as AppCompatTextView
        this.ordersText.tag = null
        this.ordersTextLine = bindings[14] as View
        this.ordersTextLine.tag = null
        this.contactText = bindings[15] as AppCompatTextView
        this.contactText.tag = null
        this.logoutButton = bindings[16] as Button
        this.logoutButton.tag = null
        this.versionText = bindings[17] as AppCompatTextView
        this.versionText.tag = null
        this.pendingProgressBar = bindings[2] as ProgressBar
        this.pendingProgressBar.tag = null
        this.loadingProgressBar = bindings[3] as ProgressBar
        this.loadingProgressBar.tag = null
        this.greetingText = bindings[4] as AppCompatTextView
        this.greetingText.tag = null
        this.accountText = bindings[5] as AppCompatTextView
        this.accountText.tag = null
        this.preferencesTitleText = bindings[6] as AppCompatTextView
        this.preferencesTitleText.tag = null
        this.preferencesSeperatorText = bindings[7] as View
        this.preferencesSeperatorText.tag = null
        this.accountHint = bindings[9] as AppCompatTextView
        this.accountHint.tag = null
        this.primaryList.setTag(null)
        this.secondaryList.setTag(null)
        this.setRootTag(root)
        this.profileClickListener = ClickListener(this, 1)
        this.contactClickListener = ClickListener(this, 4)
        this.logoutClickListener = ClickListener(this, 5)
        this.compareClickListener = ClickListener(this, 2)
        this.ordersClickListener = ClickListener(this, 3)
        this.invalidateAll()
    }

    /**
     * Collects 21 slots, with sViewsWithIds supplying 18 to 20; the count must exceed the highest
     * slot used.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds))

    /**
     * Overwrites the mask; 32 alone suffices because every view-writing block of executeBindings()
     * tests bit 32.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        this.requestRebind()
    }

    /**
     * Bit 2 from setViewModel() counts here, although no block of executeBindings() reads it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No view shows the presenter; only handleClick() reads mViewModel, and only at click time.
     */
    override fun setViewModel(viewModel: NavDrawerPresenter?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        this.mLoading = loading
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * The category is observed as local field 0, the only id that onFieldChange() accepts, so a change
     * notified with fieldId 0 sets bit 1.
     */
    override fun setCategory(category: StoreConfig?) {
        this.updateRegistration(0, category)
        this.mCategory = category
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Pending uses bit 16; the masks below pair it with bit 32 as 0x30.
     */
    override fun setPending(pending: Boolean?) {
        this.mPending = pending
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return this.onChangeCategory(fieldId)
    }

    /**
     * Any fieldId other than 0 returns false, so ViewDataBinding schedules no rebind and the
     * preferences section is not re-evaluated.
     */
    private fun onChangeCategory(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Example: after setCategory() with three categories the mask is 1. Then 1 & 0x21 is nonzero,
     * so the preferences title, separator and secondaryList become VISIBLE. Meanwhile 1 & 0x20, 1
     * & 0x24 and 1 & 0x30 are all 0, so the account views and both progress bars stay as they
     * were.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing in one locked step keeps any bits that setters raise during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val loading = this.mLoading
        val category = this.mCategory
        val pending = this.mPending
        // LocaleHelper is consulted only when bit 32 is set, so a login, a logout or a language
        // change shows in the drawer only after invalidateAll().
        val rootFlags = dirtyFlags and 0x20L
        if (rootFlags != 0L) {
            if (rootFlags != 0L) {
                // Login state is read once here for the branch bits and read again for each view
                // in the final block.
                if (LocaleHelper.isLoggedIn(root.context)) {
                    dirtyFlags = dirtyFlags or 0x80L or 0x800L or 0x80000L or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L or 0x400L or 0x40000L or 0x100000L
                }
            }
            if ((dirtyFlags and 0x20L) != 0L) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            if ((dirtyFlags and 0x20L) != 0L) {
                // Only the exact code "ar" counts; any other language takes the else branch.
                if (LocaleHelper.currentLanguage(root.context) == "ar") {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
        }
        val loadingFlags = dirtyFlags and 0x24L
        // Never reassigned, so when the user is logged in primaryList is always VISIBLE.
        val primaryListVisibility = View.VISIBLE
        val loadingVisibility: Int
        if (loadingFlags != 0L) {
            // safeUnbox maps a null Boolean to false, so an unset loading flag hides
            // loadingProgressBar.
            val isLoading = ViewDataBinding.safeUnbox(loading)
            if (loadingFlags != 0L) {
                if (isLoading) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            loadingVisibility = if (!isLoading) View.GONE else View.VISIBLE
        } else {
            loadingVisibility = View.VISIBLE
        }
        val categoryFlags = dirtyFlags and 0x21L
        val categoryVisibility: Int
        if (categoryFlags != 0L) {
            val categories = category?.categories
            // A null category or a null list counts as zero entries. Example: 3 categories show
            // the title, separator and secondaryList; 0 hides all three.
            val hasCategories = (categories?.size ?: 0) > 0
            if (categoryFlags != 0L) {
                if (hasCategories) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            categoryVisibility = if (!hasCategories) View.GONE else View.VISIBLE
        } else {
            categoryVisibility = View.VISIBLE
        }
        val pendingFlags = dirtyFlags and 0x30L
        val pendingVisibility: Int
        if (pendingFlags != 0L) {
            // Drives pendingProgressBar only; loadingProgressBar follows mLoading separately.
            val isPending = ViewDataBinding.safeUnbox(pending)
            if (pendingFlags != 0L) {
                if (isPending) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            pendingVisibility = if (!isPending) View.GONE else View.VISIBLE
        } else {
            pendingVisibility = View.VISIBLE
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // One profile listener covers the icon, the greeting and the account text, so all
            // three lead to the same handler case.
            this.iconView.setOnClickListener(this.profileClickListener)
            this.greetingText.setOnClickListener(this.profileClickListener)
            this.accountText.setOnClickListener(this.profileClickListener)
            // When logged in, loggedInView, logoutButton and accountHint are shown and the orders
            // entry and its line are hidden. When logged out, each of these is reversed, and
            // primaryList follows loggedInView.
            this.loggedInView.visibility = if (LocaleHelper.isLoggedIn(root.context)) View.VISIBLE else View.GONE
            this.compareText.setOnClickListener(this.compareClickListener)
            // Compare stays visible whatever the login state.
            this.compareText.visibility = View.VISIBLE
            this.ordersText.setOnClickListener(this.ordersClickListener)
            this.ordersText.visibility = if (LocaleHelper.isLoggedIn(root.context)) View.GONE else View.VISIBLE
            this.ordersTextLine.visibility = if (LocaleHelper.isLoggedIn(root.context)) View.GONE else View.VISIBLE
            this.contactText.setOnClickListener(this.contactClickListener)
            this.logoutButton.setOnClickListener(this.logoutClickListener)
            this.logoutButton.visibility = if (LocaleHelper.isLoggedIn(root.context)) View.VISIBLE else View.GONE
            // The format argument of R.string.app_version is the literal passed here, not a value
            // read at runtime.
            TextViewBindingAdapter.setText(this.versionText, this.versionText.resources.getString(R.string.app_version, "1.01"))
            // When logged in, R.string.hello is paired with the customer name in accountText; when
            // logged out, R.string.sign_in is paired with R.string.to_your_account.
            TextViewBindingAdapter.setText(this.greetingText, if (LocaleHelper.isLoggedIn(root.context)) this.greetingText.resources.getString(R.string.hello) else this.greetingText.resources.getString(R.string.sign_in))
            // Arrow points the other way for Arabic
            TextViewBindingAdapter.setDrawableEnd(this.accountText, getDrawableFromResource(this.accountText, if (LocaleHelper.currentLanguage(root.context) == "ar") R.drawable.ic_left_arrow_grey_wrapper else R.drawable.ic_right_arrow_grey_wrapper))
            TextViewBindingAdapter.setText(this.accountText, if (LocaleHelper.isLoggedIn(root.context)) LocaleHelper.customerName(root.context) else this.accountText.resources.getString(R.string.to_your_account))
            this.accountHint.visibility = if (LocaleHelper.isLoggedIn(root.context)) View.VISIBLE else View.GONE
            // A customer's pictures from the session: profile in profile_image, banner in the header icon.
            if (LocaleHelper.isLoggedIn(root.context)) {
                // getHeaderImageUrl() goes to arrowView and getBannerImageUrl() to iconView. A
                // blank URL skips the load, and neither a blank URL nor a logged-out rebind clears
                // a picture already shown.
                LocaleHelper.getHeaderImageUrl(root.context).takeIf { it.isNotBlank() }?.let { ViewHelper.loadImage(this.arrowView, it) }
                LocaleHelper.getBannerImageUrl(root.context).takeIf { it.isNotBlank() }?.let { ViewHelper.loadImage(this.iconView, it) }
            }
            this.primaryList.visibility = if (!LocaleHelper.isLoggedIn(root.context)) View.GONE else primaryListVisibility
        }
        // The three closing blocks apply the values computed above only when their own bit or bit
        // 32 is set.
        if ((dirtyFlags and 0x30L) != 0L) {
            this.pendingProgressBar.setVisibility(pendingVisibility)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            this.loadingProgressBar.setVisibility(loadingVisibility)
        }
        if ((dirtyFlags and 0x21L) != 0L) {
            this.preferencesTitleText.setVisibility(categoryVisibility)
            // Title, separator and secondaryList always share one visibility.
            this.preferencesSeperatorText.setVisibility(categoryVisibility)
            this.secondaryList.setVisibility(categoryVisibility)
        }
    }

    /**
     * Every case does nothing without a presenter. Otherwise each case closes the drawer by
     * casting the fragment's context to HomeActivity, so the fragment must be attached to one.
     */
    override fun handleClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val presenter = this.mViewModel
                if (presenter != null) {
                    // The !! throws if the fragment is detached. LocaleHelper.hasSession(), not
                    // isLoggedIn(), picks DashboardActivity or LoginAndSignUpActivity; both paths
                    // use request code 1001 and close the drawer after starting the activity.
                    val context = presenter.fragment.context!!
                    if (LocaleHelper.hasSession(context)) {
                        presenter.fragment.activity?.startActivityForResult(Intent(presenter.fragment.context, DashboardActivity::class.java), 1001)
                        (presenter.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                        return
                    }
                    presenter.fragment.activity?.startActivityForResult(Intent(presenter.fragment.context, LoginAndSignUpActivity::class.java), 1001)
                    (presenter.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                    return
                }
            }
            2 -> {
                val presenter1 = this.mViewModel
                if (presenter1 != null) {
                    // A null context skips startActivity, but the HomeActivity cast on the next
                    // line still runs and throws.
                    presenter1.fragment.context?.startActivity(Intent(presenter1.fragment.context, CompareProductsActivity::class.java))
                    (presenter1.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                }
            }
            3 -> {
                val presenter2 = this.mViewModel
                if (presenter2 != null) {
                    presenter2.fragment.context?.startActivity(Intent(presenter2.fragment.context, OrdersAndReturnsActivity::class.java))
                    (presenter2.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                }
            }
            4 -> {
                val presenter3 = this.mViewModel
                if (presenter3 != null) {
                    presenter3.fragment.context?.startActivity(Intent(presenter3.fragment.context, ContactUsActivity::class.java))
                    (presenter3.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                }
            }
            5 -> {
                val presenter4 = this.mViewModel
                if (presenter4 != null) {
                    (presenter4.fragment.context as HomeActivity).binding().drawerLayout.closeDrawers()
                    // The drawer is already closed on the line above when the dialog opens.
                    // Confirming runs NavDrawerPresenter.LogoutListener for this presenter, and
                    // cancelling runs DismissCancelListener.
                    DialogHelper.showDialog(presenter4.fragment.context as BaseActivity, presenter4.fragment.getString(R.string.log_out), presenter4.fragment.getString(R.string.logout_warning), false, presenter4.fragment.getString(R.string.log_out), NavDrawerPresenter.LogoutListener(presenter4), presenter4.fragment.getString(R.string.cancel), com.lorvilia.mobikul.presenters.DismissCancelListener)
                }
            }
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Slots 18 to 20 are id-only views, and the class header passes all three to the parent
         * constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.profile_image, 18)
            sViewsWithIds.put(R.id.nav_drawer_preferences_rv, 19)
            sViewsWithIds.put(R.id.nav_drawer_others_rv, 20)
        }
    }
}
