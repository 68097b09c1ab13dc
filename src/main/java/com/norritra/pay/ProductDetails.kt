package com.norritra.pay

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.RecurrenceMode
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R

/**
 * The offer's price phases in order, e.g. "US$0.99 per month ×3, US$9.99 every month": a
 * limited phase reads "per" (with its cycle count), the price that repeats reads "every".
 */
fun ProductDetails.SubscriptionOfferDetails.formattedPrice(): String {
    val context = BaseConstant.context
    return pricingPhases.pricingPhaseList.joinToString(", ") { phase ->
        if (phase.recurrenceMode == RecurrenceMode.INFINITE_RECURRING) {
            "${phase.formattedPrice} ${context.getString(R.string.google_pay_time_text2)} ${periodText(phase.billingPeriod)}"
        } else {
            "${phase.formattedPrice} ${context.getString(R.string.google_pay_time_text)} ${periodText(phase.billingPeriod)}" +
                if (phase.billingCycleCount > 1) " ×${phase.billingCycleCount}" else ""
        }
    }
}

/**
 * An ISO 8601 billing period as text: P1M is "month", P3D "3 day".
 */
private fun periodText(period: String): String {
    val context = BaseConstant.context
    val match = Regex("(\\d+)([YMWD])").find(period) ?: return context.getString(R.string.google_pay_time_unknown)
    val unit = context.getString(
        when (match.groupValues[2]) {
            "Y" -> R.string.google_pay_time_year
            "M" -> R.string.google_pay_time_month
            "W" -> R.string.google_pay_time_week
            else -> R.string.google_pay_time_day
        }
    )
    val count = match.groupValues[1].toInt()
    return if (count == 1) unit else "$count $unit"
}
