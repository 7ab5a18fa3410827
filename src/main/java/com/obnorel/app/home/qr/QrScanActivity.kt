/*
 * Hosts a full-screen camera scanner that reads QR and Code 39 codes, opens the first non-empty
 * result with AcRoute.openSingleBrowser, and closes. initView builds the DecoratedBarcodeView in
 * code, puts it in vScanLayout, then checks camera permission. Decoding and the moving scan-line
 * animation start only once permission is held, either at once or from onRequestPermissionsResult.
 * The camera follows the activity lifecycle through resume and pause, and the animation is
 * cancelled on destroy.
 */
package com.obnorel.app.home.qr

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.databinding.ActivityScanBinding
import com.obnorel.app.route.AcRoute
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils

class QrScanActivity :BaseParentActivity<ActivityScanBinding>(){
    /**
     * This request code is matched in onRequestPermissionsResult to pick out the answer to the
     * camera prompt.
     */
    val REQUEST_CAMERA_PERMISSION: Int = 1
    private val cameraPermission:String = android.Manifest.permission.CAMERA

    private var decoratedBarcodeView:DecoratedBarcodeView? = null
    private var animation:TranslateAnimation? = null

    override fun getLayoutId()=R.layout.activity_scan
    override fun initView() {
        super.initView()
        mBindView.vBack.setOnClickListener{
            finish()
        }
        decoratedBarcodeView = DecoratedBarcodeView(this)
        decoratedBarcodeView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT)
        // The status text is blanked and the built-in viewfinder hidden, so only the layout's own
        // scanLine overlay shows over the preview.
        decoratedBarcodeView?.setStatusText("")
        decoratedBarcodeView?.viewFinder?.visibility = View.GONE
        decoratedBarcodeView?.cameraSettings?.setAutoFocusEnabled(true)
        // Clearing the container first leaves exactly one scanner view in it.
        mBindView.vScanLayout.removeAllViews()
        mBindView.vScanLayout.addView(decoratedBarcodeView)
        // This runs after decoratedBarcodeView is assigned, because scanLaunch configures it
        // through safe calls that would silently do nothing on null.
        checkCameraPermission()
    }

    private fun checkCameraPermission(){
        if (ContextCompat.checkSelfPermission(this,cameraPermission) !=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, arrayOf(cameraPermission),REQUEST_CAMERA_PERMISSION)
        }else{
            //已有相机权限，直接启动scanner
            scanLaunch()
        }
    }

    /**
     * 创建scanner并启动scanner
     */
    private fun scanLaunch(){
        val formatList =  listOf<BarcodeFormat>(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.CODE_39)
        // Only these two formats are decoded, so any other barcode type is ignored.
        decoratedBarcodeView?.barcodeView?.decoderFactory = DefaultDecoderFactory(formatList)
        decoratedBarcodeView?.initializeFromIntent(intent)
        // decodeContinuous keeps delivering results. Empty or null text is skipped so scanning
        // carries on, while the first non-empty text opens the browser and finishes the activity.
        decoratedBarcodeView?.decodeContinuous { result: BarcodeResult? ->
            if (TextUtils.isEmpty(result?.text)){
                return@decodeContinuous
            }
            Loger.e("123","扫描结果===============${result?.text}")
            AcRoute.openSingleBrowser(this, result?.text?:"")
            finish()
        }

        // The line moves straight down by the screen width minus 100dp in pixels. For example, on
        // a 1080 px wide screen at density 3 it travels about 1080 − 300 = 780 px on each 2-second
        // pass.
        animation =
                TranslateAnimation(
                    0f,
                    0f,
                    0f,
                    DisplayUtil.getScreenWidth(this).toFloat() - DisplayUtil.dip2px(this, 100f)
                )
        //设置动画的持续时间
        animation?.duration = 2000
        //无限重复播放
        animation?.repeatCount = Animation.INFINITE
        //执行完后，停留在最后一帧
        animation?.fillAfter = true
        //设置插入器。
        animation?.setInterpolator(LinearInterpolator())
        //开始播放动画
        mBindView.scanLine.startAnimation(animation)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults array, as from an interrupted request, counts as a denial. The
            // toast is shown and scanning never starts.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanLaunch()
            } else ToastUtils.showShort(this, "拒绝权限，请去设置里面手动开启权限")
        }
    }

    override fun onResume() {
        super.onResume()
        // This resumes the camera preview and decoding, and onPause pauses the camera while the
        // activity is hidden.
        decoratedBarcodeView?.resume()
    }

    override fun onPause() {
        super.onPause()
        decoratedBarcodeView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the infinitely repeating scan-line animation when the screen is torn
        // down.
        animation?.cancel()
    }
}
