/*
 * Shows the start screen, waits 2.5 seconds, then asks the view model for a lead record. A record
 * whose state is 1 opens MainAct at once. Any other result, null included, shows a centred
 * LeadPopup whose callbacks decide where the user goes next. The delayed block is posted through a
 * Handler whose pending posts are removed in onDestroy, so the block never starts after the screen
 * is gone.
 */
package com.app.meal.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.pk.mylibrary.base.BaseFullscreenVMActivity
import com.app.meal.databinding.ActStartPageBinding
import com.app.meal.popup.LeadPopup
import com.app.meal.viewmodel.GuideViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 启动页
 */
class StartPageAct : BaseFullscreenVMActivity<GuideViewModel, ActStartPageBinding>() {

    /**
     * Holds the single delayed post made in doBusiness, so that onDestroy can cancel it.
     */
    private val handler = Handler()

    override fun initParms(parms: Bundle?) {

    }

    override fun widgetClick(v: View?) {

    }


    override fun doBusiness(mContext: Context?) {
        changeStatusBarTextImgColor(true)
        // The load and the popup wait 2500 ms after doBusiness runs.
        handler.postDelayed({

            // The screen's own scope: a load still running when the screen is destroyed (e.g. on
            // rotation) is cancelled with it, and the new screen loads anew.
            lifecycleScope.launch {
                val lead = viewModel.load()
                // Only a non-null lead with state exactly 1 skips the popup. return@launch ends
                // the coroutine there, so no popup is built for a screen that is already
                // finishing.
                if (lead != null) {
                    if (lead.state == 1) {
                        _startActivity(MainAct::class.java)
                        finish()
                        return@launch
                    }
                }
                Log.i("test33", "11")
                lifecycleScope.launch(Dispatchers.Main) {
                    val popup = LeadPopup(mContext)
                    popup.setPopupGravity(Gravity.CENTER)
                    popup.showPopupWindow()
                    popup.setCount()
                    popup.setOnSure(object : LeadPopup.OnSure {
                        override fun sure() {
                            // Finishing after starting GuideAct keeps the start screen out of the
                            // back stack.
                            _startActivity(GuideAct::class.java)

                            finish()
                        }

                        override fun edit() {
                            // Closes the start screen without starting any other screen.
                            finish()
                        }

                        override fun ys() {
                            // The screen is not finished here, so pressing back in WebViewAct3
                            // returns to the popup.
                            val bundle = Bundle()
                            bundle.putString("url", "0129045c214711efb2de00163e24165e")
                            bundle.putString("title", "")
                            startActivity(WebViewAct3::class.java, bundle)
                        }

                        override fun fw() {
                            val bundle = Bundle()
                            bundle.putString("url", "fdfdd60cc72011efb2de00163e24165e")
                            bundle.putString("title", "")
                            startActivity(WebViewAct3::class.java, bundle)
                        }
                    })

                }
            }
        }, 2500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending post, so leaving within the 2.5 s delay drops both
        // the load and the popup.
        handler.removeCallbacksAndMessages(null)
    }
}
