/*
 * Sends the wishlist to the email addresses entered in the sharing form, with the store id,
 * customer token and message. It does this only after the form validates the addresses. The
 * loading flag is set while the request is open, and the observer's success lambda closes the
 * screen.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse

/** Handler of the wishlist sharing form; the screen closes once the wishlist is sent. */
class ContactListener(private val activity: WishListSharingActivity) {

    fun onSubmitClick() {
        val form = activity.mContentViewBinding.contactForm ?: return
        if (!form.validateEmails(activity)) return
        activity.mContentViewBinding.setLoading(true)
        ApiClient.api().shareWishlist(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity), form.emails, form.message)
            .subscribeOnMain(ResultObserver<BaseResponse>(activity, { activity.mContentViewBinding.setLoading(false) }) { activity.finish() })
    }
}
