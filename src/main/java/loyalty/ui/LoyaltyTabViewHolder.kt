/*
 * Fills one page of a loyalty program list: page 0 lists point tasks in a LoyaltyPointsAdapter,
 * and any other page lists prizes in a PrizeItemsAdapter. With more than one prize, bind builds a
 * TabLayout that starts with a synthetic "all" prize and attaches a PrizeTabListener, which loads
 * the prizes adapter and writes selectedTabPosition back. The listener and callback fields are
 * copied into the adapters during bind, so callers set them first.
 */
package loyalty.ui

import databinding.LoyaltyPrizesBinding

import utils.ViewUtils

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import kotlin.jvm.internal.Lambda

import app.loyalty.LoyaltyPointsAdapter
import app.loyalty.PrizeItemsAdapter
import localization.LanguageUtils
import loyaltyprogram.PrizeClickListener
import loyaltyprogram.PointClickListener
import viewfactory.ViewFactory
import decorations.SpacingItemDecoration

class LoyaltyTabViewHolder(val binding: LoyaltyPrizesBinding) : RecyclerView.ViewHolder(binding.root) {
    var pointClickListener: PointClickListener? = null
    var prizeClickListener: PrizeClickListener? = null
    var prizeSelectedCallback: Lambda<*>? = null
    var itemClickCallback: Lambda<*>? = null
    var selectedTabPosition: Int = 0

    lateinit var allPrize: LoyaltyProgram.Prize
    val pointsAdapter: LoyaltyPointsAdapter = LoyaltyPointsAdapter()
    val prizesAdapter: PrizeItemsAdapter = PrizeItemsAdapter()
    var languageWords: LanguageWords = LanguageWords()

    /**
     * The spacing decoration is added once at construction rather than in bind, so rebinding the
     * holder does not stack extra spacing.
     */
    init {
        val space = ViewUtils.dpToPx(6f)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, space, space))
    }

    fun bind(
        loyaltyProgram: LoyaltyProgram,
        position: Int,
        currency: String,
        languageWords: LanguageWords
    ) {
        this.languageWords = languageWords

        // Rebuilt on each bind with id -1 and type All; PrizeTabListener reads it for the first
        // tab's icon, and the word lookup throws if it returns a null or non-String value.
        allPrize = LoyaltyProgram.Prize(
            id = -1L,
            title = LanguageUtils.getWord(languageWords, "all") as String,
            type = LoyaltyProgram.PrizeType.All
        )

        // If points is null, the points adapter keeps whatever items an earlier bind gave it.
        if (position == 0) {
            binding.recyclerView.adapter = pointsAdapter
            binding.subTitle = LanguageUtils.getWord(languageWords, "complete_tasks_desc") as String
            binding.tvSectionTitle.visibility = View.VISIBLE
            binding.tbPrizes.visibility = View.GONE

            loyaltyProgram.points?.let {
                pointsAdapter.run {
                    actionListener = pointClickListener
                    pointsListener = prizeClickListener
                    this.currencySymbol = currency
                    this.languageWords = languageWords
                    items.clear()
                    items.addAll(it)
                    notifyDataSetChanged()
                }
            }
        } else {
            binding.tvSectionTitle.visibility = View.GONE
            binding.recyclerView.adapter = prizesAdapter

            val prizes = loyaltyProgram.prizes
            if (!prizes.isNullOrEmpty()) {
                if (prizes.size > 1) {
                    binding.tbPrizes.visibility = View.VISIBLE
                    // The type filter, the "all" entry and the tabs are built only while the tab
                    // layout is empty, so rebinding the same holder adds neither duplicate tabs
                    // nor a second "all" prize.
                    if (binding.tbPrizes.tabCount == 0) {
                        binding.tbPrizes.addOnTabSelectedListener(
                            PrizeTabListener(this, loyaltyProgram.prizes)
                        )
                        // For example, prizes of type FreeProduct, All and CouponDiscount become
                        // the new "all" prize, FreeProduct and CouponDiscount; a prize without a
                        // title gets no tab.
                        prizes.removeIf {
                            it.type != LoyaltyProgram.PrizeType.CouponDiscount &&
                                    it.type != LoyaltyProgram.PrizeType.FreeShipping &&
                                    it.type != LoyaltyProgram.PrizeType.FreeProduct
                        }
                        prizes.add(0, allPrize)
                        val tabLayout = binding.tbPrizes
                        loyaltyProgram.prizes?.forEach { prize ->
                            val title = prize.title ?: return@forEach
                            val tabView = ViewFactory.createTabView(tabLayout.context, title, getPrizeIcon(prize))
                            val tab = tabLayout.newTab()
                            tab.customView = tabView
                            tab.tag = prize
                            tabLayout.addTab(tab)
                        }
                        ViewFactory.setTabSpacing(tabLayout, -10)
                    } else {
                        // Tabs already exist: restore the last selected one
                        Handler(Looper.getMainLooper()).postDelayed({
                            // Posted to run after bind returns; selecting the tab that is already
                            // selected makes TabLayout call onTabReselected, which refills the
                            // prizes adapter.
                            binding.tbPrizes.getTabAt(selectedTabPosition)?.select()
                        }, 0L)
                    }
                } else {
                    binding.tbPrizes.visibility = View.GONE
                    // With a single prize the tab bar stays hidden and that prize's items go
                    // straight to the adapter, or an empty list if items is null.
                    prizesAdapter.updateItems(
                        ArrayList(prizes[0].items ?: arrayListOf()),
                        languageWords
                    )
                }
            } else {
                binding.tbPrizes.visibility = View.GONE
            }

            // The callbacks are copied as they are now, so one set later reaches the adapter only
            // on the next bind.
            loyaltyProgram.prizes?.let {
                prizesAdapter.run {
                    this.itemClickCallback = this@LoyaltyTabViewHolder.itemClickCallback
                    this.prizeSelectedCallback = this@LoyaltyTabViewHolder.prizeSelectedCallback
                }
            }
        }
    }

    companion object {
        /**
         * Gives the icon string for each prize type, used both for the tab views built in bind and
         * by PrizeTabListener's setIcon calls.
         */
        fun getPrizeIcon(prize: LoyaltyProgram.Prize): String {
            return when (prize.type) {
                LoyaltyProgram.PrizeType.CouponDiscount -> {
                    "\uefe6"
                }

                LoyaltyProgram.PrizeType.FreeProduct -> {
                    "\uf120"
                }

                LoyaltyProgram.PrizeType.FreeShipping -> {
                    "\uf231"
                }

                LoyaltyProgram.PrizeType.All -> {
                    "\uea42"
                }
            }
        }
    }
}
