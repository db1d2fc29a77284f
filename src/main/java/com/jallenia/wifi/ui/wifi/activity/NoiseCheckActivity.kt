/*
 * Runs a noise meter screen on top of the shared NoiseRecorder singleton. recordInit, called from
 * initView, sets the save path and registers the record and angle listeners. onResume shows an ad
 * on its first run only, then either starts recording and monitoring or asks for permissions
 * first. onPause stops the recorder, and onDestroy deletes the last recorded file and swaps in
 * empty listeners. Angle callbacks are throttled to one every 500 ms; values in 0..160 drive the
 * gauge, the number text and the highlighted level label.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.IntentUtils
import java.io.File
import unnamed.DialogHelper
import unnamed.ActivityNoiseCheckBinding
import unnamed.NoiseRecorder
import unnamed.PermissionListener
import unnamed.PermissionUtils

/*
* 噪音检测
* */
class NoiseCheckActivity : AdBaseActivity<BaseViewModel<*>, ActivityNoiseCheckBinding>() {


    /**
     * Set only by the record listener, through recoreResult; it stays null if no recording
     * callback has arrived, in which case onDestroy's deleteFile does nothing and returns false.
     */
    private var mRecordingFile: File? = null

    /**
     * onResume runs again after returning from the ad, the permission prompt or settings, so this
     * flag keeps the ad to the first resume.
     */
    private var isAdResume = false
    /**
     * Read from the GOTO_TYPE extra: 1 loads a reward ad, and any other value, including the
     * default 0 when the extra is missing, starts an interstitial.
     */
    private var type: Int = 0

    /**
     * Time in ms of the last angle callback that reached the UI, compared against
     * System.currentTimeMillis.
     */
    private var lastRefreshTime = 0L
    /**
     * Example: callbacks at 1000 ms and 1300 ms give a gap of 300, so the second is dropped; one
     * at 1500 ms gives 500 and passes.
     */
    private val MIN_REFRESH_INTERVAL = 500 //两次刷新的最小间隔

    override fun getLayoutId(): Int = com.bjsk.intelligent.R.layout.activity_noise_check

    override fun initView() {
        type = intent.getIntExtra(GOTO_TYPE, 0)
        mDataBinding.titleBar.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "噪音检测"
        mDataBinding.titleBar.findViewById<ImageView>(com.jallenia.base.R.id.iv_back).setOnClickListener {
            finish()
        }

        // Listeners are registered here, before onResume starts recording, so the first results
        // already have a handler.
        recordInit()
    }

    override fun initDataObserver() {


    }

    /**
     * Checks the same three permissions that openPer requests; onResume uses it to decide whether
     * recording can start at once.
     */
    fun hasPer(context: Context): Boolean {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )

        return PermissionUtils.hasPermissions(context, permissions)
    }

    override fun onResume() {
        super.onResume()
        if (!isAdResume) {
            isAdResume = true
            if (type == 1) {
                loadRewardAd()
            } else {
                startInterstitial()
            }
        }
        // When permissions are missing, openPer requests them and recording starts in onGranted
        // instead; when they are present, the hasPer branch below starts it directly.
        openPer()
        if (hasPer(this)) {
            NoiseRecorder.getInstance().startRecording()
            NoiseRecorder.getInstance().startMonitor()
        }
    }

    override fun onPause() {
        super.onPause()
        // Because the recorder is stopped on every pause, each onResume has to start recording and
        // monitoring again.
        NoiseRecorder.getInstance().stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteFile(mRecordingFile)
        // The recorder is a singleton that outlives this activity, so no-op listeners replace the
        // ones that capture this activity's binding.
        NoiseRecorder.getInstance().setOnRecordListener {}
        NoiseRecorder.getInstance().setOnAngleListener {}
    }

    fun openPer() {
        if (!hasPer(this@NoiseCheckActivity)) {
            // Both permission callbacks dismiss this dialog before acting.
            val dialog = DialogHelper.createLoadingDialog(this)
            PermissionUtils.with(this@NoiseCheckActivity)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
                .request(object : PermissionListener {
                    override fun onGranted(
                        grantedPermissions: List<String>, allPermissionsGranted: Boolean
                    ) {
                        NoiseRecorder.getInstance().startRecording()
                        NoiseRecorder.getInstance().startMonitor()
                        dialog.dismiss()

                    }

                    override fun onDenied(
                        deniedPermissions: List<String>,
                        hasPermanentlyDenied: Boolean
                    ) {
                        dialog.dismiss()
                        // If a permission was permanently denied, the first dialog action opens
                        // this app's details settings page and the second closes the screen; a
                        // plain denial closes the screen right away.
                        if (hasPermanentlyDenied) {
                            DialogHelper.showSettingsDialog(this@NoiseCheckActivity, {
                                startActivity(
                                    IntentUtils.getLaunchAppDetailsSettingsIntent(
                                        packageName
                                    )
                                )
                            }, {
                                finish()

                            })
                        } else {
                            finish()
                        }
                    }
                })


        }
    }

    private fun recordInit() {
        mDataBinding.gaugeView.setAngle(0f)
        mDataBinding.tvAngle.text = "0"

        val savePath: String = externalCacheDir.toString()
        NoiseRecorder.getInstance().setSavePath(savePath)
        // Each finished recording replaces the stored file, so only the latest one is deleted in
        // onDestroy.
        NoiseRecorder.getInstance().setOnRecordListener {
            recoreResult(it)
        }

        NoiseRecorder.getInstance().setOnAngleListener {
            val currentTime = System.currentTimeMillis()
            // lastRefreshTime starts at 0, so the first callback always passes this check.
            if (currentTime - lastRefreshTime >= MIN_REFRESH_INTERVAL) {
                lastRefreshTime = currentTime
                // Example: 45 moves the gauge to 45, shows "45" and highlights tvLevel2; 170 or a
                // negative value resets the gauge and the text to 0 and leaves the level colours
                // as they were.
                if (it in 0..160) {
                    mDataBinding.gaugeView.setAngle(it.toFloat())
                    mDataBinding.tvAngle.text = "$it"
                    setDBText(it)
                } else {
                    mDataBinding.gaugeView.setAngle(0f)
                    mDataBinding.tvAngle.text = "0"
                }
            }


        }
    }

    private fun recoreResult(file: File) {
        mRecordingFile = file

    }

    /**
     * The ranges share their end points, and the first matching branch wins: 20 highlights
     * tvLevel1, 60 tvLevel2, 80 tvLevel3 and 120 tvLevel4. Each branch sets all five labels, so
     * exactly one is highlighted after any value from 0 to 160.
     */
    private fun setDBText(value: Int) {
        if (value in 0..20) {
            mDataBinding.tvLevel1.setTextColor(resources.getColor(com.jallenia.base.R.color.selected))
            mDataBinding.tvLevel2.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel3.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel4.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel5.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
        } else if (value in 20..60) {
            mDataBinding.tvLevel1.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel2.setTextColor(resources.getColor(com.jallenia.base.R.color.selected))
            mDataBinding.tvLevel3.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel4.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel5.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
        } else if (value in 60..80) {
            mDataBinding.tvLevel1.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel2.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel3.setTextColor(resources.getColor(com.jallenia.base.R.color.selected))
            mDataBinding.tvLevel4.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel5.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
        } else if (value in 80..120) {
            mDataBinding.tvLevel1.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel2.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel3.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel4.setTextColor(resources.getColor(com.jallenia.base.R.color.selected))
            mDataBinding.tvLevel5.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
        } else if (value in 120..160) {
            mDataBinding.tvLevel1.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel2.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel3.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel4.setTextColor(resources.getColor(com.jallenia.base.R.color.c_8B9099))
            mDataBinding.tvLevel5.setTextColor(resources.getColor(com.jallenia.base.R.color.selected))
        }
    }

    /**
     * 删除文件，文件不存在时也返回 true
     *
     * @param file
     */
    fun deleteFile(file: File?): Boolean {
        // Returns false for a null file, for a directory and when File.delete fails.
        if (file != null) {
            if (!file.exists()) {
                return true
            }

            if (file.isFile) {
                if (file.delete()) {
                    return true
                }
            }
        }

        return false
    }

    companion object {
        private const val GOTO_TYPE = "GOTO_TYPE"

        /**
         * Builds the intent with the type that later selects the ad in onResume.
         */
        fun gotoNoiseCheckActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, NoiseCheckActivity::class.java)
            intent.putExtra(GOTO_TYPE, type)
            activity.startActivity(intent)
        }
    }

}
