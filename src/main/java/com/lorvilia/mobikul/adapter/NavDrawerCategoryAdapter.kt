/*
 * Fills the navigation drawer's category section with Category entries. The fragment provides the
 * context for inflation and is wrapped in a new CartFragmentHolder on each bind. The category is
 * passed to the binding through setCart and that holder through setItem, then both are applied at
 * once.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.PanelBinding
import com.lorvilia.mobikul.fragments.BaseFragment
import com.lorvilia.mobikul.model2.Category
import com.lorvilia.mobikul.presenters.CartFragmentHolder

class NavDrawerCategoryAdapter (private val mFragmentContext: BaseFragment, private val mListData: ArrayList<Category>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_nav_drawer_category, parent, false)
        return NavDrawerCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NavDrawerCategoryAdapter.NavDrawerCategoryViewHolder).binding.let {
            val item = mListData[position]
            it?.setCart(item)
            it?.setItem(CartFragmentHolder(mFragmentContext))
            it?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class NavDrawerCategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val binding: PanelBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
