package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.HomeActivity

/**
 * Presenter class for the HomeActivity.
 */
class HomePresenter
/**
 * Constructor for the [HomePresenter] class.
 *
 * @param activity Activity object for the [HomeActivity] class.
 */
(@JvmField val activity: HomeActivity)
