/*
 * Lists contacts in a searchable RecyclerView adapter, where a click reports the contact and its
 * position. submitList keeps two lists: newList, which the adapter binds and counts, and fullList,
 * a copy that the filter searches. performFiltering builds its matches from fullList, and
 * publishResults refills newList with them. Each search therefore starts from the whole list
 * instead of narrowing the previous results.
 */
package com.quareren.rummy.ui.refer_earn.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ContactListItemBinding
import com.quareren.rummy.extensions.diffCheckerForce
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.refer_earn.view.Contact
import com.quareren.rummy.utils.EasyBindingAdapter
import java.util.ArrayList
import java.util.Locale

class ContactListAdapter(
    val context: Context,
    val onContactClicked:(src:Contact, pos:Int)->Unit)
    : EasyBindingAdapter<Contact, ContactListItemBinding>(R.layout.contact_list_item,
diffCheckerForce { oldItem, newItem -> oldItem.phoneNumber==newItem.phoneNumber }),Filterable {

    // Set only by submitList with a non-empty list. Filtering before that finds
    // no contacts.
    private var fullList :ArrayList<Contact> = ArrayList()
    // Backs binding and the item count. submitList replaces it, and publishResults refills it in
    // place.
    private var newList :ArrayList<Contact> = ArrayList()


    private val Searched_Filter: Filter = object : Filter() {
        public override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredVehicleList: MutableList<Contact> = ArrayList()
            // A null or empty query restores every contact from fullList.
            if (constraint==null || constraint.isEmpty()){
                filteredVehicleList.addAll(fullList)
            }else{
                // Matching is a case-insensitive substring test on name or phone number.
                // Surrounding whitespace and control characters are trimmed, so " Ann " matches
                // "Joanne".
                val searchKey = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in fullList){
                    if (item.name.lowercase(Locale.getDefault()).contains(searchKey) || item.phoneNumber.lowercase(Locale.getDefault()).contains(searchKey)){
                        filteredVehicleList.add(item)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredVehicleList
            return results
        }

        public override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            if(results!=null && results.values!=null) {
                newList.clear()
                // The list is replaced only when results are present. The cast holds because
                // performFiltering stores an ArrayList.
                newList.addAll(results.values as ArrayList<Contact>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getFilter(): Filter {
        return Searched_Filter
    }

    override fun onBindViewHolder(holder: Holder<ContactListItemBinding>, position: Int) {
        val item: Contact = newList[position]
        holder.binding.tvName.text = item.name
        holder.binding.tvNumber.text = item.phoneNumber
        // The captured position is the one at bind time, within the filtered list, not within
        // fullList.
        holder.binding.root.onOneClick {
            onContactClicked.invoke(item,position)
        }
    }

    override fun getItemCount(): Int {
        return newList.size
    }

    override fun submitList(list: List<Contact>?) {
        // A null or empty list is ignored, so the previous contacts stay shown and searchable.
        if (list.isNullOrEmpty())
            return
        newList = list as ArrayList<Contact>
        fullList= ArrayList(newList)
        notifyDataSetChanged()
    }}
