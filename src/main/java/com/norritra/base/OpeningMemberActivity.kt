/*
 * Runs a membership purchase screen: a four-page image banner with matching tab indicators, price
 * cards filled from Google Play product details, and a pulsing pay button that places an order and
 * then opens the billing flow. onCreate wires the views and starts a coroutine that connects
 * billing, loads product ids (falling back to a fixed list) and binds one click listener per price
 * card. Each card listener writes the shared productItem and offerToken LiveData, which the pay
 * button reads. Leaving the page goes through finish(), which either returns home or shows a
 * one-time retention dialog that can re-trigger the pay button.
 */
package com.norritra.base

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.toast
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.pay.GooglePlayHelper
import com.norritra.pay.formattedPrice
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.ixravo.app.databinding.ActivityOpeningMemberBinding
import com.ixravo.app.ui.activity.HomeActivity
import com.telnolin.myutils.createDialog
import com.telnolin.myutils.base.BaseViewHolder
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import kotlinx.coroutines.launch

class OpeningMemberActivity : BindActivity<ActivityOpeningMemberBinding>() {
    companion object{
        private const val IS_START_KEY = "is_from_start_k"
        /**
         * Launches this screen from whatever activity is on top; isStart is stored in the extras
         * and later read back as isFromStart.
         */
        fun start(isStart:Boolean = false) {
            val bundle = bundleOf(IS_START_KEY to isStart)
            topActivity.startActivity(Intent(topActivity,OpeningMemberActivity::class.java).putExtras(bundle))
        }
    }

    /**
     * Set once the retention dialog has been shown, so a second finish() closes the page instead
     * of showing it again.
     */
    private var isUseStay = false
    /**
     * True means the retention dialog is skipped, either because the account is VIP or because the
     * dialog was already shown once.
     */
    private val isUseStayDialog: Boolean
        get() = if (AccountManager.isVip) {
            true
        } else isUseStay

    internal val loadingDialog by lazy { LoadingDialogManager.createLoadingDialog().create(this) }
    /**
     * The currently selected product, set by the card click listeners and by the first loaded
     * product; the pay button does nothing while it is null.
     */
    internal val productItem = MutableLiveData<ProductDetails?>()
    /**
     * The selected subscription offer, or null for the one-time purchase card; null also makes the
     * order use the product id instead of a base plan id.
     */
    internal val offerToken = MutableLiveData<ProductDetails.SubscriptionOfferDetails?>()

    private val isFromStart by safeIntentExtras<Boolean>(IS_START_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        // Only reacts to a logged-out state with a toast; paying while logged out is handled
        // separately in the pay button.
        AccountManager.userInfoData.observe(this){
            if (it == null){
                toast(R.string.my_not_login)
            }
        }

        // The banner adapter has four drawables, one per entry in vipRvList below; both lists must
        // keep the same length or onPageSelected indexes past the tab list.
        viewBinding.openVipBannerViewPager.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            private val listData = listOf(
                R.drawable.ic_open_vip_menu,
                R.drawable.ic_open_vip_take,
                R.drawable.ic_open_vip_tongsheng,
                R.drawable.ic_open_vip_wendang
            )

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): BaseViewHolder {
                // Each page is a plain full-size ImageView built in code, so BaseViewHolder needs
                // no layout inflation.
                val itemView = ImageView(parent.context)
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return BaseViewHolder(itemView)
            }

            override fun getItemCount(): Int = listData.size

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                (holder.itemView as? ImageView)?.apply {
                    Glide.with(this).load(listData[position]).into(this)
                }
            }
        }

        // The loading dialog is shown before the billing connection and is dismissed only after
        // every product has been bound, on success or on failure.
        lifecycleScope.launch {
            loadingDialog.show()
            GooglePlayHelper.startConnection()
            // If the id list fails, its message is toasted and the fixed zhongshenProductIds list
            // is queried instead, so details can still load.
            val productIds = GooglePlayHelper.getProductIdList()
            productIds.exceptionOrNull()?.also {
                toast(it.message)
            }
            productIds.onSuccess { iLog("产品id:${it}") }
            val zhongshenProductIds = listOf("aiviphuiyuan", "198zhongshen")
            val result = GooglePlayHelper.queryProductDetails(
                if (productIds.isFailure) zhongshenProductIds else productIds.getOrThrow()
            )

            // A failed details query is only logged, so no card gets a listener and productItem
            // stays null, which makes the pay button a no-op.
            result.exceptionOrNull()?.also {
                iLog("加载会员列表失败")
            }

            // The first returned product becomes the default selection before any card is clicked;
            // the zhuiyuan card's performClick later replaces it.
            result.getOrNull()?.also {
                it.firstOrNull()?.also {
                    productItem.value = it
                }


                // Shared by every card listener so that selecting one card clears the selection on
                // whichever card was chosen before.
                var oldTextView: View? = null
                it.forEach { it1 ->
                    if (it1.productType == BillingClient.ProductType.SUBS) {
                        // Only the subscription with this product id is bound to cards; other
                        // subscription products are ignored.
                        when (it1.productId) {
                            "aiviphuiyuan" -> {
                                it1.subscriptionOfferDetails?.also { offers ->
                                    var vip1 = false
                                    var vip2 = false
                                    offers.forEach {
                                        // An offer with two or more pricing phases, for example an
                                        // introductory price followed by the regular price, counts
                                        // as a new-user offer; a single phase does not.
                                        val isNewUser = (it?.pricingPhases?.pricingPhaseList ?: listOf()).size >= 2
                                        when (it.basePlanId) {
                                            "zhuiyuan" -> {
                                                // The price text is written for every zhuiyuan offer
                                                // before the duplicate check below, so a later
                                                // matching offer overwrites the text while the
                                                // listener stays bound to the first one.
                                                val formattedPrice =
                                                    it.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice
                                                viewBinding.nowPrice1.text = formattedPrice
                                                // return@forEach skips only the current offer and
                                                // continues the loop, so just the first zhuiyuan
                                                // offer gets a click listener.
                                                if (vip1) {
                                                    return@forEach
                                                }
                                                vip1 = true
                                                // 第一个默认选中的
                                                viewBinding.newUserLabel1.isInvisible = !isNewUser
                                                // The listener keeps it1 and the offer it captured,
                                                // so each tap stores the product and offer from the
                                                // time of loading, not from any later query.
                                                viewBinding.vip1.setOnClickListener { view ->
                                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70000_pay_select_monthly)
                                                    productItem.value = it1
                                                    this@OpeningMemberActivity.offerToken.value = it
                                                    oldTextView?.isSelected = false
                                                    view.isSelected = true
                                                    oldTextView = view

                                                    if (isNewUser) {
                                                        viewBinding.startPay.text =
                                                            getString(R.string.open_vip_goto_vip)
                                                    } else {
                                                        viewBinding.startPay.text =
                                                            getString(R.string.open_vip_goto_vip)
                                                    }

                                                    // The extra description line appears only for
                                                    // multi-phase offers and shows their formatted phase
                                                    // text; otherwise it is removed from the layout.
                                                    if (isNewUser) {
                                                        viewBinding.productDes.isVisible = true
                                                        viewBinding.productDes.text = it?.formattedPrice()
                                                    } else {
                                                        viewBinding.productDes.isGone = true
                                                    }

                                                    iLog("选择了:${it1.name}(${it1.productId}),basePlanId:${it.basePlanId}")
                                                    iLog("标题:${it1.title},价格:${formattedPrice},详情:${it1.name}", "设置商品详情")
                                                }
                                                // Selects the monthly card by default, which fills
                                                // productItem, offerToken and the description
                                                // exactly as a user tap would, including the
                                                // analytics event.
                                                viewBinding.vip1.performClick()
                                            }

                                            "yhuiyuan" -> {
                                                val formattedPrice =
                                                    it.pricingPhases.pricingPhaseList.firstOrNull()?.formattedPrice
                                                viewBinding.nowPrice2.text = formattedPrice
                                                if (vip2) {
                                                    return@forEach
                                                }
                                                vip2 = true
                                                // The yearly card never shows the new-user label,
                                                // even when its offer has several pricing phases.
                                                viewBinding.newUserLabel2.isInvisible = true
                                                viewBinding.vip2.setOnClickListener { view ->
                                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70001_pay_select_year)
                                                    iLog("选择了:${it1.name}(${it1.productId})")
                                                    productItem.value = it1
                                                    this@OpeningMemberActivity.offerToken.value = it
                                                    oldTextView?.isSelected = false
                                                    view.isSelected = true
                                                    oldTextView = view

                                                    if (isNewUser) {
                                                        viewBinding.startPay.text =
                                                            getString(R.string.open_vip_goto_vip)
                                                    } else {
                                                        viewBinding.startPay.text =
                                                            getString(R.string.open_vip_goto_vip)
                                                    }
                                                    if (isNewUser) {
                                                        viewBinding.productDes.isVisible = true
                                                        viewBinding.productDes.text = it?.formattedPrice()
                                                    } else {
                                                        viewBinding.productDes.isGone = true
                                                    }

                                                    iLog("选择了:${it1.name}(${it1.productId}),basePlanId:${it.basePlanId}")
                                                    iLog("标题:${it1.title},价格:${formattedPrice},详情:${it1.name}", "设置商品详情")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (it1.productType == BillingClient.ProductType.INAPP) {
                        // Any in-app product binds the third card; if several are returned, each
                        // one replaces the listener and price text, so the last one wins.
                        viewBinding.newUserLabel3.isInvisible = true
                        viewBinding.vip3.setOnClickListener {
                            viewBinding.productDes.isGone = true
                            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70002_pay_select_lifetime)
                            iLog("选择了:${it1.name}(${it1.productId})")
                            productItem.value = it1
                            // A null offer makes the pay button order by product id and pass no
                            // offer token to the billing flow.
                            offerToken.value = null
                            oldTextView?.isSelected = false
                            it.isSelected = true
                            oldTextView = it

                            viewBinding.startPay.text =
                                getString(R.string.open_vip_goto_vip)
                        }
                        // One-time products take their price from the one-time offer; the text is
                        // null when the product has no such offer.
                        val formattedPrice =
                            it1.oneTimePurchaseOfferDetails?.formattedPrice
                        viewBinding.nowPrice3.text = formattedPrice
                        iLog("标题:${it1.title},价格:${formattedPrice},详情:${it1.name}", "设置商品详情")
                    }
                }
            }

            loadingDialog.dismiss()
        }

        val vipRvList = listOf(
            viewBinding.guideTab1,
            viewBinding.guideTab2,
            viewBinding.guideTab3,
            viewBinding.guideTab4,
        )
        // The first tab starts selected to match banner page 0; oldTabView tracks the current tab
        // so only one stays selected.
        var oldTabView = vipRvList.first().also {
            it.isSelected = true
        }
        viewBinding.openVipBannerViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                oldTabView.isSelected = false
                vipRvList[position].isSelected = true

                // Both tabs are relaid out because their selected state may change their drawn
                // size.
                oldTabView.requestLayout()
                vipRvList[position].requestLayout()
                oldTabView = vipRvList[position]
            }
        })

        // Tied to the activity lifecycle, so the success dialog only appears while this screen is
        // alive; confirming opens the home screen and then calls finish().
        GooglePlayHelper.addOnPaySuccessListener(lifecycle) {
            this@OpeningMemberActivity.getDefConfirmDialog()
                .setResTitle(R.string.sys_dialog_tip)
                .setMessage(getString(R.string.open_vip_pay_success))
                .setPositiveButton(getString(R.string.sys_sure)) {
                    HomeActivity.start()
                    finish()
                }.show()
        }

    }

    private fun initListener() {
        // From the start flow, a splash ad is shown in frameLayout first, and finish() runs in its
        // callback; otherwise the page closes at once.
        viewBinding.myActionBar.setGoBackListener {
            if (isFromStart) {
                lifecycleScope.launch {
                    adShowManager.showSplash(this@OpeningMemberActivity, viewBinding.frameLayout) {
                        finish()
                    }
                }
            } else {
                finish()
            }
        }

        // Posted so the button has been measured; the pivot is then its centre, and the scale
        // pulses between 0.9 and 1.1 every 500 ms, reversing without end.
        viewBinding.startPay.post {
            ScaleAnimation(
                0.9F,
                1.1F,
                0.9F,
                1.1F,
                viewBinding.startPay.width / 2.0F,
                viewBinding.startPay.height / 2.0F
            ).apply {
                repeatCount = ScaleAnimation.INFINITE
                repeatMode = ScaleAnimation.REVERSE
                duration = 500
            }.also {
                viewBinding.startPay.startAnimation(it)
            }
        }

        viewBinding.startPay.setOnClickListener {
            // The flag is captured before it is reset, so the analytics below can tell a tap from
            // the retention dialog apart from a direct tap.
            val isDialogPay = stayDialogPay
            if (!stayDialogPay) {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70003_pay_click)
            }
            stayDialogPay = false

            // Login is checked before the product list, so a logged-out user is sent to
            // LoginActivity even when products are loaded.
            if (AccountManager.userId == null) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }

            // An empty vipListView is treated as having no products to buy and shows a toast
            // instead of ordering.
            if (viewBinding.vipListView.childCount == 0) {
                toast(R.string.vip_not_list)
                return@setOnClickListener
            }

            if (productItem.value == null) {
                return@setOnClickListener
            }

            lifecycleScope.launch {
                loadingDialog.show()
                // The order key is the product id for a one-time purchase, for example with
                // offerToken null, or the selected offer's base plan id for a subscription.
                GooglePlayHelper.getPlaceOrder(if (offerToken.value == null) productItem.value!!.productId else offerToken.value?.basePlanId!!).also {placeOrder ->
                    if (placeOrder.exceptionOrNull() != null) {
                        toast(placeOrder.exceptionOrNull()?.message)
                        loadingDialog.dismiss()
                    }

                    if (placeOrder.isSuccess) {
                        val orderId = placeOrder.getOrThrow()
                        loadingDialog.dismiss()
                        GooglePlayHelper.launchBillingFlow(this@OpeningMemberActivity, productItem.value!!, offerToken.value?.offerToken, orderId).also {
                            // Success and failure of opening the billing screen are logged under
                            // separate events for direct taps and for taps from the retention
                            // dialog.
                            if (!isDialogPay) {
                                if (it.isSuccess) {
                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70004_pay_click_display_success)
                                }
                                if (it.isFailure) {
                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70015_pay_click_display_fail)
                                }
                            } else {
                                if (it.isSuccess) {
                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70013_pay_retrieve_display_success)
                                }
                                if (it.isFailure) {
                                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70014_pay_retrieve_display_fail)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Back goes through finish(), so it also returns home or shows the retention dialog, but it
     * skips the splash ad that the action bar back shows.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * From the start flow, leaving always opens the home screen. Otherwise the first exit of a
     * non-VIP user in a release build shows the retention dialog and keeps the page open.
     */
    override fun finish() {
        if (isFromStart) {
            HomeActivity.start()
            super.finish()
        } else {
            // 仅在非调试包中弹出挽留对话框
            if (!isUseStayDialog && (application.packageManager.getApplicationInfo(application.packageName, 0).flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                // Marked before showing, so the next finish() call, from the dialog or from back,
                // closes the page.
                isUseStay = true
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70010_pay_retrieve)
                stayOpenVipDialog.show()
                return
            }
            super.finish()
        }
    }

    /**
     * Set only by the retention dialog just before it clicks the pay button; the click handler
     * reads it and resets it right away, since performClick runs synchronously.
     */
    private var stayDialogPay = false

    /**
     * Created once on first use; continuing marks the payment as coming from retention and runs
     * the same pay path as the button, while closing only dismisses the dialog.
     */
    private val stayOpenVipDialog by lazy {
        createDialog(R.layout.dialog_stay_open_vip).also { dialog ->
            dialog.findViewById<View>(R.id.stayNext).apply {
                setOnClickListener {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70012_pay_retrieve_goon)
                    stayDialogPay = true
                    viewBinding.startPay.performClick()
                    dialog.dismiss()
                }
            }
            dialog.findViewById<View>(R.id.closeDialog).apply {
                setOnClickListener {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s70011_pay_retrieve_close)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Created on first use, either by the action bar back from the start flow or by other code in
     * the package, and bound to this activity's lifecycle with the start page configuration.
     */
    internal val adShowManager by lazy { AdShowManager(PageConfig.start_page,lifecycle) }

}
