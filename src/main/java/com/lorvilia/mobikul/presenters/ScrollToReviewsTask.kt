/*
 * Smoothly scrolls to the reviews heading, aiming at the scroll view's top plus the heading's top
 * offset.
 */
package com.lorvilia.mobikul.presenters

class ScrollToReviewsTask(private val presenter: ProductDetailPresenter) : Runnable {

    override fun run() {
        presenter.mContext.mContentViewBinding.scrollView.smoothScrollTo(0, (presenter.mContext.mContentViewBinding.scrollView.top + presenter.mContext.mContentViewBinding.reviewsHeading.top))
    }

}
