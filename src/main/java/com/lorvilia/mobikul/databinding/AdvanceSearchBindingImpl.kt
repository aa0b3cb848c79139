/*
 * Binds the advanced-search screen: the progress bar follows a Boolean, and the scroll view and
 * card are shown only while a field-list response is set. The search button is wired to a click
 * handler. Setters set a dirty bit and request a rebind, and executeBindings later reads and
 * clears those bits under the lock and updates only the views they affect. On click, the handler
 * reads each rendered input in the field container by its tag and packs the entries into a JSON
 * object on the view model. It then opens the catalog in advanced-search mode, or shows a dialog
 * when nothing was filled in.
 */
package com.lorvilia.mobikul.databinding

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.generated.callback.ClickListener
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.model.catalog.FieldListResponse
import com.lorvilia.mobikul.presenters.AdvanceSearchViewModel

import org.json.JSONObject

/**
 * Receives a pre-mapped view array whose slots 1, 2 and 5 are passed to the base binding as the
 * scroll view, the card and the field container.
 */
class AdvanceSearchBindingImpl private constructor(
     bindingComponent: androidx.databinding.DataBindingComponent?,
     root: android.view.View,
     values: Array<Any?>
) : ProductListBaseBinding(bindingComponent, root, values[5] as androidx.appcompat.widget.LinearLayoutCompat,values[1] as androidx.core.widget.NestedScrollView,values[2] as com.google.android.material.card.MaterialCardView),
        ClickListener.ClickHandler {

    /**
     * Bit 0x1 tracks filterState, 0x2 listItem, 0x4 flag and 0x8 a full rebind; starting at -1
     * sets every bit until invalidateAll runs in init.
     */
    private var mDirtyFlags: Long = -1L

    private val container2: android.widget.RelativeLayout

    private val searchButton: androidx.appcompat.widget.AppCompatTextView

    private val progressBar: android.widget.ProgressBar

    /**
     * Id 1 is passed along with this handler so that clicks on the search button end up in
     * handleClick.
     */
    private val clickListener: android.view.View.OnClickListener = ClickListener(this, 1)

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds = android.util.SparseIntArray()

        init {
            // Slot 5 of the mapped array is the field container, which is reached by its id and
            // has no binding expression of its own.
            sViewsWithIds.put(R.id.advance_search_field_container, 5)
        }
    }

    /**
     * mapBindings fills six slots, matching the indices 0 to 5 read in init and in the base-class
     * call.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    init {
        this.container2 = values[0] as android.widget.RelativeLayout
        // Tags are cleared once each view is taken from the array, so the views no longer carry
        // the layout's binding markers.
        this.container2.setTag(null)
        this.searchButton = values[3] as androidx.appcompat.widget.AppCompatTextView
        this.searchButton.setTag(null)
        this.progressBar = values[4] as android.widget.ProgressBar
        this.progressBar.setTag(null)
        scrollView.setTag(null)
        cardView.setTag(null)
        setRootTag(root)

        // Marks a full rebind, so the first executeBindings attaches the click listener and sets
        // every visibility.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone is enough, because every check in executeBindings
            // also tests that bit.
            mDirtyFlags = 0x8L
        }

        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {

            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override fun setListItem(variable: AdvanceSearchViewModel?) {
        this.listItem = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setFlag(variable: Boolean?) {
        this.flag = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    override fun setFilterState(variable: FieldListResponse?) {
        // Registers filterState as observed slot 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, variable)
        this.filterState = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Only slot 0, the filterState registration, is observed; changes in any other slot are
     * ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFlag(fieldId)
            }
        }
        return false
    }

    /**
     * A change with field id 0 dirties bit 0x1, so the scroll view and card visibility are
     * recomputed; other field ids return false.
     */
    private fun onChangeFlag(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var flagJavaLangBooleanFalseFlagBooleanFalsetru = false
        var flagViewGONEViewVISIBLE = 0
        var flagJavaLangBooleanFalseFlagBooleanFalsetru1 = false
        var filterStateViewGONEViewVISIBLE = 0
        var dirtyFlags: Long
        // The bits are copied and cleared under the lock, so a setter running meanwhile sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val flag = this.flag
        val filterState: FieldListResponse? = this.filterState
        if (dirtyFlags and 0xcL != 0L) {

            // A null flag unboxes to false, so the progress bar stays GONE until a true value is
            // set.
            flagJavaLangBooleanFalseFlagBooleanFalsetru = ViewDataBinding.safeUnbox(flag)
            if (dirtyFlags and 0xcL != 0L) {
                if (flagJavaLangBooleanFalseFlagBooleanFalsetru) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            flagViewGONEViewVISIBLE = if (flagJavaLangBooleanFalseFlagBooleanFalsetru) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x9L != 0L) {

                // Both the scroll view and the card depend on this check: a null response gives
                // GONE and any response gives VISIBLE.
                flagJavaLangBooleanFalseFlagBooleanFalsetru1 = filterState != null
            if (dirtyFlags and 0x9L != 0L) {
                if (flagJavaLangBooleanFalseFlagBooleanFalsetru1) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            filterStateViewGONEViewVISIBLE = if (flagJavaLangBooleanFalseFlagBooleanFalsetru1) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x8L != 0L) {

            // The listener is attached only on a full rebind, because it never changes afterwards.
            this.searchButton.setOnClickListener(this.clickListener)
        }
        if (dirtyFlags and 0xcL != 0L) {

            this.progressBar.setVisibility(flagViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x9L != 0L) {

            this.scrollView.setVisibility(filterStateViewGONEViewVISIBLE)
            this.cardView.setVisibility(filterStateViewGONEViewVISIBLE)
        }

    }

    override fun handleClick(viewType: Int, viewId: android.view.View) {
        val listItem = listItem
        // Does nothing while no view model is bound.
        listItem?.let {
            // start advance search result activity
            var flag = false
            // Each click starts from a new object, so values from an earlier search are dropped.
            it.searchParams = JSONObject()
            // count is the field's position and forms its view tag inputType/<count>. It advances
            // for every field, including the types handled here as no-ops, so the tags stay
            // aligned with list positions.
            var count = 0
            // Requires the content binding's filter state to be non-null, and each tag to resolve
            // to a view of the expected type in the container; a missing view or a different type
            // throws.
            it.activity.getContentViewBinding().getFilterState()!!.fieldList.forEach { fieldList ->
                when(fieldList.inputType) {
                    "string" -> {
                        val editText = it.activity.getContentViewBinding().advanceSearchFieldContainer.findViewWithTag<View>("inputType/$count") as EditText
                        // Whitespace-only text does not count as input, yet the raw untrimmed text
                        // is still saved, so "  " is stored while flag stays false.
                        if (editText.text.toString().trim { char -> char <= ' ' }.isNotEmpty()) {
                            flag = true
                        }
                        val savedFieldStatus = JSONObject()
                        savedFieldStatus.put("code", fieldList.attributeCode)
                        savedFieldStatus.put("value", editText.text.toString())
                        savedFieldStatus.put("inputType", "string")
                        it.searchParams.put(count.toString(), savedFieldStatus)
                    }
                    "date" -> {
                        val linearLayout = it.activity.getContentViewBinding().advanceSearchFieldContainer.findViewWithTag<View>("inputType/$count") as LinearLayout
                        val dateFrom = linearLayout.findViewWithTag<View>("dateFrom") as EditText
                        val dateTo = linearLayout.findViewWithTag<View>("dateTo") as EditText

                        // A date range counts as input only when both ends are filled; the entry
                        // is saved either way, with trimmed from and to values.
                        if (dateFrom.text.toString().trim { char -> char <= ' ' }.isNotEmpty() && dateTo.text.toString().trim { char -> char <= ' ' }.isNotEmpty()) {
                            flag = true
                        }

                        val savedFieldStatus = JSONObject()
                        savedFieldStatus.put("code", fieldList.attributeCode)
                        savedFieldStatus.put("inputType", "date")
                        savedFieldStatus.put("value", JSONObject().apply {
                            put("from", dateFrom.text.toString().trim { char -> char <= ' ' })
                            put("to", dateTo.text.toString().trim { char -> char <= ' ' })
                        })
                        it.searchParams.put(count.toString(), savedFieldStatus)
                    }
                    "price" -> {
                        val linearLayout = it.activity.getContentViewBinding().advanceSearchFieldContainer.findViewWithTag<View>("inputType/$count") as LinearLayout
                        val priceFrom = linearLayout.findViewWithTag<View>("priceFrom") as EditText
                        val priceTo = linearLayout.findViewWithTag<View>("priceTo") as EditText

                        // As with dates, a price range needs both bounds to set flag, e.g. from
                        // "10" and to "" saves the entry but does not count as input.
                        if (priceFrom.text.toString().trim { char -> char <= ' ' }.isNotEmpty() && priceTo.text.toString().trim { char -> char <= ' ' }.isNotEmpty()) {
                            flag = true
                        }

                        val savedFieldStatus = JSONObject()
                        savedFieldStatus.put("code", fieldList.attributeCode)
                        savedFieldStatus.put("inputType", "price")
                        savedFieldStatus.put("value", JSONObject().apply {
                            put("from", priceFrom.text.toString().trim { char -> char <= ' ' })
                            put("to", priceTo.text.toString().trim { char -> char <= ' ' })
                        })
                        it.searchParams.put(count.toString(), savedFieldStatus)
                    }
                    "select" -> {
                        val savedFieldStatus = JSONObject()
                        val savedFieldValues = JSONObject()
                        // Each option's checkbox is tagged inputType/<count>/check/<index>. The
                        // value maps each label to "true" or "false", e.g. options Red and Blue
                        // with only Blue checked give {Red: "false", Blue: "true"}. Options that
                        // share a label overwrite each other, and the last one wins.
                        for (optionCount in 0 until fieldList.options.size) {
                            val checkBox = it.activity.getContentViewBinding().advanceSearchFieldContainer.findViewWithTag<View>("inputType/$count/check/$optionCount") as CheckBox
                            if (checkBox.isChecked) {
                                flag = true
                                savedFieldValues.put(fieldList.options[optionCount].label, "true")
                            } else {
                                savedFieldValues.put(fieldList.options[optionCount].label, "false")
                            }
                        }
                        savedFieldStatus.put("code", fieldList.attributeCode)
                        savedFieldStatus.put("inputType", "select")
                        savedFieldStatus.put("value", savedFieldValues)
                        it.searchParams.put(count.toString(), savedFieldStatus)
                    }
                    "button" -> {

                    }
                    "yesno" -> {

                    }
                    else -> {

                    }
                }
                // Runs for every field, whatever its input type.
                count += 1
            }
            // flag is true when at least one field had input; the whole JSON object travels as a
            // string in the catalogId extra.
            if (flag) {
                it.activity.startActivity(Intent(it.activity, CatalogActivity::class.java).apply {
                    putExtra("catalogType", "advSearch")
                    putExtra("catalogTitle", it.activity.resources.getString(R.string.activity_title_advanced_search))
                    putExtra("catalogId", it.searchParams.toString())
                })
            } else {
                // Shown instead of navigating when no field had input.
                DialogHelper.showDialog(
                        it.activity, it.activity.getString(R.string.advance_search_nothing_selected),
                        it.activity.getString(R.string.advance_search_please_select_one_option_message),
                        true,
                        it.activity.getString(R.string.ok), null)
            }
        }
    }
}
