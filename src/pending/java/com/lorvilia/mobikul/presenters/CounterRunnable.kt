package com.lorvilia.mobikul.presenters

// Steps the quantity while the button is held, repeating faster down to an 80 ms delay.
class CounterRunnable(private val presenter: ProductDetailPresenter) : Runnable {

    /**
     * Each run re-posts itself, so the loop continues until the handler callbacks are removed.
     */
    override fun run() {
        if (presenter.isIncrementing)
            // Post-increment, so the shown quantity is the counter before this step.
            presenter.mContext.mContentViewBinding.data!!.quantity = (presenter.counter++).toString()
        else
            presenter.mContext.mContentViewBinding.data!!.quantity = (presenter.counter--).toString()
        presenter.handler.postDelayed(this, presenter.delay.toLong())
        // The shrink stops once the delay is at or below 80. For example, 100 goes 95, 90, 85, 80,
        // then stays.
        if (presenter.delay > 80)
            presenter.delay -= 5

    }

}
