package com.lorvilia.mobikul.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.activities.OrderPlacedActivity
import com.lorvilia.mobikul.activities.WebPaymentActivity
import com.lorvilia.mobikul.databinding.CheckoutFragmentBinding
import com.lorvilia.mobikul.fragments.AddressBookFragment
import com.lorvilia.mobikul.fragments.BillingAddressFragment
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment
import com.lorvilia.mobikul.fragments.LoginFragment
import com.lorvilia.mobikul.fragments.OrderPlacedFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.presenters.AddressFormHandler
import com.lorvilia.mobikul.presenters.AddressHandler2
import com.lorvilia.mobikul.presenters.CartController
import com.lorvilia.mobikul.presenters.Customer
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart, checkout, login and account screens against the shop-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutAccountTest {
    private lateinit var server: ShopServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = ShopServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** Runs the main looper until the condition holds; the requests answer on other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("no $what")
            Thread.sleep(20)
        }
    }

    private fun signInAnn() {
        SessionHelper.setCustomerId(context, 1)
        SessionHelper.setCustomerToken(context, "token-ann")
    }

    private fun startedActivity(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    /** Chooses the first shipping method and continues to the billing step. */
    private fun continueWithFirstShippingMethod(checkout: CheckoutActivity): BillingAddressFragment {
        val shipping = checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.simpleName) as CheckoutFragment
        waitFor("shipping methods") { shipping.mContentViewBinding.shippingMethodRg.childCount > 0 }
        (shipping.mContentViewBinding.shippingMethodRg.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        (shipping.mContentViewBinding as CheckoutFragmentBinding).onAction(4, null)
        val billing = checkout.supportFragmentManager.findFragmentByTag(BillingAddressFragment::class.java.simpleName) as BillingAddressFragment
        waitFor("payment methods") { billing.binding.optionGroup.childCount > 1 }
        return billing
    }

    @Test
    fun cartShowsItsLinesAndTakesACoupon() {
        signInAnn()
        val host = Robolectric.buildActivity(AddressBookActivity::class.java).setup().get()
        val cart = CartFragment()
        cart.show(host.supportFragmentManager, CartFragment::class.java.simpleName)
        waitFor("cart") { cart.contentBinding.pageModel != null }
        assertEquals(1, cart.contentBinding.topList.childCount)
        CartController(cart).applyCoupon("FLOOR10", false)
        waitFor("coupon") { cart.contentBinding.pageModel!!.couponCode == "FLOOR10" }
        assertEquals("$22.41", cart.contentBinding.pageModel!!.cartTotal)
    }

    @Test
    fun customerChecksOutToTheOrderPlacedScreen() {
        signInAnn()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(context, CheckoutActivity::class.java)).setup().get()
        val billing = continueWithFirstShippingMethod(checkout)
        assertTrue(billing.binding.settings!!.shippingAddress.contains("12 Mill Yard"))
        (billing.binding.optionGroup.getChildAt(0) as RadioButton).isChecked = true
        billing.presenter.onContinueClick()
        waitFor("order placed screen") { startedActivity(checkout) == OrderPlacedActivity::class.java.name }
    }

    @Test
    fun guestShipsToANewAddressAndPaysOnTheWeb() {
        val quote = ApiClient.getClient().create(ApiDetails::class.java).addToCart("1", "", 0, "16", "2").blockingFirst()
        SessionHelper.setQuoteId(context, quote.quoteId)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(context, CheckoutActivity::class.java)).setup().get()
        val shipping = checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.simpleName) as CheckoutFragment
        assertFalse(shipping.checkoutData.hasAddress)
        shipping.onAddressSaved(CustomerAddress().apply {
            firstName = "Gus"; lastName = "Guest"; street = arrayListOf("1 High Street"); city = "Bath"; postcode = "BA1 1AA"
            countryId = "GB"; telephone = "01225 000000"; email = "gus@example.com"
        })
        val billing = continueWithFirstShippingMethod(checkout)
        (billing.binding.optionGroup.getChildAt(1) as RadioButton).isChecked = true
        billing.presenter.onContinueClick()
        waitFor("web payment") { startedActivity(checkout) == WebPaymentActivity::class.java.name }
    }

    @Test
    fun loginStartsTheSession() {
        val activity = Robolectric.buildActivity(LoginAndSignUpActivity::class.java,
            Intent(context, LoginAndSignUpActivity::class.java).putExtra("loginOrRegisterPage", 1)).setup().get()
        val login = activity.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName) as LoginFragment
        val form = login.contentViewBinding.customer!!
        form.loginId = "ann@example.com"
        form.password = "ann-secret"
        login.contentViewBinding.viewModel!!.login(form)
        waitFor("login") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, SessionHelper.getCustomerId(context))
        assertEquals("ann@example.com", SessionHelper.getHeaderSubtitle(context))
    }

    @Test
    fun signUpStartsTheSession() {
        val activity = Robolectric.buildActivity(LoginAndSignUpActivity::class.java,
            Intent(context, LoginAndSignUpActivity::class.java).putExtra("loginOrRegisterPage", 2)).setup().get()
        val sheet = activity.supportFragmentManager.findFragmentByTag(OrderPlacedFragment::class.java.simpleName) as OrderPlacedFragment
        waitFor("registration form") { sheet.mContentViewBinding.addressModel != null }
        val form = sheet.mContentViewBinding.addressModel!!
        form.firstName = "Cleo"; form.lastName = "Park"; form.email = "cleo@example.com"; form.password = "cleo-secret"; form.confirmPassword = "cleo-secret"
        AddressHandler2(sheet).onClickSignUp(form)
        waitFor("sign-up") { activity.isFinishing }
        assertTrue(SessionHelper.getCustomerId(context) > 1)
    }

    @Test
    fun addressFormSavesAnEditedAddress() {
        signInAnn()
        val book = Robolectric.buildActivity(AddressBookActivity::class.java).setup().get()
        waitFor("address book") { book.mContentViewBinding.model != null }
        assertEquals(1, book.mContentViewBinding.list.childCount)
        val form = Robolectric.buildActivity(AddEditAddressActivity::class.java,
            Intent(context, AddEditAddressActivity::class.java).putExtra("addressId", "303")).setup().get()
        waitFor("address") { form.mContentViewBinding.addressModel?.address?.city == "Paris" }
        assertEquals("Île-de-France", form.mContentViewBinding.addressModel!!.address.region)
        form.mContentViewBinding.addressModel!!.address.city = "Lyon"
        AddressFormHandler(form).onSaveButtonClick(form.mContentViewBinding.addressModel)
        waitFor("saved address") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    @Test
    fun accountInfoIsShownAndSaved() {
        signInAnn()
        val info = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        waitFor("account info") { info.mContentViewBinding.address != null }
        val form = info.mContentViewBinding.address!!
        assertEquals(2, form.genderValue)
        form.lastName = "Lee-Smith"
        Customer(info).onSaveClick(form)
        waitFor("saved account info") { info.isFinishing }
        assertEquals("Ann Lee-Smith", SessionHelper.customerName(context))
    }

    @Test
    fun dashboardShowsTheDefaultAddresses() {
        signInAnn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val addresses = dashboard.supportFragmentManager.findFragmentByTag(AddressBookFragment::class.java.simpleName) as AddressBookFragment
        waitFor("addresses") { addresses.contentViewBinding.address != null }
        assertEquals("301", addresses.contentViewBinding.address!!.billingAddress.id)
        assertEquals(3, dashboard.mContentViewBinding.tabs.tabCount)
    }
}
