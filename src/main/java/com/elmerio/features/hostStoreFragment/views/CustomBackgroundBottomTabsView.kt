/*
 * Draws a row of up to five tab indicators whose shape follows the tab bar design in the injected
 * AppData, and highlights one of them with a rounded fill. On creation the view inflates its
 * layout, picks a sizing routine for the chosen design, applies it to all five indicators, then
 * highlights the first tab. Callers then use setTabsSize to hide indicators beyond the tab count
 * and setTabBackground to move the highlight.
 */
package com.elmerio.features.hostStoreFragment.views

import base.BaseStepperView

import bindings.ViewCustomBackgroundBottomTabsBinding

import utils.DimensionUnit
import utils.DrawableFactory
import utils.dpToPx
import utils.toPx

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import javax.inject.Inject

class CustomBackgroundBottomTabsView(context: Context, attributeSet: AttributeSet?) : BaseStepperView(context, attributeSet, 20) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this view;
     * it is assigned once in init.
     */
    val binding: ViewCustomBackgroundBottomTabsBinding?
    @Inject lateinit var appData: AppData

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewCustomBackgroundBottomTabsBinding.inflate(layoutInflater,this,true)

        // A null tab bar, a null design, or any other design falls through to the else branch,
        // which hides the whole indicator row.
        when (appData.tabBar?.elementDesign) {
            TabBar.TabBarDesign.DashTop -> {
                binding?.rootLayout?.gravity = Gravity.TOP
                binding?.bg0?.let { setDashTopMode(it) }
                binding?.bg1?.let { setDashTopMode(it) }
                binding?.bg2?.let { setDashTopMode(it) }
                binding?.bg3?.let { setDashTopMode(it) }
                binding?.bg4?.let { setDashTopMode(it) }
            }
            TabBar.TabBarDesign.DashBottom -> {
                binding?.rootLayout?.let {
                    it.gravity = Gravity.BOTTOM
                    // The bottom margin lifts the dashes 10 dp above the bottom edge; it is
                    // applied only when the root's params are margin params.
                    val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.setMargins(0,0,0, 10f.dpToPx())
                    it.layoutParams = params
                }
                binding?.bg0?.let { setDashBottomMode(it) }
                binding?.bg1?.let { setDashBottomMode(it) }
                binding?.bg2?.let { setDashBottomMode(it) }
                binding?.bg3?.let { setDashBottomMode(it) }
                binding?.bg4?.let { setDashBottomMode(it) }
            }
            TabBar.TabBarDesign.DotBottom -> {
                binding?.rootLayout?.let {
                    it.gravity = Gravity.BOTTOM
                    val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.setMargins(0,0,0, 6f.dpToPx())
                    it.layoutParams = params
                }
                binding?.bg0?.let { setBottomMode(it) }
                binding?.bg1?.let { setBottomMode(it) }
                binding?.bg2?.let { setBottomMode(it) }
                binding?.bg3?.let { setBottomMode(it) }
                binding?.bg4?.let { setBottomMode(it) }
            }
            TabBar.TabBarDesign.Background -> {
                binding?.rootLayout?.gravity = Gravity.CENTER
                binding?.bg0?.let { setBackgroundMode(it) }
                binding?.bg1?.let { setBackgroundMode(it) }
                binding?.bg2?.let { setBackgroundMode(it) }
                binding?.bg3?.let { setBackgroundMode(it) }
                binding?.bg4?.let { setBackgroundMode(it) }
            }
            else -> {
                binding?.rootLayout?.visibility = View.GONE
            }
        }

        // The first tab starts highlighted, in black when no selected tab color is configured.
        setTabBackground(0, appData.tabBar?.selectedTabColor?.toInt()?:Color.BLACK)
    }

    /**
     * Sizes each indicator as a 52 by 36 dp block that sits behind the tab.
     */
    private fun setBackgroundMode(tab: View) {
        val tabMargin = tab.layoutParams as? ViewGroup.MarginLayoutParams
        tabMargin?.height = 36f.dpToPx()
        tabMargin?.width = 52f.dpToPx()
        tab.layoutParams = tabMargin

        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background)
            tab.alpha = 0.25f;
    }

    private fun setDashBottomMode(tab: View) {
        val tabMargin = tab.layoutParams as? ViewGroup.MarginLayoutParams
        // A thin underline 30 dp wide and 1.5 dp tall.
        tabMargin?.height = 1.5f.dpToPx()
        tabMargin?.width = 30f.dpToPx()
        tab.layoutParams = tabMargin
    }
    private fun setDashTopMode(tab: View) {
        val tabMargin = tab.layoutParams as? ViewGroup.MarginLayoutParams
        // Only the width changes here, so the height keeps whatever the layout declares.
        tabMargin?.width = 44f.dpToPx()
        tab.layoutParams = tabMargin
    }
    private fun setBottomMode(tab: View) {
        val tabMargin = tab.layoutParams as? ViewGroup.MarginLayoutParams
        // A 6 by 6 dp dot.
        tabMargin?.height = 6f.dpToPx()
        tabMargin?.width = 6f.dpToPx()
        tab.layoutParams = tabMargin
    }

    /**
     * Each container is shown only when its position is within the count; for example, size 3
     * shows bg0 to bg2 and hides bg3 and bg4, 0 hides all of them, and any value of 5 or more
     * shows all five.
     */
    internal fun setTabsSize(size: Int) {
        binding?.apply {
            bg0Container.visibility = if (size < 1) View.GONE else View.VISIBLE
            bg1Container.visibility = if (size < 2) View.GONE else View.VISIBLE
            bg2Container.visibility = if (size < 3) View.GONE else View.VISIBLE
            bg3Container.visibility = if (size < 4) View.GONE else View.VISIBLE
            bg4Container.visibility = if (size < 5) View.GONE else View.VISIBLE
        }
    }



    fun setTabBackground(index: Int, selectedColor: Int) {

        // Rounded background in the selected tab color
        val defaultBackgroundDrawable = DrawableFactory.drawable(
            cornerRadius = 8f.toPx(DimensionUnit.DP),
            backgroundColor = selectedColor
        )

        // Every indicator is cleared first, so at most one holds the highlight after the call.
        binding?.apply {
            bg0.background = null
            bg1.background = null
            bg2.background = null
            bg3.background = null
            bg4.background = null
        }
        // An index outside 0 to 4 matches no branch and leaves every indicator without a
        // background.
        when (index) {
            0 -> binding?.bg0?.background = defaultBackgroundDrawable
            1 -> binding?.bg1?.background = defaultBackgroundDrawable
            2 -> binding?.bg2?.background = defaultBackgroundDrawable
            3 -> binding?.bg3?.background = defaultBackgroundDrawable
            4 -> binding?.bg4?.background = defaultBackgroundDrawable

        }

    }

}
