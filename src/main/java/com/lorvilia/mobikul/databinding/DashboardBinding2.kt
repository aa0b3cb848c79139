/*
 * Binds the dashboard header layout to three variables (a presenter, a logged-in flag and a loader
 * flag) and sends taps on four header views back to the presenter. Each setter stores its value,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes the flags and
 * zeroes them under the lock, and only updates views whose bits were set. The one-time bit 0x8,
 * set by invalidateAll from init, loads the header text, the images, the app bar height and the
 * click listeners. Clicks arrive in handleClick with the id given to each ClickListener, and
 * nothing happens while no presenter is set.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.fragments.FullImageDialog
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.ViewBindingAdapters
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.presenters.StoragePermissionHelper

/**
 * Each bindings index is a slot filled by mapBindings: slots 10 to 14 come from sViewsWithIds
 * below, and the others come from the layout's tagged views.
 */
class DashboardBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    DataBindingBase(bindingComponent, view,
            bindings[0] as CoordinatorLayout?, bindings[1] as AppBarLayout?, bindings[11] as ImageView?,
            bindings[10] as CollapsingToolbarLayout?, bindings[7] as AppCompatTextView?, bindings[6] as AppCompatTextView?,
            bindings[9] as AppCompatImageView?, bindings[4] as AppCompatImageView?, bindings[3] as AppCompatImageView?,
            bindings[13] as TabLayout?, bindings[12] as Toolbar?, bindings[14] as ViewPager?),
    ClickListener.ClickHandler
{

    // The count of 15 matches slot indices 0 through 14 used in the casts above.
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds))

    // views
    private val bottomProgressBar: ProgressBar
    private val labelText: AppCompatTextView
    private val topProgressBar: ProgressBar
    // click listeners
    private val clickListenerOne: View.OnClickListener
    private val clickListenerTwo: View.OnClickListener
    private val clickListenerThree: View.OnClickListener
    private val clickListenerFour: View.OnClickListener

    // bit 1: presenter, 2: loggedIn, 4: showLoader, 8: bind everything
    private var mDirtyFlags = -1L

    // The views' tags are cleared once mapBindings has collected the views into bindings.
    init {
        coordinatorLayout.tag = null
        appBarLayout.tag = null
        headerSubtitle.tag = null
        headerTitle.tag = null
        iconFour.tag = null
        iconTwo.tag = null
        // These three views are not passed to the base constructor, so they are taken from
        // bindings here.
        topProgressBar = bindings[2] as ProgressBar
        topProgressBar.tag = null
        bottomProgressBar = bindings[5] as ProgressBar
        bottomProgressBar.tag = null
        labelText = bindings[8] as AppCompatTextView
        labelText.tag = null
        iconOne.tag = null
        setRootTag(view)
        // Each ClickListener carries the id that handleClick switches on: 1 for iconOne, 2 for
        // iconTwo, 3 for labelText and 4 for iconFour, as wired in executeBindings.
        clickListenerTwo = ClickListener(this, 2)
        clickListenerThree = ClickListener(this, 3)
        clickListenerOne = ClickListener(this, 1)
        clickListenerFour = ClickListener(this, 4)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 alone makes every block in executeBindings run,
            // because both visibility masks (0xa and 0xc) include bit 8.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
            return false
        }
    }

    override fun setPresenter(Presenter: StoragePermissionHelper?) {
        this.presenter = Presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setLoggedIn(loggedIn: Boolean?) {
        this.loggedIn = loggedIn
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun setShowLoader(showLoader: Boolean?) {
        this.showLoader = showLoader
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a setter running at the same time
        // sets its bit for the next pass instead of losing it.
        var dirtyFlags = synchronized(this) {
            val pendingFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            pendingFlags
        }
        val loggedIn = this.loggedIn
        val showLoader = this.showLoader
        // Mask 0xa covers loggedIn (2) and the full bind (8). For example, after only
        // setLoggedIn(false) the flags are 2, and 2 and 0xa is 2, so the bottom bar becomes GONE
        // while the top bar block (mask 0xc) is skipped.
        val loggedInDirtyFlags = dirtyFlags and 0xaL
        var topProgressBarVisibility = View.VISIBLE
        val bottomProgressBarVisibility: Int
        if (loggedInDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so a null loggedIn also hides the bottom
            // bar.
            val isLoggedIn = ViewDataBinding.safeUnbox(loggedIn)
            if (loggedInDirtyFlags != 0L) {
                dirtyFlags = if (isLoggedIn) dirtyFlags or 0x20L else dirtyFlags or 0x10L
            }
            bottomProgressBarVisibility = if (!isLoggedIn) View.GONE else View.VISIBLE
        } else {
            bottomProgressBarVisibility = View.VISIBLE
        }
        // Mask 0xc covers showLoader (4) and the full bind (8). A null or false showLoader hides
        // the top bar.
        val showLoaderDirtyFlags = dirtyFlags and 0xcL
        if (showLoaderDirtyFlags != 0L) {
            val isShowLoader = ViewDataBinding.safeUnbox(showLoader)
            if (showLoaderDirtyFlags != 0L) {
                dirtyFlags = if (isShowLoader) dirtyFlags or 0x80L else dirtyFlags or 0x40L
            }
            if (!isShowLoader) {
                topProgressBarVisibility = View.GONE
            }
        }
        if ((8L and dirtyFlags) != 0L) {
            // Multiplying before dividing gives two thirds of the screen height with a single
            // rounding, e.g. 1920 becomes 1280.
            ViewBindingAdapters.setReqHeight(this.appBarLayout, ViewHelper.getScreenHeight() * 2 / 3)
            TextViewBindingAdapter.setText(this.headerSubtitle, LocaleHelper.getHeaderSubtitle(root.context))
            TextViewBindingAdapter.setText(this.headerTitle, LocaleHelper.getHeaderTitle(root.context))
            // the session's pictures; without one the view keeps what it shows
            LocaleHelper.getHeaderImageUrl(root.context).takeIf { it.isNotBlank() }?.let { ViewHelper.loadImage(this.iconOne, it) }
            LocaleHelper.getBannerImageUrl(root.context).takeIf { it.isNotBlank() }?.let { ViewHelper.loadImage(this.bannerImage, it) }
            // The listeners depend on no variable, so they are attached only in the full-bind
            // pass.
            this.iconFour.setOnClickListener(this.clickListenerFour)
            this.iconTwo.setOnClickListener(this.clickListenerTwo)
            this.labelText.setOnClickListener(this.clickListenerThree)
            this.iconOne.setOnClickListener(this.clickListenerOne)
        }
        // A visibility is written only when its own bit or the full-bind bit is set; otherwise the
        // view keeps its last state.
        if ((0xcL and dirtyFlags) != 0L) {
            this.topProgressBar.visibility = topProgressBarVisibility
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            this.bottomProgressBar.visibility = bottomProgressBarVisibility
        }
    }

    override fun handleClick(id: Int, view: android.view.View) {
        when (id) {
            1 -> {
                presenter?.let {
                    // The full-size image dialog opens only when a non-blank header image URL is
                    // stored in the session.
                    if (!LocaleHelper.SessionHelper.getHeaderImageUrl(it.activity).isBlank()) {
                        FullImageDialog.newInstance(LocaleHelper.SessionHelper.getHeaderImageUrl(it.activity)).show(
                                (it.activity as BaseActivity).supportFragmentManager, FullImageDialog::class.java.simpleName)
                    }
                }
            }
            2 -> {
                presenter?.let {
                    // Tapping iconTwo while logged in sets the activity's loggedIn to true and
                    // asks the presenter for storage permissions. While logged out the tap does
                    // nothing.
                    if (LocaleHelper.SessionHelper.isLoggedIn(it.activity)) {
                        it.activity.loggedIn = true
                        it.requestStoragePermissions()
                    }
                }
            }
            3 -> {
                // Request code 1001 is the same one used for the login screen in branch 4, so the
                // activity's result handling receives both under one code.
                presenter?.let { it.activity.startActivityForResult(
                        Intent(it.activity, AccountInfoActivity::class.java), 1001) }
            }
            4 -> {
                presenter?.let {
                    // iconFour depends on the session. When logged in it sets loggedIn to false
                    // and requests permissions; otherwise it opens the login and sign-up screen.
                    if (LocaleHelper.SessionHelper.isLoggedIn(it.activity)) {
                        it.activity.loggedIn = false
                        it.requestStoragePermissions()
                    } else {
                        it. activity.startActivityForResult(Intent(it.activity, LoginAndSignUpActivity::class.java), 1001)
                    }
                }
            }
        }
    }

    // No observable fields are bound, so field changes never trigger a rebind.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray

        /**
         * Views that have ids but no binding expressions get fixed slots 10 to 14, matching the
         * casts in the class header.
         */
        init{
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.collapsing_toolbar, 10)
            sViewsWithIds.put(R.id.banner_image, 11)
            sViewsWithIds.put(R.id.toolbar, 12)
            sViewsWithIds.put(R.id.tabs, 13)
            sViewsWithIds.put(R.id.view_pager, 14)
        }
    }
}
