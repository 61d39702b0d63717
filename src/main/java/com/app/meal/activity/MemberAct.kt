/*
 * Builds the member-centre screen: a grid of benefit tiles, a tappable agreement link, a pay
 * button with the card price, and storage usage bars. doBusiness connects the clicks to
 * widgetClick and then runs a coroutine in the view model's scope. That coroutine loads the
 * personal info and the card details and stores price and cardCode. myspace runs a separate
 * coroutine for the storage figures. The pay branch of widgetClick reads price and cardCode as
 * they are at tap time, so a tap before the card request succeeds sends empty strings.
 */
package com.app.meal.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import cn.pk.mylibrary.adapter.CommonAdapter
import cn.pk.mylibrary.adapter.ViewHolder
import cn.pk.mylibrary.util.Utils
import com.app.meal.R
import com.app.meal.databinding.ActMemberBinding
import com.app.meal.entity.EquityEntity
import com.app.meal.span.MyClickSpan
import com.app.meal.viewmodel.MemberViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class MemberAct: BaseFullscreenVMActivity<MemberViewModel, ActMemberBinding>() {
    private var adapter: CommonAdapter<EquityEntity>? = null
    /**
     * price and cardCode start empty and change only when the card request returns code 0.
     */
    private  var price = ""
    private  var cardCode  = ""
    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.lin_left -> {
                finish()
            }
            R.id.lin_right -> {
                _startActivity(PayRecordAct::class.java)
            }
            R.id.tv_pay -> {
                // Payment cannot start until the agreement checkbox is ticked; the early return
                // skips building the bundle.
                if (!viewBinding.checkbox.isChecked) {
                    toast("请先阅读并勾选页面协议")
                    return
                }
                val bundle = Bundle()
                // PayAct receives pay_state 0 along with the current price and cardCode.
                bundle.putInt("pay_state",0)
                bundle.putString("price",price)
                bundle.putString("cardCode",cardCode)
                startActivity(PayAct::class.java,bundle)
            }
        }
    }

    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        viewBinding.top.title.text = "会员中心"
        viewBinding.top.linLeft.setOnClickListener(this)
        viewBinding.top.linRight.setOnClickListener(this)
        viewBinding.tvPay.setOnClickListener(this)
        viewBinding.top.linRight.visibility = View.VISIBLE
        viewBinding.top.rightTitle.text = "购买记录"
        viewBinding.top.rightImg.visibility = View.GONE
        viewBinding.top.rightTitle.setTextColor(ContextCompat.getColor(mContext!!,R.color._666666))
        val equityEntities = ArrayList<EquityEntity>()
        equityEntities.add(EquityEntity())
        equityEntities.add(EquityEntity())
        setAdapter(equityEntities)
        setAgreement()
       viewModel?.viewModelScope?.launch {
            showProgress()
            // The two requests run one after the other, and the progress indicator covers both.
            val result = viewModel.personalInfo()
            val result1 = viewModel?.cardview("9D8A1F54E1174E27B5F0FA0B510FECDF")
           dismissProgress()
            // The card result is handled before the user info because both pay button labels below
            // embed price.
            if (result1?.code == 0) {
                price = result1?.data!!.cardPrice
                cardCode = result1?.data!!.cardCode
            } else showToast(1, result1!!.msg)
            if (result.code == 0) {
                // A numeric userLevel of 2 or more (e.g. "3") shows the expiry date and the renew
                // label. An empty or lower level hides the date and shows the open label.
                if (!TextUtils.isEmpty(result.data?.userLevel) && result.data!!.userLevel.toInt()>=2){
                    viewBinding.tvDate.visibility = View.VISIBLE
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    // expireDate is read in yyyy-MM-dd form and then reformatted by Utils.getTime1
                    // for display.
                    val date = simpleDateFormat.parse(result.data!!.expireDate)
                    viewBinding.tvDate.text = "会员到期时间：" + Utils.getTime1(date)
                    viewBinding.tvPay.text = "$price 元/月 续费"
                }else{
                    viewBinding.tvDate.visibility = View.GONE
                    viewBinding.tvPay.text = "$price 元/月 开通"
                }
            }
        }
        myspace()
    }
    //查询我的空间
    fun myspace(){
        viewModel.viewModelScope.launch {
            val result = viewModel.myspace()
            if (result.code==0){
                result.data.let {
                    if (it!==null){
                        var s1 = 0
                        try {
                            // The maximum is divided by 1024 and truncated, so 1536 shows as 1. If
                            // this throws, the label falls back to 0.
                            s1 = (it!!.maxSpace / 1024).toInt()
                        } catch (e: Exception) {
                        }
                        Log.i("test22", "max=$s1")
                        viewBinding.tvUseDes.text = "${it!!.usedSpace}Mb/${s1}G"
                        // Each category's percentage is its space over maxSpace times 100,
                        // truncated. Converting to Double avoids integer division; for example,
                        // 256 of 1024 gives 25.
                        val audioVal = ((it!!.audioSpace / it!!.maxSpace.toDouble()) * 100).toInt()
                        viewBinding.progressBarAudio.setProgress(audioVal)
                        viewBinding.tvAudioValue.text = audioVal.toString() + "%"
                        val picVal = ((it!!.imageSpace / it!!.maxSpace.toDouble()) * 100).toInt()
                        viewBinding.progressBarPhoto.setProgress(picVal)
                        viewBinding.tvPicValue.text = picVal.toString() + "%"
                        val videoVal = ((it!!.videoSpace / it!!.maxSpace.toDouble()) * 100).toInt()
                        viewBinding.progressBarVideo.setProgress(videoVal)
                        viewBinding.tvVideoValue.text = videoVal.toString() + "%"
                    }
                }
            }else toasterr(result.msg)
        }
    }

    fun setAdapter(list: ArrayList<EquityEntity>) {
        adapter = object : CommonAdapter<EquityEntity>(mContext, R.layout.item_equity, list) {
            override fun convert(holder: ViewHolder?, t: EquityEntity?) {
                // Every tile gets the same fixed text and ignores its entity, so the list only
                // sets the tile count: two entries give two tiles.
                holder?.setText(R.id.tv_title,"会员权益\n此处为权益")
            }
        }
        // Two columns, so the two entries fill a single row.
        viewBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 2)
        viewBinding.recyclerview.adapter = adapter
    }

    fun setAgreement() {
        val builder = SpannableStringBuilder()
        builder.append("开通请先确认 ")
        builder.append("《会员协议》")
        // The span starts at index 7, the length of the six-character prefix plus its trailing
        // space, so only the bracketed agreement title is tappable.
        builder.setSpan(object : MyClickSpan(
            mContext,
            ContextCompat.getColor(mContext!!, R.color._485EE1),
            false
        ) {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("url", "d1216604c10211efb2de00163e24165e")
                bundle.putString("title", "")
                startActivity(WebViewAct3::class.java, bundle)
            }
        }, 7, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight stops tapping the link from leaving a coloured background.
        // LinkMovementMethod is what delivers the taps to the span.
        viewBinding.tvYs.highlightColor = Color.TRANSPARENT
        viewBinding.tvYs.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvYs.text = builder
    }
}
