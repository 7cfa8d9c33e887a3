/*
 * Holds a prize's details screen, inflated from LoyaltyPrizeDetailsBinding, whose list can show
 * one of two PrizeItemsAdapter instances, one per tab. The first adapter exists from construction;
 * the second is created only when secondTabAdapter is first read.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.loyalty.PrizeItemsAdapter
import databinding.LoyaltyPrizeDetailsBinding

/**
 * A prize's details: two tabs over one list, which shows [firstTabAdapter] or [secondTabAdapter]
 * (switched by app.tabs.TabSelectionHandler).
 */
class LoyaltyPrizeDetailsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    var binding: ViewBinding? = null

    private val firstAdapter = PrizeItemsAdapter()

    fun firstTabAdapter(): RecyclerView.Adapter<*> = firstAdapter

    val secondTabAdapter: Lazy<RecyclerView.Adapter<*>> = lazy { PrizeItemsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoyaltyPrizeDetailsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
