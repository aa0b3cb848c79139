/*
 * A search panel built on FrameLayout that inflates its layout through data binding and fills tag,
 * product, category and recent-search lists. Each change to the query text at three or more
 * characters clears the host activity's composite disposable and requests suggestions, which then
 * fill the tag and product lists. An editor action submits the text: it opens the catalog in
 * search mode, may store the query as a recent search, and closes the panel. The binding,
 * isSearchOpen and lastQuery are shared with the companion helpers, which take the view as an
 * argument. The context is cast to BaseActivity in several places, so the view must be created
 * with such an activity.
 */
package com.lorvilia.mobikul.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.RecentSearchAdapter
import com.lorvilia.mobikul.adapter.SearchCategoryAdapter
import com.lorvilia.mobikul.adapter.SearchProductAdapter as SearchSuggestionProductAdapter
import com.lorvilia.mobikul.adapter.SearchTagAdapter as SearchSuggestionTagAdapter
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.SearchTermsActivity
import com.lorvilia.mobikul.content.SearchSuggestions
import com.lorvilia.mobikul.databinding.CoordinatorLayoutBinding
import com.lorvilia.mobikul.helpers.AnimationHelper
import com.lorvilia.mobikul.helpers.ItemSpacingDecoration
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.TextHelper
import com.lorvilia.mobikul.helpers.ViewHelper
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.ProductActions
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Only a Context constructor is declared, so this view is built in code; layout inflation from XML
 * needs a constructor that also takes an AttributeSet.
 */
class MaterialSearchView(
        val mContext: Context) : FrameLayout(mContext, null, 0) {

    lateinit var mBinding: CoordinatorLayoutBinding
    /**
     * closeSearch returns at once while this is false; it is set back to false by clearOpenFlag
     * after the close animation or directly on the oldest SDK path.
     */
    var isSearchOpen: Boolean = false


    init {
        // With attachToRoot true, the inflated layout becomes a child of this view. This must run
        // first, because every later step reads mBinding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.material_search_view, this, true)
        mBinding.setProductActions(ProductActions(this))
        // The field starts empty, so the voice button starts visible if a speech recognizer can
        // handle the intent.
        updateVoiceButton(true)
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Every editor action, IME button or Enter key press, submits once; key-up events
                // are consumed without submitting. Returning true consumes it.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    submitSearch(this@MaterialSearchView)
                }
                return true
            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    when {
                        // With "ab" the else branch runs and only hides the loader. With "abc" a
                        // suggestion request is sent with the full text and the user key.
                        charSequence.toString().isNotEmpty() && charSequence.length >= 3 -> {
                            (mContext as BaseActivity).mCompositeDisposable.clear()
                            mBinding.loader.visibility = View.VISIBLE
                            // If getClient returns null, the non-null assertion throws, the catch
                            // below prints the stack trace, and updateQueryState is skipped for
                            // this change.
                            val retrofit = ApiClient.getClient()!!
                            retrofit.create(ApiDetails::class.java).getSearchSuggestions(SessionHelper.getUserKey(mContext), charSequence.toString())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .subscribe(object : NetworkSubscriber<SearchSuggestions>(mContext, false) {
                                        override fun onNext(searchSuggestionResponse: SearchSuggestions) {
                                            super.onNext(searchSuggestionResponse)
                                            mBinding.setProductData(searchSuggestionResponse)
                                            mBinding.loader.visibility = View.GONE

                                            //setting tags
                                            if (mBinding.suggestionTagsRv.adapter == null) {
                                                mBinding.suggestionTagsRv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
                                                mBinding.suggestionTagsRv.adapter = SearchSuggestionTagAdapter(this@MaterialSearchView, searchSuggestionResponse.suggestProducts.tags)
                                            } else {
                                                (mBinding.suggestionTagsRv.adapter as SearchSuggestionTagAdapter).mListData = searchSuggestionResponse.suggestProducts.tags
                                                (mBinding.suggestionTagsRv.adapter as SearchSuggestionTagAdapter).notifyDataSetChanged()
                                            }

                                            //setting products
                                            if (mBinding.popularProductsRv.adapter == null) {
                                                mBinding.popularProductsRv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
                                                mBinding.popularProductsRv.adapter = SearchSuggestionProductAdapter(mContext, searchSuggestionResponse.suggestProducts.products)
                                            } else {
                                                (mBinding.popularProductsRv.adapter as SearchSuggestionProductAdapter).mListData = searchSuggestionResponse.suggestProducts.products
                                                (mBinding.popularProductsRv.adapter as SearchSuggestionProductAdapter).notifyDataSetChanged()
                                            }
                                        }

                                        // On failure only the loader is hidden; the lists keep
                                        // whatever the last successful response put there.
                                        override fun onError(e: Throwable) {
                                            super.onError(e)
                                            mBinding.loader.visibility = View.GONE
                                        }
                                    })
                        }
                        else -> {
                            (mContext as BaseActivity).mCompositeDisposable.clear()
                            mBinding.loader.visibility = View.GONE
                        }
                    }
                    // Runs after both branches, so the voice and clear buttons follow every text
                    // change.
                    updateQueryState(this@MaterialSearchView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        mBinding.etSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.etSearch.apply {
                        requestFocus()
                        // Show the soft keyboard only when no hardware keyboard is present
                        if (context.resources.configuration.keyboard == Configuration.KEYBOARD_NOKEYS) {
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(this, 0)
                        }
                    }
                }
            }
        }

        // Any scroll of the results area hides the keyboard.
        mBinding.searchLayout.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
            ViewHelper.hideKeyboard(nestedScrollView)
        })
        findViewById<View>(R.id.search_terms_text).setOnClickListener { mContext.startActivity(Intent(mContext, SearchTermsActivity::class.java)) }
        loadRecentSearches()
        // The category list gets an adapter and spacing only when stored categories exist;
        // otherwise it stays without an adapter.
        val categories = SessionHelper.getCategories(mContext)
        if (categories.isNotEmpty()) {
            mBinding.categoriesRv.addItemDecoration(ItemSpacingDecoration(resources.getDimension(R.dimen.spacing_tiny).toInt()))
            mBinding.categoriesRv.adapter = SearchCategoryAdapter(this, categories)
        }
    }

    fun loadRecentSearches() {
        // Searches are read per user key. The same read is repeated below to build the adapter.
        val list = BaseActivity.mDataBaseHandler.getRecentSearches(SessionHelper.getUserKey(mContext))
        when {
            // The section is hidden when the user is signed out or has no stored searches.
            SessionHelper.isSignedIn(mContext) && list.isNotEmpty() -> {
                mBinding.recentSearchesLayout.visibility = View.VISIBLE
                when {
                    // The divider is added only while there is no adapter yet, so the first fill
                    // adds it once. Every call replaces the adapter with a new one.
                    mBinding.recentSearchRv.adapter == null -> mBinding.recentSearchRv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
                }
                mBinding.recentSearchRv.adapter = RecentSearchAdapter(this, BaseActivity.mDataBaseHandler.getRecentSearches(SessionHelper.getUserKey(mContext)))
            }
            else -> mBinding.recentSearchesLayout.visibility = View.GONE
        }
    }

    fun closeSearch() {
        if (!isSearchOpen) {
            return
        }
        // Focus is dropped before the panel hides.
        clearFocus()

        //Closing the Search
        when {
            // On Lollipop and later, a circular reveal animation runs, and when it ends the flag
            // is reset, both layouts are hidden and the action bar returns. On KitKat Watch alone
            // only the results layout fades out. Older versions hide everything at once.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> AnimationHelper.circularReveal(mBinding.searchBar, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            clearOpenFlag(this@MaterialSearchView)
                            mBinding.searchLayout.visibility = View.GONE
                            mBinding.materialSearchLayout.visibility = View.GONE
                            (mContext as BaseActivity).supportActionBar?.show()
                        }
                    })
                    else -> {
                        AnimationHelper.fadeOut(mBinding.searchLayout)
                    }
                }
            }
            else -> {
                isSearchOpen = false
                mBinding.searchLayout.visibility = View.GONE
                mBinding.materialSearchLayout.visibility = View.GONE
                (mContext as BaseActivity).supportActionBar?.show()
            }
        }
    }

    /**
     * Holds the latest query text. It is written by setQuery and by updateQueryState.
     */
    private var lastQuery: CharSequence? = null

    companion object {
        /**
         * A null query is ignored. Otherwise the text is set and the cursor is moved to its end.
         */
        @JvmStatic
        fun setQuery(msv: MaterialSearchView, query: CharSequence?) {
            if (query != null) {
                TextHelper.setText(msv.mBinding.etSearch, query.toString())
                msv.mBinding.etSearch.setSelection(msv.mBinding.etSearch.length())
                msv.lastQuery = query
            }
        }

        /**
         * Text that trims to nothing is ignored: "   " has length 3 but trimmed length 0, so
         * nothing happens. The untrimmed text is passed as both the catalog title and id.
         */
        @JvmStatic
        fun submitSearch(msv: MaterialSearchView) {
            val query = msv.mBinding.etSearch.text
            if (query != null && TextUtils.getTrimmedLength(query) > 0) {
                val intent = Intent(msv.mContext, CatalogActivity::class.java).apply {
                    putExtra("catalogType", "search")
                    putExtra("catalogTitle", query.toString())
                    putExtra("catalogId", query.toString())
                }
                msv.mContext.startActivity(intent)
                // Saved only for signed-in users, matching loadRecentSearches, which shows the
                // list only when signed in, and while the settings' search history switch is on.
                if (SessionHelper.isSignedIn(msv.mContext) && SessionHelper.getPreferences(msv.mContext, "settingsPreference").getBoolean("searchHistory", true)) {
                    BaseActivity.mDataBaseHandler.saveRecentSearch(SessionHelper.getUserKey(msv.mContext), query.toString())
                }
                // The panel closes after the catalog screen is started.
                msv.closeSearch()
            }
        }

        /**
         * Empty text shows the voice button and hides the clear button. Any text does the reverse.
         */
        @JvmStatic
        fun updateQueryState(msv: MaterialSearchView) {
            msv.lastQuery = msv.mBinding.etSearch.text
            if (TextUtils.isEmpty(msv.lastQuery)) {
                msv.updateVoiceButton(true)
                msv.updateClearButton(false)
            } else {
                msv.updateVoiceButton(false)
                msv.updateClearButton(true)
            }
        }

        /**
         * Called from the close animation's end callback, because isSearchOpen must stay true
         * until the animation finishes.
         */
        @JvmStatic
        fun clearOpenFlag(msv: MaterialSearchView) {
            msv.isSearchOpen = false
        }
    }

    /**
     * The voice button's parent is shown only when the field is empty and at least one activity
     * answers the speech recognition intent. In every other case the parent is gone.
     */
    private fun updateVoiceButton(isEmpty: Boolean) {
        var visibility = View.GONE
        when {
            isEmpty && mContext.packageManager.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size > 0 -> {
                visibility = View.VISIBLE
                mBinding.actionVoice.visibility = View.VISIBLE
            }
        }
        (mBinding.actionVoice.parent as View).visibility = visibility
    }

    /**
     * Visibility is set on the clear button's parent, so everything in that parent shows or hides
     * together.
     */
    private fun updateClearButton(hasText: Boolean) {
        (mBinding.actionClear.parent as View).visibility = when {
            hasText -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Reloads recent searches each time the view is attached, so queries saved while it was
     * detached appear.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadRecentSearches()
    }
}
