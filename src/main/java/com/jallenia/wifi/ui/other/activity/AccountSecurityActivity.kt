/*
 * Hosts the account security layout; it only makes the status bar fit system windows, and it
 * registers no click handlers and observes no data.
 */
package com.jallenia.wifi.ui.other.activity

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import unnamed.ActivityAccountSecurityBinding
import unnamed.StatusBarHelper

class AccountSecurityActivity : AdBaseActivity<BaseViewModel<*>, ActivityAccountSecurityBinding>() {

    override fun getLayoutId(): Int {
        return com.bjsk.intelligent.R.layout.activity_account_security
    }

    override fun initView() {
        StatusBarHelper.from(this)
            .fitsSystemWindows(true)
            .init()
    }

    override fun initDataObserver() {
    }
}
