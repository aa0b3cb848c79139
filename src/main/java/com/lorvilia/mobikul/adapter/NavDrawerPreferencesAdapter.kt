/*
 * Fills the navigation drawer's preferences section with NamedValue entries. Rows are inflated
 * from the fragment's context and bound once in the view holder. Every bind sets the entry through
 * setData and a new CartFragmentHolder for the fragment through setItem, the same handler type the
 * category section uses, then applies both at once.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SimpleBinding
import com.lorvilia.mobikul.fragments.BaseFragment
import com.lorvilia.mobikul.models.NamedValue
import com.lorvilia.mobikul.presenters.CartFragmentHolder

/**
 * The fragment provides both the inflation context and the CartFragmentHolder each row receives.
 */
class NavDrawerPreferencesAdapter (private val mFragmentContext: BaseFragment, private val mListData: ArrayList<NamedValue>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_nav_drawer_preferences, parent, false)
        return NavDrawerPreferencesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NavDrawerPreferencesAdapter.NavDrawerPreferencesViewHolder).binding.let{
            val item = mListData[position]
            it?.setData(item)
            it?.setItem(CartFragmentHolder(mFragmentContext))
            it?.executePendingBindings()
        }

    }

    /**
     * Read live from the list passed in, so an empty list shows no rows.
     */
    override fun getItemCount() = mListData.size

    class NavDrawerPreferencesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val binding: SimpleBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
