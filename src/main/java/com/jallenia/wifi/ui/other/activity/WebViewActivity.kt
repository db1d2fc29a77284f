/*
 * Loads the URL from the "url" extra in an in-app WebView, shows the page's title in the title bar
 * and a progress bar while the page loads, and steps back through the WebView history before
 * leaving. A missing or empty URL closes the page at once.
 */
package com.jallenia.wifi.ui.other.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityWebViewBinding
import unnamed.StatusBarHelper

/**
 * 网页页面：在应用内加载 Intent extra `url`（隐私政策、服务协议等），标题取网页标题。
 */
class WebViewActivity : AdBaseActivity<BaseViewModel<*>, ActivityWebViewBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_web_view
    }

    override fun initView() {
        StatusBarHelper.from(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .fitsSystemWindows(true)
            .init()
        findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener { finish() }
        val titleView = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)

        val url = intent.getStringExtra("url")
        // Without a URL there is nothing to show; return also skips all WebView setup.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        mDataBinding.webView.apply {
            settings.javaScriptEnabled = true
            // This enables web storage such as localStorage for the loaded pages.
            settings.domStorageEnabled = true
            // 页面内的链接继续在本页打开
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    titleView.text = title
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    mDataBinding.progressBar.progress = newProgress
                    // The bar hides only when loading reaches 100 and shows again when a new page
                    // reports less.
                    mDataBinding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
            loadUrl(url)
        }
    }

    override fun initDataObserver() {
    }

    /** 返回键先在网页内后退。 */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // This frees the WebView's resources before the activity's own teardown runs.
        mDataBinding.webView.destroy()
        super.onDestroy()
    }
}
