/*
 * Fills the navigation drawer's CMS section with CmsData entries, one data-bound row each.
 * Inflation uses the fragment's context; on each bind the entry goes to setData and a new
 * PlaceholderThree, built without arguments, goes to setItem. Unlike the other drawer adapters, no
 * row object receives the fragment.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.TitleBinding
import com.lorvilia.mobikul.fragments.BaseFragment
import com.lorvilia.mobikul.model2.CmsData
import com.lorvilia.mobikul.presenters.PlaceholderThree

class NavDrawerCmsAdapter (private val mFragmentContext: BaseFragment, private val mListData: ArrayList<CmsData>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_nav_drawer_cms, parent, false)
        return NavDrawerCmsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NavDrawerCmsAdapter.NavDrawerCmsViewHolder).binding.let{
            val item = mListData[position]
            it?.setData(item)
            it?.setItem(PlaceholderThree())
            it?.executePendingBindings()
        }

    }

    override fun getItemCount() = mListData.size

     class NavDrawerCmsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
         val binding: TitleBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
     }
}
