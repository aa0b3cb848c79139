package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.DeliveryChatActivity

/**
 * Presenter class for [DeliveryChatActivity].
 */
class DeliveryChatPresenter
/**
 * Constructor for [DeliveryChatPresenter] class.
 *
 * @param mContext Activity object for [DeliveryChatActivity].
 */
(val mContext: DeliveryChatActivity)
