/*
 * Runs the membership payment screen: the user picks WeChat or Alipay from a two-row list, and the
 * pay button asks the view model to create a card order, then passes the returned prepay data to
 * that channel's SDK. The chosen channel is kept in bcCode ("1" WeChat, "2" Alipay); the list's
 * click handler sets it and the pay button reads it. The order number from the server is stored in
 * order_no. On every resume after the first, onResume waits a second, asks the view model for that
 * order's status and opens PaySuccessAct once the status is "2". onDestroy drops any pending check
 * and the WeChat receiver.
 */
package com.app.meal.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.alipay.sdk.app.PayTask
import com.app.meal.R
import com.app.meal.databinding.ActPayBinding
import com.app.meal.entity.PayModeEntity
import com.app.meal.entity.PrepayEntity
import com.app.meal.viewmodel.MoneyPayViewModel
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayAct : BaseFullscreenVMActivity<MoneyPayViewModel, ActPayBinding>() {
    var adapter: CommonAdapter<PayModeEntity>? = null
    private var api: IWXAPI? = null;
    /**
     * Read from the extras and only passed on to PaySuccessAct.
     */
    var pay_state = 0;
    /**
     * Counts onResume calls; it is 0 only for the resume that opens the screen, which must not
     * trigger a status check.
     */
    var state = 0;
    var price = ""
    /**
     * Defaults to WeChat; the list's click handler changes it to "2" when the Alipay row (id 1) is
     * tapped.
     */
    var bcCode = "1"
    private var cardCode = ""
    /**
     * Stays empty until an order is created, and onResume skips the status check while it is
     * empty.
     */
    var order_no = ""
    var handler = Handler();
    private var wxReceiver: BroadcastReceiver? = null
    override fun initParms(parms: Bundle?) {
        // parms!! throws if the activity is started without extras.
        pay_state = parms!!.getInt("pay_state", 0)
        price = parms!!.getString("price", "")
        cardCode = parms!!.getString("cardCode", "")
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.tv_pay -> {
                viewModel.viewModelScope.launch {
                    showProgress()
                    // One response serves both channels: payInfo feeds Alipay, while appid,
                    // partnerid, prepayid, noncestr, timestamp and sign feed WeChat.
                    val payOrderSaveEntity = viewModel.GetcardOrdersave(cardCode, bcCode)
                    if (payOrderSaveEntity.code != 0) {
                        showToast(1, payOrderSaveEntity.msg)
                        dismissProgress()
                        return@launch
                    }

                    val dataDTO: PrepayEntity.DataDTO = payOrderSaveEntity.data ?: run {
                        dismissProgress()
                        return@launch
                    }
                    val orderInfo = dataDTO.payInfo

                    // An empty orderCode also stops here, so no payment is started that the status
                    // check in onResume could not follow.
                    if (TextUtils.isEmpty(payOrderSaveEntity.data!!.orderCode)) {
                        dismissProgress()
                        return@launch
                    }
                    val order_id = payOrderSaveEntity.data!!.orderCode
                    order_no = order_id;
                    if ("2" == bcCode) {
                        // payV2 is a blocking call, so it runs on the IO dispatcher; its result is
                        // only logged, and success is judged later by the status check in
                        // onResume.
                        withContext(Dispatchers.IO) {
                            Log.i("test15", "orderInfo=$orderInfo")
                            val alipay = PayTask(this@PayAct)
                            val result = alipay.payV2(orderInfo, true)
                            Log.i("test15", "result=$result")
                        }
                    }
                    if ("1" == bcCode) {
                        regToWx(dataDTO.appid)
                        val api = WXAPIFactory.createWXAPI(mContext, dataDTO.appid);
                        api.registerApp(dataDTO.appid);
                        val req = PayReq();
                        req.appId = dataDTO.appid;
                        req.partnerId = dataDTO.partnerid;
                        req.prepayId = dataDTO.prepayid;
                        // A fixed package value, unlike the other fields, which all come from the
                        // server response.
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = dataDTO.noncestr;
                        req.timeStamp = dataDTO.timestamp;
                        req.sign = dataDTO.sign;
                        val gson = Gson()
                        Log.i("test15", gson.toJson(req))
                        api.sendReq(req)
                    }


                    // Progress is dismissed once the SDK has been handed the request, not when
                    // payment finishes.
                    dismissProgress()
                }
            }
        }
    }

    /**
     * Keeps the created instance in api, with signature checking on, and registers a receiver that
     * registers appId again each time the refresh broadcast arrives.
     */
    private fun regToWx(appId: String) {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, appId, true)

        //将应用的appId注册到微信
        api?.registerApp(appId)

        //建议动态监听微信启动广播进行注册到微信
        // One receiver at a time: the one of an earlier tap goes, and onDestroy drops the last.
        wxReceiver?.let { unregisterReceiver(it) }
        wxReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                //将该app注册到微信
                api!!.registerApp(appId)
            }
        }
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // The broadcast comes from another app (WeChat); Android 14 refuses a receiver that does
        // not say so (the flag exists from 13).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(wxReceiver, filter)
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true);
        viewBinding.top.title.text = "会员支付"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.tvPay.setOnClickListener(this)
        viewBinding.tvPay.text = "$price 元/月 确认支付";
        val list = ArrayList<PayModeEntity>();
        list.add(PayModeEntity(0, "微信支付", 1))
        list.add(PayModeEntity(1, "支付宝支付"))
        setAdapter(list);
    }

    fun setAdapter(list: ArrayList<PayModeEntity>) {
        adapter = object : CommonAdapter<PayModeEntity>(mContext, R.layout.item_pay_mode, list) {
            override fun convert(holder: ViewHolder?, item: PayModeEntity?) {
                holder?.setText(R.id.tv_title, item?.title)
                when (item?.id) {
                    0 -> {
                        holder?.setImageResource(R.id.img, R.mipmap.wx_pay)
                    }
                    1 -> {
                        holder?.setImageResource(R.id.img, R.mipmap.zfb_pay)
                    }
                    2 -> {
                        holder?.setImageResource(R.id.img, R.mipmap.rmb_pay)
                    }
                    else -> {
                    }
                }
                if (item?.state == 1) {
                    holder?.setImageResource(R.id.img_sel_state, R.mipmap.pay_sel)
                } else {
                    holder?.setImageResource(R.id.img_sel_state, R.mipmap.pay_nor)
                }

                // A tap clears every row's state, marks the tapped row and redraws the whole list;
                // for example, tapping the Alipay row (id 1) sets bcCode to "2", while ids other
                // than 0 and 1 leave bcCode as it was.
                holder?.itemView?.setOnClickListener {
                    for (i in adapter!!.datas) {
                        i.state = 0;
                    }
                    when (item?.id) {
                        0 -> {
                            bcCode = "1"
                        }
                        1 -> {
                            bcCode = "2"
                        }
                        else -> {
                        }
                    }
                    item?.state = 1;
                    adapter!!.notifyDataSetChanged();
                }
            }
        }
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(mContext);
        viewBinding.recyclerview.adapter = adapter;
    }


    override fun onResume() {
        super.onResume()
        // Example: opening the screen resumes with state 0, so no check runs and state becomes 1;
        // returning from the payment app resumes with state 1, so the check runs and state becomes
        // 2.
        if (state > 0) {
            if (TextUtils.isEmpty(order_no)) return;
            showProgress()
            // The check runs once, 1000 ms after resuming, through handler, so onDestroy can
            // cancel it.
            handler.postDelayed(Runnable {
                viewModel.viewModelScope.launch {
                    val stateEntity = viewModel.cardOrderstate(order_no)
                    if (stateEntity.code == 0) {
                        stateEntity.data?.let {
                            // Only status "2" counts as paid; any other status shows the failure
                            // toast and leaves the user on this screen.
                            if ("2" == it.orderStatus) {
                                val bundle = Bundle()
                                bundle.putInt("pay_state", pay_state)
                                bundle.putString("price", price)
                                // The selected channel and the server's payDate are passed on so
                                // the success screen can show them.
                                bundle.putString("bcCode", bcCode)
                                bundle.putString("payDate", it.payDate)
                                startActivity(PaySuccessAct::class.java, bundle)
                                finish()
                            } else {
                                showToast(1, "支付失败-");
                            }

                        }
                    } else {
                        // A non-zero code shows the server's message instead of judging the
                        // payment.
                        toast(stateEntity.msg)
                    }
                    dismissProgress()
                }
            }, 1000);

        }
        state++;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a status check still waiting in its one-second delay, so it cannot launch after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
        wxReceiver?.let { unregisterReceiver(it) }
    }

}
