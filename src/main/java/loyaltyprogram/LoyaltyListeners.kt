package loyaltyprogram

import com.elmerio.models.LoyaltyProgram

/** A tap on an earn-points task's action button. */
fun interface PointClickListener {
    fun onPointClick(point: LoyaltyProgram.Point)
}

/** A tap on a row of the loyalty lists, by position. */
fun interface PrizeClickListener {
    fun onPrizeClick(position: Int)
}
