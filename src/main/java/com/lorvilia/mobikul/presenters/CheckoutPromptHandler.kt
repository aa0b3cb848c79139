package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.GuestCheckoutDialog

/**
 * Holds the checkout prompt shown to guests; its binding starts login, sign-up or guest checkout.
 */
class CheckoutPromptHandler(@JvmField val fragment: GuestCheckoutDialog)
