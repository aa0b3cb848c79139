/*
 * Binds a product review form to one selected item and handles the form's close and submit taps.
 * Each setter stores its value, sets a dirty bit under a lock and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits were set.
 * Three text watchers copy the typed nickname, summary and comment back into the same item the
 * views read from, so the checks in onClick see the latest text. Submitting checks every rating
 * and all three text fields, then shows the loading state and sends the review on an IO thread,
 * with the result delivered on the main thread.
 */
package com.lorvilia.mobikul.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ProductReviewRatingAdapter as ProductCreateReviewRatingDataRvAdapter
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.presenters.CardSettingsModel
import com.lorvilia.mobikul.presenters.CardSettingsModel.ReviewSubscriber
import com.lorvilia.mobikul.product.OptionSelection
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import retrofit2.Retrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Built from the array that mapBindings fills. Indexes 0 and 10 to 15 go to the superclass
 * constructor, and 1 to 9 are kept here, so the array order must match the layout and
 * sViewsWithIds.
 */
class ProductCreateReviewBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CardListBinding(bindingComponent, root, bindings[14] as TextInputLayout?, bindings[0] as RelativeLayout?, bindings[15] as View?, bindings[12] as TextInputLayout?, bindings[11] as RecyclerView?, bindings[10] as MaterialCardView?, bindings[13] as TextInputLayout?), ClickListener.ClickHandler {
    /**
     * Both listeners send clicks back to onClick with their number as the id, so these numbers
     * must match the branches there.
     */
    private val closeClickListener: View.OnClickListener = ClickListener(this, 1)
    private val submitClickListener: View.OnClickListener = ClickListener(this, 2)
    /**
     * Starts with every bit set until init calls invalidateAll. The setters later add bits 1, 2, 4
     * and 8 for settings, loading, product id and item.
     */
    private var mDirtyFlags: Long = -1
    private val closeImage: AppCompatImageView = bindings[1] as AppCompatImageView
    private val commentEdit: TextInputEditText = bindings[7] as TextInputEditText
    /**
     * Runs on each text change in the comment field and writes the text into the item's detail.
     * When no item is bound, the text stays only in the view.
     */
    private val detailAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val detailAddend = TextViewBindingAdapter.getTextString(commentEdit)
            val cartItemDetail = cartItem
            if (cartItemDetail != null) {
                cartItemDetail.detail = detailAddend
            }
        }
    }
    /**
     * Same two-way path for the nickname field, writing into the item's nickname.
     */
    private val nicknameAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val loginOptionId = TextViewBindingAdapter.getTextString(nicknameEdit)
            val cartItemOptionId = cartItem
            if (cartItemOptionId != null) {
                cartItemOptionId.nickname = loginOptionId
            }
        }
    }
    private val nicknameEdit: TextInputEditText = bindings[5] as TextInputEditText
    private val productImage: AppCompatImageView = bindings[3] as AppCompatImageView
    private val productNameText: AppCompatTextView = bindings[4] as AppCompatTextView
    private val progressBar: ProgressBar = bindings[9] as ProgressBar
    private val scrollView: NestedScrollView = bindings[2] as NestedScrollView
    private val submitButton: AppCompatButton = bindings[8] as AppCompatButton
    private val summaryEdit: TextInputEditText = bindings[6] as TextInputEditText
    /**
     * Same path for the summary field, but it writes into the item's title, which is the value
     * submit checks as the summary.
     */
    private val titleAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val titleSummary = TextViewBindingAdapter.getTextString(summaryEdit)
            val cartItemDescription = cartItem
            if (cartItemDescription != null) {
                cartItemDescription.title = titleSummary
            }
        }
    }

    init {
        // Clears the tags that mapBindings used to find views without ids, before setRootTag links
        // the root to this binding.
        createReviewLayout.tag = null
        closeImage.tag = null
        scrollView.tag = null
        productImage.tag = null
        productNameText.tag = null
        nicknameEdit.tag = null
        summaryEdit.tag = null
        commentEdit.tag = null
        submitButton.tag = null
        progressBar.tag = null
        setRootTag(root)
        // Sets only the first-binding bit and schedules a rebind, so listeners and layout
        // direction get wired.
        invalidateAll()
    }

    /**
     * Maps the 16 bound views of the inflated root using the id table below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds))

    /**
     * Replaces the pending bits with 16 rather than adding to them. Both data masks in
     * executeBindings include 16, so a full pass runs all three blocks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set from another thread is
     * seen.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Stores settings and sets bit 1. No block in executeBindings tests bit 1, so the value is
     * only read by onClick.
     */
    override fun setSettings(settings: CardSettingsModel?) {
        this.settings = settings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Bit 2 falls in the 0x12 mask, so a new loading value updates only the progress bar.
     */
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * No view block tests bit 4, so the product id is only read when submit is tapped.
     */
    override fun setProductId(productId: String?) {
        this.productId = productId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 8 falls in the 0x18 mask, so a new item refreshes the image, the name, the three text
     * fields and the scroll view's visibility.
     */
    override fun setCartItem(cartItem: OptionSelection?) {
        this.cartItem = cartItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    // Dirty bits: 0x10 first binding, 0x12 loading state, 0x18 review data
    override fun executeBindings() {
        // Takes and zeroes the pending bits in one locked step. A setter that runs during the
        // binding therefore sets a fresh bit for another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Reads the fields once, so every view in this pass uses the same values.
        val isLoading = loading
        val cartItemData = cartItem
        val loadingFlags = dirtyFlags and 0x12L
        val progressVisibility: Int
        if (loadingFlags != 0L) {
            // A null loading unboxes to false, so the bar is hidden until loading is true. For
            // example, setLoading(null) sets bit 0x02 and gives View.GONE.
            val isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading)
            if (loadingFlags != 0L) {
                if (isLoadingBoolean) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if (!isLoadingBoolean) {
                progressVisibility = View.GONE
            } else {
                progressVisibility = View.VISIBLE
            }
        } else {
            progressVisibility = View.VISIBLE
        }
        val cartItemFlags = dirtyFlags and 0x18L
        var cartItemDetail: String? = null
        var cartItemNickname: String? = null
        var cartItemLabel: String? = null
        var cartItemImageUrl: String? = null
        var cartItemTitle: String? = null
        val scrollVisibility: Int
        if (cartItemFlags != 0L) {
            if (cartItemData != null) {
                cartItemDetail = cartItemData.detail
                cartItemNickname = cartItemData.nickname
                cartItemLabel = cartItemData.label
                cartItemImageUrl = cartItemData.imageUrl
                cartItemTitle = cartItemData.title
            }
            // With no item, every text stays null and the scroll view is hidden. For example,
            // setCartItem(null) sets bit 8, so the form is cleared and disappears.
            val cartItemIsNull = cartItemData == null
            if (cartItemFlags != 0L) {
                if (cartItemIsNull) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            scrollVisibility = if (cartItemIsNull) View.GONE else View.VISIBLE
        } else {
            scrollVisibility = View.VISIBLE
        }
        // Runs only after invalidateAll has set bit 16. This block attaches the click listeners
        // and text watchers.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewHelper.setLayoutDirection(createReviewLayout, ViewHelper2.getLayoutDirection())
            closeImage.setOnClickListener(closeClickListener)
            TextViewBindingAdapter.setTextWatcher(nicknameEdit, null, null, null, nicknameAttrChanged)
            TextViewBindingAdapter.setTextWatcher(summaryEdit, null, null, null, titleAttrChanged)
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, detailAttrChanged)
            submitButton.setOnClickListener(submitClickListener)
        }
        // Setting text here can fire the watchers attached above, which write the shown text back
        // into the item when one is bound.
        if ((dirtyFlags and 0x18L) != 0L) {
            scrollView.visibility = scrollVisibility
            ViewHelper.loadImage(productImage, cartItemImageUrl, null)
            TextViewBindingAdapter.setText(productNameText, cartItemLabel)
            TextViewBindingAdapter.setText(nicknameEdit, cartItemNickname)
            TextViewBindingAdapter.setText(summaryEdit, cartItemTitle)
            TextViewBindingAdapter.setText(commentEdit, cartItemDetail)
        }
        // Also runs on the first pass, so the bar starts hidden unless loading is already true.
        if ((dirtyFlags and 0x12L) != 0L) {
            progressBar.visibility = progressVisibility
        }
    }

    /**
     * Returns false because this binding observes no observable fields, so no field change starts
     * a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    // 1: close button, 2: submit button
    override fun onClick(id: Int, view: View) {
        when (id) {
            1 -> {
                // Closing works through settings, whose fragment reference holds the content
                // binding and the close call. Without settings, the tap does nothing.
                val createReviewFragmentHandlerBindingRatingFragment = settings
                if (createReviewFragmentHandlerBindingRatingFragment != null) {
                    ViewHelper2.hideKeyboard(createReviewFragmentHandlerBindingRatingFragment.mFragmentContext.mContentViewBinding.nicknameTil)
                    createReviewFragmentHandlerBindingRatingFragment.mFragmentContext.close(false)
                }
            }
            2 -> {
                val createReviewFragmentHandlerOnClickProductId = productId
                val createReviewFragmentHandlerBindingSettings = settings
                val createReviewFragmentHandlerBindingCartItem = cartItem
                // Submit silently does nothing until settings are bound. After that, a missing
                // item or product id throws IllegalArgumentException from requireNotNull.
                if (createReviewFragmentHandlerBindingSettings == null) {
                    return
                }
                requireNotNull(createReviewFragmentHandlerBindingCartItem)
                requireNotNull(createReviewFragmentHandlerOnClickProductId)
                var flag = 1
                // The cast throws unless the rating list's adapter is the review rating adapter,
                // whose list data holds the rating entries checked below.
                val ratingDataRvAdapter = createReviewFragmentHandlerBindingSettings.mFragmentContext.mContentViewBinding.ratingDataRv.adapter
                val productReviewRatingAdapter = ratingDataRvAdapter as ProductCreateReviewRatingDataRvAdapter
                var i = 0
                // Stops at the first entry whose position is 0.0f, shows a toast and clears flag,
                // so no field checks run. For example, ratings of 4, 0 and 5 stop at the second
                // entry.
                while (true) {
                    val size = productReviewRatingAdapter.mListData.size
                    if (i >= size) {
                        break
                    }
                    // Every rating category needs a value before the review can be sent
                    if (productReviewRatingAdapter.mListData[i].position == 0.0f) {
                        ToastHelper.showToast(productReviewRatingAdapter.mContext, productReviewRatingAdapter.mContext.getString(R.string.alert_please_select_one_of_each_rating), 1)
                        flag = 0
                        break
                    }
                    i++
                }
                // All three field checks run even after one fails, so every blank field gets its
                // own error. Focus ends on the last blank field in the order comment, summary,
                // nickname.
                if (flag != 0) {
                    val createReviewFragmentHandlerViewValidationResult = createReviewFragmentHandlerBindingSettings.mFragmentContext
                    var isValid: Boolean
                    // isValid is set true only here, and the later checks can only turn it false.
                    // It ends true only when all three fields have text.
                    if (createReviewFragmentHandlerBindingCartItem.detail.isBlank()) {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.commentTil.error = createReviewFragmentHandlerViewValidationResult.getString(R.string.comment) + " " + createReviewFragmentHandlerViewValidationResult.getString(R.string.is_required)
                        ViewHelper2.highlightError(createReviewFragmentHandlerViewValidationResult.context!!, createReviewFragmentHandlerViewValidationResult.mContentViewBinding.commentTil)
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.commentTil.requestFocus()
                        isValid = false
                    } else {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.commentTil.isErrorEnabled = false
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.commentTil.error = null
                        isValid = true
                    }
                    // Example: with comment "Great", a blank summary and nickname "Sam", the
                    // summary gets the error and focus, the nickname's error is cleared, and
                    // nothing is sent.
                    if (createReviewFragmentHandlerBindingCartItem.title.isBlank()) {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.summaryTil.error = createReviewFragmentHandlerViewValidationResult.getString(R.string.summary) + " " + createReviewFragmentHandlerViewValidationResult.getString(R.string.is_required)
                        ViewHelper2.highlightError(createReviewFragmentHandlerViewValidationResult.context!!, createReviewFragmentHandlerViewValidationResult.mContentViewBinding.summaryTil)
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.summaryTil.requestFocus()
                        isValid = false
                    } else {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.summaryTil.isErrorEnabled = false
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.summaryTil.error = null
                    }
                    // isBlank treats text made only of whitespace as empty, so a nickname of
                    // spaces fails too.
                    if (createReviewFragmentHandlerBindingCartItem.nickname.isBlank()) {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.nicknameTil.error = createReviewFragmentHandlerViewValidationResult.getString(R.string.nickname) + " " + createReviewFragmentHandlerViewValidationResult.getString(R.string.is_required)
                        ViewHelper2.highlightError(createReviewFragmentHandlerViewValidationResult.context!!, createReviewFragmentHandlerViewValidationResult.mContentViewBinding.nicknameTil)
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.nicknameTil.requestFocus()
                        isValid = false
                    } else {
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.nicknameTil.isErrorEnabled = false
                        createReviewFragmentHandlerViewValidationResult.mContentViewBinding.nicknameTil.error = null
                    }
                    // Hides the keyboard and turns on loading before the request, so the progress
                    // bar shows while the review is in flight.
                    if (isValid) {
                        ViewHelper2.hideKeyboard(createReviewFragmentHandlerBindingSettings.mFragmentContext.mContentViewBinding.nicknameTil)
                        createReviewFragmentHandlerBindingSettings.mFragmentContext.mContentViewBinding.setLoading(true)
                        val ratingDataRvAdapters = createReviewFragmentHandlerBindingSettings.mFragmentContext.mContentViewBinding.ratingDataRv.adapter
                        // The ratings are sent as one JSON object, built by the adapter from the
                        // same list checked above.
                        val jsonObject = (ratingDataRvAdapters as ProductCreateReviewRatingDataRvAdapter).buildRatingJson()
                        val context = createReviewFragmentHandlerBindingSettings.mFragmentContext.context!!
                        val title = createReviewFragmentHandlerBindingCartItem.title
                        val detail = createReviewFragmentHandlerBindingCartItem.detail
                        val nickname = createReviewFragmentHandlerBindingCartItem.nickname
                        // The !! throws if ApiClient returns no client.
                        val retrofit: Retrofit = ApiClient.getClient()!!
                        val apiDetails = retrofit.create(ApiDetails::class.java)
                        // Sends the store, customer token and customer id from the session, plus
                        // the product id, the three texts and the ratings. The request runs on an
                        // IO thread, and ReviewSubscriber receives the result on the main thread.
                        apiDetails.saveReview(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), SessionHelper.getCustomerId(context), createReviewFragmentHandlerOnClickProductId, title, detail, nickname, jsonObject)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(ReviewSubscriber(createReviewFragmentHandlerBindingSettings, createReviewFragmentHandlerBindingSettings.mFragmentContext.context!!))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No included layouts, so mapBindings handles only this layout's own views.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps each layout id to the array slot mapBindings fills for it. Slots 10 to 15 are the
         * ones passed to the superclass, and the count 16 in the constructor must cover the
         * highest slot.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.reviews_header, 10)
            put(R.id.rating_data_rv, 11)
            put(R.id.nickname_til, 12)
            put(R.id.summary_til, 13)
            put(R.id.comment_til, 14)
            put(R.id.keyboard_height_layout, 15)
        }
    }
}
