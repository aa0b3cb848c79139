package com.lorvilia.mobikul.presenters

// Steps the quantity while the button is held, repeating faster down to an 80 ms delay.
class CounterRunnable(private val presenter: ProductDetailPresenter) : Runnable {

    /**
     * Each run re-posts itself, so the loop continues until the handler callbacks are removed.
     */
    override fun run() {
        if (presenter.increment)
            // Post-increment, so the shown quantity is the counter before this step.
            presenter.mContext.mContentViewBinding.dashboardModel!!.quantity = (presenter.quantity++).toString()
        else
            presenter.mContext.mContentViewBinding.dashboardModel!!.quantity = (presenter.quantity--).toString()
        presenter.repeatHandler.postDelayed(this, presenter.repeatDelay.toLong())
        // The shrink stops once the delay is at or below 80. For example, 100 goes 95, 90, 85, 80,
        // then stays.
        if (presenter.repeatDelay > 80)
            presenter.repeatDelay -= 5

    }

}
