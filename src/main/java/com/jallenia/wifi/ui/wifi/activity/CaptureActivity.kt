/*
 * Scans QR codes, either live from the camera or from an image picked in the album, and acts on
 * the decoded text. Camera permission is requested in loadData, and the camera is started again in
 * onResume and stopped in onStop. The album path checks storage permission, opens a GET_CONTENT
 * picker, turns the returned Uri into a file path and passes it to the scanner view. Results come
 * back through the ZXingView.Delegate callbacks, where a Wi-Fi QR code is saved as a WifiObj
 * through WifiDataManager and any other text opens QrcodeResultActivity, after which this screen
 * closes.
 */
package com.jallenia.wifi.ui.wifi.activity

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bjsk.intelligent.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.model.WifiObj
import com.jallenia.base.util.FileUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ViewUtil

import unnamed.ActivityCaptureBinding
import unnamed.ConfigFlags
import unnamed.PermissionUtil
import unnamed.StatusBarHelper
import unnamed.ToastUtil
import unnamed.WifiDataManager
import unnamed.WifiQrcodeUtil
import unnamed.ZXingView

class CaptureActivity : AdBaseActivity<BaseViewModel<*>, ActivityCaptureBinding>(), ZXingView.Delegate {



    companion object {
        /**
         * Tags the picker launch so onActivityResult can tell the album result apart from other
         * results.
         */
        const val REQUEST_CODE_ALBUM = 101
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_capture
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        StatusBarHelper.with(this)
            .titleBar(R.id.title_bar)
            .statusBarView(R.id.title_bar)
            .init()

        //内置container处理
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvRight = findViewById<TextView>(R.id.tv_right)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setImageResource(R.drawable.icon_back_white)
        tvTitle.text = "扫一扫"
        tvRight.text = "相册"
        ViewUtil.show(tvRight)
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white))

        if (ConfigFlags.isNightMode()) {
            mDataBinding.container.setBackgroundColor(android.graphics.Color.BLACK)
        }

        // Registering this activity as the delegate is what routes decoded results and camera
        // events into the onScan… and onCamera… overrides below.
        mDataBinding.zxingView.setDelegate(this)

        ivBack.setOnClickListener {
            finish()
        }
        // If storage permission is already granted the picker opens at once; otherwise the request
        // flow opens it only after the user grants it.
        tvRight.setOnClickListener {
            if (PermissionUtil.isGranted(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openAlbum()
            } else {
                reuqestStoragePermission()
            }
        }

        // 添加引导按钮点击事件
        mDataBinding.introButton.setOnClickListener {
            startActivity(Intent(this, CaptureIntroActivity::class.java))
        }
    }

    override fun loadData() {
        // Only asks for CAMERA here; the camera and spotting are started from the permission
        // callback once it is granted.
        requestCamaraPermission()
    }

    /**
     * Returns null when the Intent has no Uri or the Uri matches none of the handled forms.
     * Media-provider document Uris are looked up in MediaStore images by id, downloads document
     * Uris are rebuilt on the public downloads Uri, other content Uris are queried directly, and
     * file Uris give their path as is.
     */
    private fun getImagePath(data: Intent): String? {
        var imagePath: String? = null
        val uri = data.data ?: return null
        // 相册图片返回的可能是封装过的文档Uri
        if (DocumentsContract.isDocumentUri(this, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) { // Media提供的Uri
                // The document id must contain a colon. For example, "image:42" splits into
                // ["image", "42"], which gives the selection "_id=42".
                val id = documentId.split(":").toTypedArray()[1] // 解析出数字格式的id
                val selections = MediaStore.Images.Media._ID + "=" + id
                imagePath =
                    FileUtil.parseFilePathFromUri(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selections
                    )
            } else if ("com.android.providers.downloads.documents" == uri.authority) { // Downloads提供的Uri
                val contentUri: Uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(documentId)
                )
                imagePath = FileUtil.parseFilePathFromUri(contentUri, null)
            }
        } else if ("content" == uri.scheme) { // MediaStore方式
            imagePath = FileUtil.parseFilePathFromUri(uri, null)
        } else if ("file" == uri.scheme) { // direct path to the image
            imagePath = uri.path
        }
        return imagePath
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_ALBUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick (resultCode not RESULT_OK) or a missing Intent is ignored, and the
        // scanner keeps running.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null) { // 相册
            val imagePath = getImagePath(data)
            mDataBinding.zxingView.decodeQRCode(imagePath)
        }
    }

    private fun requestCamaraPermission() {
        // When the permission is denied, the explain step shows a dialog with Settings and Cancel
        // buttons. The camera starts only when allGranted is true, which covers the single CAMERA
        // permission; otherwise only a toast is shown.
        PermissionUtil.with(this)
            .permission(Manifest.permission.CAMERA)
            .onExplainReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "因未获取相机权限无法使用扫一扫功能，请开启",
                    "设置", "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>? ->
                if (allGranted) {
                    mDataBinding.zxingView.startCamera()
                    mDataBinding.zxingView.startSpot()
                } else {
                    ToastUtil.showToast("未获取相机权限，请重试")
                }
            }
    }

    private fun reuqestStoragePermission() {
        PermissionUtil.with(this)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "因未获取存储权限无法访问相册，请开启",
                    "设置", "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>? ->
                if (allGranted) {
                    openAlbum()
                } else {
                    ToastUtil.showToast("未获取存储权限，请重试")
                }
            }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    override fun onDestroy() {
        // Releases the scanner view before the base class tears the activity down.
        mDataBinding.zxingView.onDestroy()
        super.onDestroy()
    }

    /**
     * Restarts the camera and spotting on every resume, so scanning continues after returning from
     * the album or the intro screen. onStop stops spotting and the camera.
     */
    override fun onResume() {
        mDataBinding.zxingView.startCamera()
        mDataBinding.zxingView.startSpot()
        super.onResume()
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result means nothing was decoded. It shows a toast and returns early, without
        // vibrating or closing the screen.
        if (result == null) {
            ToastUtil.showToast("未发现二维码")
            return
        }

        LogUtil.e("扫描结果为：$result")
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 100 ms to signal a successful decode.
        vibrator.vibrate(100)


        if(WifiQrcodeUtil.isWifiQrcode(result)){
            ///解析wifi信息
            val wifiQrcodeBean = WifiQrcodeUtil.parseWifiQrcode(result)
            // The QR security type "WEP" stays "WEP" and "WPA" maps to "PSK". Any other value is
            // stored as an empty string.
            val security = when (wifiQrcodeBean.t) {
                "WEP" -> "WEP"
                "WPA" -> "PSK"
                else -> ""
            }


            // isOpen is true exactly when the security string is empty, that is, when the QR type
            // was neither "WEP" nor "WPA".
            val wifiObj = WifiObj(
                ssid = wifiQrcodeBean.s,
                passWord = wifiQrcodeBean.p,
                encryptString = security,
                isOpen = security.isEmpty(),
            )
            WifiDataManager.getInstance().saveWifi(wifiObj)
            finish()
        }else{
            startActivity(Intent(this, QrcodeResultActivity::class.java).apply {
                putExtra("qrcode_content", result)
            })
        }
        // Both branches end here, so any non-null result closes the scanner.
        finish()
    }

    override fun onStop() {
        // Spotting is stopped before the camera, the reverse of the start order in onResume.
        mDataBinding.zxingView.stopSpot()
        mDataBinding.zxingView.stopCamera()
        super.onStop()
    }


}
