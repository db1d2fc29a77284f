/*
 * Shows the text of a scanned QR code, passed in through the intent extra under QRCODE_CONTENT,
 * below a title bar recolored to the primary color with a white back icon and white title. Callers
 * must put a String extra under that key. If the extra is missing, the content view keeps whatever
 * text the layout gives it.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import unnamed.ActivityQrcodeResultBinding
import unnamed.StatusBarHelper
import unnamed.WifiViewModel

class QrcodeResultActivity : AdBaseActivity<WifiViewModel, ActivityQrcodeResultBinding>() {


    override fun initView() {
        // StatusBarHelper styles the status bar, then the title bar views are recolored one by
        // one.
        StatusBarHelper.with(this).titleBar(com.jallenia.ad.R.id.title_bar)
            .color(com.mobile.auth.R.color.colorPrimary).init()
        val titleBar: ConstraintLayout = findViewById(com.jallenia.ad.R.id.title_bar)
        val ivBack: ImageView = findViewById<ImageView>(com.jallenia.base.R.id.iv_back)
        val tvTitle: TextView = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        titleBar.setBackgroundColor(ContextCompat.getColor(this, com.mobile.auth.R.color.colorPrimary))
        ivBack.setImageResource(com.jallenia.base.R.drawable.icon_back_white)
        tvTitle.setTextColor(Color.WHITE)
        tvTitle.setText("扫描结果")
        // getStringExtra returns null when no extra is stored under the key, so the content view
        // is set only when text was passed.
        val qrcode = intent.getStringExtra(QRCODE_CONTENT)
        if (qrcode != null) {
            mDataBinding.tvQrcodeContent.setText(qrcode)
        }
        ivBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key under which callers put the scanned text.
         */
        const val QRCODE_CONTENT = "qrcode_content"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_result
    }

    override fun initDataObserver() {
    }
}
