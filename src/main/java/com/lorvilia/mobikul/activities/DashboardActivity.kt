/*
 * Runs the customer dashboard. onCreate binds the header with a storage-permission presenter,
 * clears the logged-in and loader flags and sets up three pager tabs. DashboardTabs builds the
 * tabs lazily. The address tab hosts one AddressBookFragment kept for the life of the activity,
 * while the orders and reviews tabs are inflated anew and fetch their first page through loadTab
 * each time the pager creates them. onActivityResult routes results back: some refresh the header
 * or the address list, and a picked image is shown in the header and handed to uploadImage, whose
 * answer updates the image addresses kept in the session.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.MyOrdersAdapter
import com.lorvilia.mobikul.adapter.MyReviewsAdapter
import com.lorvilia.mobikul.databinding.DataBindingBase
import com.lorvilia.mobikul.databinding.OrderSummaryBaseBinding
import com.lorvilia.mobikul.databinding.OrdersBaseBinding
import com.lorvilia.mobikul.fragments.AddressBookFragment
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerProfile
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.EmptyMarkerTwo
import com.lorvilia.mobikul.presenters.ResultObserver
import com.lorvilia.mobikul.presenters.StoragePermissionHelper
import com.lorvilia.mobikul.presenters.subscribeOnMain
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The customer's dashboard: a header with the customer's images and names, and tabs with the
 * default addresses, the recent orders and the reviews. An image picked for the header (profile
 * when loggedIn is set, banner otherwise) is shown in it and sent to the server.
 */
class DashboardActivity : BaseActivity() {

    lateinit var mContentViewBinding: DataBindingBase
    /**
     * Chooses where a picked image goes: true means the profile icon and the "profile" upload
     * type, false means the banner and "banner".
     */
    var loggedIn = false
    /**
     * The frame holding the address fragment, kept so that when the pager recreates tab 0 the same
     * frame, still holding the fragment, is put back instead of the fragment being added again.
     */
    private var addressTab: FrameLayout? = null
    private val addressBook = AddressBookFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        mContentViewBinding.setPresenter(StoragePermissionHelper(this))
        mContentViewBinding.setLoggedIn(false)
        mContentViewBinding.setShowLoader(false)
        mContentViewBinding.viewPager.adapter = DashboardTabs()
        mContentViewBinding.tabs.setupWithViewPager(mContentViewBinding.viewPager)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1004 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            StoragePermissionHelper(this).requestStoragePermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled picker or screen changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1001 -> {
                // Passes the success on to the screen that opened the dashboard and re-runs every
                // binding expression of the layout.
                setResult(Activity.RESULT_OK)
                mContentViewBinding.invalidateAll()
            }
            1008 -> addressBook.callApi()
            // A result without a content Uri is ignored; otherwise the image is shown locally
            // before the upload starts, so the header changes without waiting for the server.
            CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE -> data?.data?.let {
                if (loggedIn) mContentViewBinding.iconOne.setImageURI(it) else mContentViewBinding.bannerImage.setImageURI(it)
                uploadImage(it)
            }
        }
    }

    /** Sends the picked picture to the server; the session keeps the addresses it is served from. */
    private fun uploadImage(uri: Uri) {
        // The whole file is read into memory and encoded without line breaks; if the resolver
        // gives no stream, the method returns before the loader is shown and nothing is sent.
        val image = Base64.encodeToString(contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return, Base64.NO_WRAP)
        mContentViewBinding.setShowLoader(true)
        ApiClient.api().uploadImage(LocaleHelper.getStoreId(this), LocaleHelper.getCustomerToken(this), if (loggedIn) "profile" else "banner", image)
            .subscribeOnMain(ResultObserver<CustomerProfile>(this, { mContentViewBinding.setShowLoader(false) }) {
                LocaleHelper.setHeaderImageUrl(this, it.profileImage)
                LocaleHelper.setBannerImageUrl(this, it.bannerImage)
                setResult(Activity.RESULT_OK)
            })
    }

    /** Fetches a tab's list; the tab's loading flag is set meanwhile. */
    private fun <T : BaseResponse> loadTab(request: Observable<T>, setLoading: (Boolean) -> Unit, onLoaded: (T) -> Unit) {
        // The flag is raised before subscribing and lowered in onSuccess and onError alike, so
        // either answer turns the tab's loader off.
        setLoading(true)
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : NetworkSubscriber<T>(this, true) {
            // onSuccess receives a BaseResponse, so it is cast back to the T the request was typed
            // with before onLoaded gets it.
            @Suppress("UNCHECKED_CAST")
            override fun onSuccess(response: BaseResponse) {
                super.onSuccess(response)
                setLoading(false)
                onLoaded(response as T)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                setLoading(false)
                ToastHelper.showToast(this@DashboardActivity, NetworkUtils.getErrorMessage(this@DashboardActivity, e), Toast.LENGTH_LONG)
            }
        })
    }

    private inner class DashboardTabs : PagerAdapter() {

        override fun getCount() = 3

        override fun getPageTitle(position: Int): CharSequence = getString(
            when (position) {
                0 -> R.string.manage_addresses
                1 -> R.string.my_orders
                else -> R.string.my_reviews
            })

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val api = ApiClient.api()
            val storeId = LocaleHelper.getStoreId(this@DashboardActivity)
            val customerToken = LocaleHelper.getCustomerToken(this@DashboardActivity)
            return when (position) {
                0 -> {
                    val tab = addressTab
                    // On later creations the kept frame is added back and, since the fragment is
                    // not added again, its list is refreshed through callApi.
                    if (tab != null) {
                        container.addView(tab)
                        addressBook.callApi()
                        tab
                    } else {
                        FrameLayout(this@DashboardActivity).also {
                            // A generated id gives the fragment transaction a container to find;
                            // the frame is added to the pager before the fragment is committed
                            // into it.
                            it.id = View.generateViewId()
                            addressTab = it
                            container.addView(it)
                            supportFragmentManager.beginTransaction().add(it.id, addressBook, AddressBookFragment::class.java.simpleName).commit()
                        }
                    }
                }
                1 -> {
                    val orders = DataBindingUtil.inflate<OrdersBaseBinding>(layoutInflater, R.layout.fragment_dashboard_recent_orders, container, false)
                    orders.setHandler(EmptyMarkerTwo())
                    container.addView(orders.root)
                    // Only page 1 is requested, and the binding's own setLoading is passed as the
                    // tab's loading callback.
                    loadTab(api.getOrderList("", storeId, customerToken, 1), orders::setLoading) {
                        orders.setOrderList(it)
                        orders.recyclerView.adapter = MyOrdersAdapter(this@DashboardActivity, it.orderList)
                    }
                    orders.root
                }
                else -> {
                    val reviews = DataBindingUtil.inflate<OrderSummaryBaseBinding>(layoutInflater, R.layout.fragment_dashboard_reviews, container, false)
                    reviews.setHandler(EmptyMarkerTwo())
                    container.addView(reviews.root)
                    loadTab(api.getReviewList("", storeId, customerToken, 1), reviews::setLoading) {
                        reviews.setSummary(it)
                        reviews.recyclerView.adapter = MyReviewsAdapter(this@DashboardActivity, it.reviewList)
                    }
                    reviews.root
                }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only the view leaves the pager; for tab 0, addressTab still holds the frame and its
            // fragment for the next instantiateItem.
            container.removeView(`object` as View)
        }
    }
}
