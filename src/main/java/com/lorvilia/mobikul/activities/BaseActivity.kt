package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.lorvilia.mobikul.helpers.DataBaseHandler
import com.lorvilia.mobikul.helpers.LocaleHelper2
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen: the requests it keeps until it goes away, the dialog it shows, the hash of
 * the cached response it is reading, and the app's local database.
 */
open class BaseActivity : AppCompatActivity() {

    val mCompositeDisposable = CompositeDisposable()
    var mCustomDialog: AlertDialog? = null
    var mHashIdentifier = ""

    /** The items in the customer's cart, as the server last answered; a screen showing it redraws its menu. */
    var cartCount = 0

    fun updateCartCount(count: Int) {
        cartCount = count
        invalidateOptionsMenu()
    }

    /** Every screen starts in the chosen store's language, right to left where it is written so. */
    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper2.updateLocale(this)
        super.onCreate(savedInstanceState)
        mDataBaseHandler = DataBaseHandler.getInstance(applicationContext)
        supportActionBar?.setDisplayHomeAsUpEnabled(!isTaskRoot)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        mCustomDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        lateinit var mDataBaseHandler: DataBaseHandler
        val mGson = Gson()
    }
}
