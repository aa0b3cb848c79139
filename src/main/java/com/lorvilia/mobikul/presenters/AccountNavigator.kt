package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.MyReviewListActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.fragments.BaseFragment

class AccountNavigator(private val mFragmentContext: BaseFragment) {
    /**
     * The dashboard and account information start for result 1001, so Home refreshes the drawer
     * after a change there. Ids outside 101 to 107 start nothing, but the drawer menu is still
     * refreshed. The cast after the when throws unless the fragment is hosted in HomeActivity.
     */
    fun navigate(itemId: Int) {
        // Account menu item ids, 101 to 107
        when (itemId) {
            101 -> mFragmentContext.activity?.startActivityForResult(Intent(mFragmentContext.context, DashboardActivity::class.java), 1001)

            102 -> mFragmentContext.startActivity(Intent(mFragmentContext.context, MyWishListActivity::class.java))

            103 -> mFragmentContext.startActivity(Intent(mFragmentContext.context, MyOrdersActivity::class.java))

            104 -> mFragmentContext.startActivity(Intent(mFragmentContext.context, MyDownloadableProductsActivity::class.java))

            105 -> mFragmentContext.startActivity(Intent(mFragmentContext.context, MyReviewListActivity::class.java))

            106 -> mFragmentContext.startActivity(Intent(mFragmentContext.context, AddressBookActivity::class.java))

            107 -> mFragmentContext.activity?.startActivityForResult(Intent(mFragmentContext.context, AccountInfoActivity::class.java), 1001)

        }
        (mFragmentContext.context as HomeActivity).binding.drawerLayout.closeDrawers()
    }
}
