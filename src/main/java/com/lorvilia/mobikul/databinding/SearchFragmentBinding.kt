/*
 * Binds the search screen layout to a SearchSuggestions model and a ProductActions presenter, and
 * routes six click listeners back through one onClick switch. Setters and observable-field changes
 * OR bits into dirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views each bit covers. Bit 0x1 means the suggestions data
 * changed, 0x2 the presenter, and 0x4 a full refresh. Only a full refresh attaches listeners,
 * picks the back icon and sets recent-search visibility. Click handling reads productActions when
 * the click arrives, so a presenter change needs no view update.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.fragments.CameraSearchChoiceDialogFragment
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.Utils
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.content.SearchSuggestions
import com.lorvilia.mobikul.content.SuggestedItems
import com.lorvilia.mobikul.presenters.ProductActions

/**
 * The os array holds the 21 views found by mapBindings. Slots 0 to 9 are the tagged views assigned
 * here and in init, and slots 10 to 20 are the id-mapped views listed in sViewsWithIds, so each
 * index must agree with both places.
 */
class SearchFragmentBinding private constructor(
        bindingComponent: DataBindingComponent?, view: View, os: Array<Any>)
    : CoordinatorLayoutBinding(bindingComponent, view, os[1] as AppCompatImageButton, os[2] as AppCompatImageButton, os[4] as AppCompatImageButton, os[3] as AppCompatImageButton, os[10] as AppBarLayout, os[19] as RecyclerView, os[12] as AppCompatEditText, os[20] as View, os[13] as ProgressBar, os[0] as CoordinatorLayout, os[16] as RecyclerView, os[18] as RecyclerView, os[17] as LinearLayoutCompat, os[11] as LinearLayoutCompat, os[14] as NestedScrollView, os[15] as RecyclerView), ClickListener.ClickHandler {
    /**
     * Starts with all bits set; init then calls invalidateAll, which replaces the value with 0x4
     * so the first pass is a full refresh.
     */
    private var dirtyFlags = -1L
    private val advancedSearchText: AppCompatTextView
    private val suggestionsLayout: LinearLayoutCompat
    private val popularProductsLayout: LinearLayoutCompat
    private val clearHistoryText: TextView
    private val recentSearchesLayout: LinearLayoutCompat
    private val advancedSearchListener: android.view.View.OnClickListener
    private val clearHistoryListener: android.view.View.OnClickListener
    private val voiceSearchListener: android.view.View.OnClickListener
    private val clearTextListener: android.view.View.OnClickListener
    private val backListener: android.view.View.OnClickListener
    private val filterListener: android.view.View.OnClickListener
    /**
     * mapBindings walks the inflated root and fills a 21-slot array, which the private constructor
     * unpacks by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds))
    init {
        // Tags are cleared once each view has been captured into a field, and setRootTag then
        // marks the root view with this binding.
        this.backButton.setTag(null)
        this.searchButton.setTag(null)
        this.actionClear.setTag(null)
        this.actionVoice.setTag(null)
        this.materialSearchLayout.setTag(null)
        this.advancedSearchText = os[5] as AppCompatTextView
        this.advancedSearchText.setTag(null)
        this.suggestionsLayout = os[6] as LinearLayoutCompat
        this.suggestionsLayout.setTag(null)
        this.popularProductsLayout = os[7] as LinearLayoutCompat
        this.popularProductsLayout.setTag(null)
        this.clearHistoryText = os[8] as TextView
        this.clearHistoryText.setTag(null)
        this.recentSearchesLayout = os[9] as LinearLayoutCompat
        this.recentSearchesLayout.setTag(null)
        setRootTag(view)

        // Each listener is built with this binding and one ID constant, which onClick switches on
        // to tell the six clickable views apart.
        advancedSearchListener = ClickListener(this, ID_ADVANCED_SEARCH_CLICKED)
        clearHistoryListener = ClickListener(this, ID_CLEAR_HISTORY_CLICKED)
        voiceSearchListener = ClickListener(this, ID_VOICE_SEARCH_CLICKED)
        clearTextListener = ClickListener(this, ID_CLEAR_TEXT_CLICKED)
        backListener = ClickListener(this, ID_BACK_CLICKED)
        filterListener = ClickListener(this, ID_FILTER_CLICKED)
        invalidateAll()
    }

    /**
     * Sets only 0x4 and drops any pending 0x1 or 0x2 bits. The data-driven branches in
     * executeBindings use the 0x5 mask, so they still run on a full refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No branch in executeBindings tests bit 0x2. The presenter is only read by onClick, so this
     * mainly stores it and notifies property id 2.
     */
    override fun setProductActions(productActions: ProductActions?) {
        this.productActions = productActions
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setProductData(productData: SearchSuggestions?) {
        // Registers productData as observed field 0, so later changes inside it arrive through
        // onFieldChange with fieldId 0 and set bit 0x1 again.
        updateRegistration(0, productData)
        this.productData = productData
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Only field 0, the registered SearchSuggestions, is handled; returning false for any other id
     * reports that no rebind is needed.
     */
    override fun onFieldChange(fieldId: Int, `object`: Any, flag: Int): Boolean {
        when (fieldId) {
            0 -> return onChangeSearchData(flag)
        }
        return false
    }

    /**
     * Only flag 0 marks the data dirty; any other flag value is ignored and reported as no change.
     */
    private fun onChangeSearchData(flag: Int): Boolean {
        when (flag) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        val searchData: SearchSuggestions?
        var suggestProducts: SuggestedItems? = null
        var isSuggestTagsAvailable = false
        var isProductsAvailable = false
        var suggestionsLayoutVisibility = 0
        var popularProductLayoutVisibility = 0
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        searchData = productData
        if (dirtyFlags and 0x4L != 0L) {
            if (dirtyFlags and 0x4L != 0L) {
                if (LocaleHelper.getRecentSearches(root.context).size != 0) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            if (dirtyFlags and 0x4L != 0L) {
                if (LocaleHelper.getLanguageCode(root.context) == "ar") {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        }
        // Runs on a data change or a full refresh (0x5 is 0x1 or 0x4). A null productData, a null
        // suggestProducts or null lists all count as size 0, which makes both layouts GONE.
        if (dirtyFlags and 0x5L != 0L) {
            suggestProducts = searchData?.suggestProducts
            val suggestedTags = suggestProducts?.tags
            val suggestedProducts = suggestProducts?.products
            val tagsLength: Int = suggestedTags?.size ?: 0
            val productsLength = suggestedProducts?.size ?: 0
            // For example, 3 tags and 0 products make isSuggestTagsAvailable true and
            // isProductsAvailable false, so the suggestions layout is VISIBLE and popular products
            // GONE.
            isSuggestTagsAvailable = tagsLength != 0
            isProductsAvailable = productsLength != 0
            dirtyFlags = if (dirtyFlags and 0x5L != 0L) {
                if (isSuggestTagsAvailable) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            } else {
                dirtyFlags
            }
            if (dirtyFlags and 0x5L != 0L) {
                if (isProductsAvailable) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            suggestionsLayoutVisibility = if (isSuggestTagsAvailable) View.VISIBLE else View.GONE
            popularProductLayoutVisibility = if (isProductsAvailable) View.VISIBLE else View.GONE
        }
        // Listener attachment, the back icon and recent-searches visibility are set only on a full
        // refresh. A language change or a new recent search is therefore not shown until
        // invalidateAll runs again.
        if (dirtyFlags and 0x4L != 0L) {
            this.backButton.setOnClickListener(backListener)
            // A language code of "ar" selects the right-pointing back icon; every other code gets
            // the left-pointing one.
            ViewHelper.setImageDrawable(this.backButton, getDrawableFromResource(backButton, if (LocaleHelper.getLanguageCode(root.context) == "ar") R.drawable.ic_back_right else R.drawable.ic_back_left))

            this.searchButton.setOnClickListener(filterListener)
            this.actionClear.setOnClickListener(clearTextListener)
            this.actionVoice.setOnClickListener(voiceSearchListener)
            this.advancedSearchText.setOnClickListener(advancedSearchListener)
            this.clearHistoryText.setOnClickListener(clearHistoryListener)
            // VISIBLE only when LocaleHelper returns at least one recent search.
            this.recentSearchesLayout.visibility = if (LocaleHelper.getRecentSearches(root.context).size != 0) View.VISIBLE else View.GONE
        }
        // Only this branch writes the two visibilities computed above, so their default of 0 is
        // never applied to the views.
        if (dirtyFlags and 0x5L != 0L) {
            this.suggestionsLayout.visibility = suggestionsLayoutVisibility
            this.popularProductsLayout.visibility = popularProductLayoutVisibility
        }
    }

    /**
     * Every branch does nothing when productActions is null, and the first two also do nothing
     * when its searchView is null, because each is reached through a safe call.
     */
    override fun onClick(viewId: Int, view: View?) {
        when (viewId) {
            // Starts AdvancedSearchActivity from the search view's own context.
            ID_ADVANCED_SEARCH_CLICKED -> productActions?.searchView?.apply {
                context.startActivity(Intent(context, AdvancedSearchActivity::class.java))
            }
            // Clears the stored recent searches through the shared database handler, then calls
            // loadRecentSearches on the search view.
            ID_CLEAR_HISTORY_CLICKED -> productActions?.searchView?.apply {
                BaseActivity.mDataBaseHandler.clearRecentSearches()
                loadRecentSearches()
            }
            ID_VOICE_SEARCH_CLICKED -> productActions?.apply {
                // The action and extras are the RecognizerIntent constants. The language model is
                // free form, and language and both preference extras receive the same locale tag.
                val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                intent.putExtra("android.speech.extra.PROMPT", searchView.mContext.getString(R.string.speak_an_item_name))
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                intent.putExtra("android.speech.extra.LANGUAGE", LocaleHelper.getLanguageTag(searchView.mContext))
                intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", LocaleHelper.getLanguageTag(searchView.mContext))
                intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", LocaleHelper.getLanguageTag(searchView.mContext))
                // At most one recognition result is requested. The result reaches that activity's
                // onActivityResult with request code 1005. searchView.mContext must be a
                // BaseActivity, or the cast below throws.
                intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                // Request code for the speech recognizer result
                (searchView.mContext as BaseActivity).startActivityForResult(intent, 1005)
            }
            // Only the text is emptied; the search view stays open.
            ID_CLEAR_TEXT_CLICKED -> productActions?.apply { searchView.mBinding.etSearch.setText("") }
            ID_BACK_CLICKED -> productActions?.apply {
                searchView.apply {
                    closeSearch()
                    Utils.hideKeyboard(this)
                }
            }
            ID_FILTER_CLICKED -> productActions?.apply {
                // The search view's context must be an AppCompatActivity for the cast to succeed.
                // The dialog is tagged with its simple class name.
                CameraSearchChoiceDialogFragment().show((searchView.context as AppCompatActivity).supportFragmentManager, CameraSearchChoiceDialogFragment::class.java.simpleName)
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * IDs 1 to 6 each identify one clickable view for onClick, so they only need to be
         * distinct from one another.
         */
        const val ID_ADVANCED_SEARCH_CLICKED = 5
        const val ID_CLEAR_HISTORY_CLICKED = 6
        const val ID_VOICE_SEARCH_CLICKED = 3
        const val ID_CLEAR_TEXT_CLICKED = 4
        const val ID_BACK_CLICKED = 1
        const val ID_FILTER_CLICKED = 2
        /**
         * Maps each layout id to its slot, 10 to 20, in the array that mapBindings builds. These
         * slots must match the indices read in the constructor.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.appbar, 10)
            sViewsWithIds.put(com.google.ar.sceneform.R.id.search_bar, 11)
            sViewsWithIds.put(R.id.et_search, 12)
            sViewsWithIds.put(R.id.loader, 13)
            sViewsWithIds.put(R.id.search_layout, 14)
            sViewsWithIds.put(R.id.suggestion_tags_rv, 15)
            sViewsWithIds.put(R.id.popular_products_rv, 16)
            sViewsWithIds.put(R.id.recent_searches_layout, 17)
            sViewsWithIds.put(R.id.recent_search_rv, 18)
            sViewsWithIds.put(R.id.categories_rv, 19)
            sViewsWithIds.put(R.id.keyboard_height_layout, 20)
        }
    }
}
