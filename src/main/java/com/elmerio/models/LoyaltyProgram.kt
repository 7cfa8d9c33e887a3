package com.elmerio.models

import com.elmerio.R
import java.io.Serializable

/** The store's loyalty program: the tasks that earn points and the prizes they buy. */
data class LoyaltyProgram(
    val points: List<Point>? = null,
    val prizes: ArrayList<Prize>? = null
) {

    /** An earn-points task; passed to the how-to-earn sheet as a Serializable argument. */
    data class Point(
        val id: String? = null,
        val key: PointType? = null,
        val name: String? = null,
        val icon: String? = null,
        val description: String? = null,
        val isCompleted: Boolean? = null,
        val steps: List<Step>? = null,
        val conditions: List<Condition>? = null,
        val branches: List<Branch>? = null
    ) : Serializable

    data class Step(val name: String? = null, val key: ConditionKey? = null) : Serializable

    data class Condition(
        val name: String? = null,
        val key: ConditionKey? = null,
        val points: Int? = null
    ) : Serializable

    /** A store branch where points can be earned in person. */
    data class Branch(
        val name: String? = null,
        val address: String? = null,
        val location: Location? = null
    ) : Serializable

    data class Location(val lat: Double? = null, val lon: Double? = null) : Serializable

    /** A step or a condition as one row of the how-to-earn list; only conditions carry points. */
    data class CombinedConditionsAndSteps(
        val name: String? = null,
        val key: ConditionKey? = null,
        val points: Int? = null
    )

    data class Prize(
        val id: Long,
        val title: String? = null,
        val type: PrizeType,
        val items: ArrayList<PrizeItem>? = null
    )

    data class PrizeItem(
        val id: Long? = null,
        val name: String? = null,
        val image: String? = null,
        val points: Int? = null
    )

    enum class PrizeType { CouponDiscount, FreeProduct, FreeShipping, All }

    enum class ConditionKey {
        TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, ELEVEN, TWELVE, THIRTEEN, FOURTEEN,
        FIFTEEN, SIXTEEN, UNKNOWN
    }

    enum class PointType {
        FirstOrder, CompletePersonalInformation, Other;

        /** Where the task's first action starts: a first order starts in the store. */
        fun getFirstActionPointNavGraph(): Int? = when (this) {
            FirstOrder -> R.id.hostStoreFragment
            else -> null
        }
    }
}
