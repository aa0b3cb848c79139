/*
 * Polls the delivery person's position for one order and shows how far that position is from the
 * next stop. onStart sends the first request. Each reply or failure then schedules the next
 * request REFRESH_MS later through the main-thread handler, so the loop runs only between onStart
 * and onStop. A generation counter, bumped in onStop, marks replies from an earlier visible
 * period, so they neither update the view nor restart the loop. showEstimate picks the target from
 * the arguments and measures the straight-line distance to it.
 */
package com.lorvilia.mobikul.fragments

import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.databinding.EstimateMapBinding
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.models.GeoLocation
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Follows the delivery person of an order over the map: the location is fetched again every
 * REFRESH_MS while shown, and the estimate is the distance left, to the store until the parcel
 * is picked up and to the customer after.
 */
class DeliveryTrackingFragment : BaseFragment() {

    lateinit var mContentViewBinding: EstimateMapBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable, so that removeCallbacks in onStop can cancel the refresh that is
     * waiting.
     */
    private val refresh = Runnable { fetchLocation() }
    /**
     * Worked case: a request leaves with generation 0 and the user leaves the screen, so onStop
     * makes it 1. The reply then sees 0 != 1 and returns without posting another refresh.
     */
    private var generation = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_delivery_boy, container, false)
        // Over the activity's content: taps must not reach the order below.
        mContentViewBinding.root.isClickable = true
        return mContentViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        fetchLocation()
    }

    override fun onStop() {
        handler.removeCallbacks(refresh)
        // Removing the posted refresh is not enough on its own, because a request already in
        // flight would post a new one; bumping the generation makes that reply stale.
        generation++
        super.onStop()
    }

    private fun fetchLocation() {
        // Needs to be attached to a BaseActivity; both the first call and each refresh happen
        // while the fragment is started.
        val activity = context as BaseActivity
        // Captured when the request is sent and compared when the reply arrives.
        val gen = generation
        ApiClient.api()
                .getDeliveryBoyLocation(SessionHelper.getCustomerToken(activity), arguments!!.getString("deliveryBoyId") ?: "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<GeoLocation>(activity, true) {
                    override fun onNext(t: GeoLocation) {
                        super.onNext(t)
                        // A null context means the fragment was detached while the request ran.
                        if (context == null || gen != generation) return
                        // A reply without success keeps the last estimate but still schedules the
                        // next poll.
                        if (t.success) showEstimate(t)
                        // The delay counts from the reply, so polls are REFRESH_MS apart plus the
                        // time the request takes.
                        handler.postDelayed(refresh, REFRESH_MS)
                    }

                    override fun onError(e: Throwable) {
                        if (context == null || gen != generation) return
                        ToastHelper.showToast(activity, NetworkUtils.getErrorMessage(activity, e), Toast.LENGTH_SHORT)
                        handler.postDelayed(refresh, REFRESH_MS)
                    }
                })
    }

    /**
     * Before pickup the target is the admin coordinates; after pickup it is the first geocoder
     * match for the customer address. When no coordinates can be had, the target's address text is
     * shown instead. That happens with a missing or unparseable argument, no geocoder match, or a
     * geocoder exception. Example: 2500 m from Location.distanceBetween is passed as 2.5 to
     * x_km_away.
     */
    private fun showEstimate(location: GeoLocation) {
        val arguments = arguments!!
        var latitude = arguments.getString("adminLatitude")?.toDoubleOrNull()
        var longitude = arguments.getString("adminLongitude")?.toDoubleOrNull()
        // After pickup the admin coordinates are replaced even when geocoding fails, so the
        // fallback text is then the customer address.
        if (arguments.getBoolean("isPicked")) {
            val address = try {
                Geocoder(context!!).getFromLocationName(arguments.getString("customerAddress") ?: "", 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            latitude = address?.latitude
            longitude = address?.longitude
        }
        if (latitude == null || longitude == null) {
            mContentViewBinding.setEstimate(arguments.getString(if (arguments.getBoolean("isPicked")) "customerAddress" else "adminAddress"))
            return
        }
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude.toDouble(), location.longitude.toDouble(), latitude, longitude, distance)
        mContentViewBinding.setEstimate(resources.getString(R.string.x_km_away, distance[0] / 1000))
    }

    companion object {
        const val REFRESH_MS = 10000L
    }
}
