/*
 * Fills the navigation drawer's account section from NamedCount entries. The adapter takes a
 * BaseFragment rather than a context: the fragment's context inflates each row, and the fragment
 * itself goes into a new AccountNavigator on every bind. The view holder binds its row once, and
 * onBindViewHolder sets item and navigator, then applies them at once.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ListItemBinding
import com.lorvilia.mobikul.fragments.BaseFragment
import com.lorvilia.mobikul.models.NamedCount
import com.lorvilia.mobikul.presenters.AccountNavigator

class NavDrawerAccountAdapter (private val mFragmentContext: BaseFragment, private val mListData: ArrayList<NamedCount>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_nav_drawer_account, parent, false)
        return NavDrawerAccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NavDrawerAccountAdapter.NavDrawerAccountViewHolder).binding.let {
            val item = mListData[position]
            it?.setItem(item)
            it?.setHandler(AccountNavigator(mFragmentContext))
            it?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class NavDrawerAccountViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val binding: ListItemBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
