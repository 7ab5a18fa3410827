/*
 * Hosts the CMS web app in an AgentWeb WebView and links it to native screen state. onCreate
 * clears the first-login flag, builds the WebView through initWebView and asks for runtime
 * permissions. initView binds the views that initWebView and the page callbacks use. Every
 * navigation passes through shouldOverrideDO, which records the URL in urls, toggles the settings
 * view and swallows custom schemes. The page start, finish and error callbacks share isError and
 * showMainFrameError to decide when the error overlay shows. The activity lifecycle is forwarded
 * to AgentWeb.
 */
package com.obnorel.app.cms.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.WebChromeClient;
import com.obnorel.app.R;
import com.obnorel.app.app.Myapp;
import com.obnorel.app.cms.CommonWebViewClient;
import com.obnorel.app.cms.CommonWebViewListener;
import com.obnorel.app.cms.SuperBaseActivity;
import com.obnorel.app.cms.util.Constant;
import com.obnorel.app.cms.util.SharedPreferencesUtil;
import com.obnorel.app.cms.util.UtilsNet;
import com.obnorel.app.cms.util.cache.ACache;
import com.obnorel.dependencies.Utils.ToastUtils;

public class CmsMainAc extends SuperBaseActivity implements View.OnTouchListener {

    private ACache mCache;
    private long mLastBackTimeMill;
    private long mExitTime;

    private AgentWeb mAgentWeb;

    private String title;
    private boolean isShowTitleBar;
    private String urls = "";
    private String TAG = "MainActivity";
    private ImageView iv_btn_back;
    private GestureDetector mGestureDetector;
    private String webViewUrl;
    /**
     * A fling counts as horizontal only when the finger travels more than 50 px along x; the zero
     * velocity floor accepts any nonzero speed.
     */
    private final static int FLING_MIN_DISTANCE = 50;
    private final static int FLING_MIN_VELOCITY = 0;

    @Override
    protected int getResLayoutId() {
        return R.layout.activity_cms_main;
    }


    public final String[] mRoomPermission = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the preference store named by SP_KEY_SERVERCONFIG, then records that the first
        // login is over, so later reads of IS_FIRST_LOGIN return false.
        SharedPreferencesUtil.newInstance(this, Constant.SP_KEY_SERVERCONFIG);
        SharedPreferencesUtil.saveBoolean(Constant.IS_FIRST_LOGIN, false);
        initWebView();
        setSwipeBackEnable(false);

        //申请6.0系统权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for the whole set at once under request code 123. The results are only logged
            // in onRequestPermissionsResult, so the page load does not wait for any grant.
            ActivityCompat.requestPermissions(this, new String[]{
                     Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    //获取地址权限
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_LOGS,
                    //读取手机状态权限
                    Manifest.permission.READ_PHONE_STATE,
                    //读取手机SDCard内容
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    //获取Google账号
                    Manifest.permission.GET_ACCOUNTS,
                    //辅助权限
                    Manifest.permission.WRITE_APN_SETTINGS,
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.RECORD_AUDIO,
            }, 123);
        }

        // Drives myGestureListener, which onTouch uses only while the last intercepted URL is a
        // login page.
        mGestureDetector = new GestureDetector(this, myGestureListener);
    }

    @Override
    protected void initView() {
        super.initView();
        // initWebView casts webview_view to RelativeLayout to parent the WebView. parent_view in
        // the layout must therefore be a RelativeLayout and must already be bound when initWebView
        // runs.
        mButtonClose = findViewById(R.id.button_close);
        mErrorView = findViewById(R.id.error_layout);
        mSettingView = findViewById(R.id.image_setting);
        webview_view = findViewById(R.id.parent_view);
        // Tapping the error overlay reloads the current page; before mAgentWeb exists the tap does
        // nothing.
        mErrorView.setOnClickListener(v -> {
            if (mAgentWeb != null) {
                mAgentWeb.getWebCreator().getWebView().reload();
            }
        });
        mButtonClose.setOnClickListener(v -> finish());
    }

    private View webview_view;
    private View mSettingView;
    private View mErrorView;
    private View mButtonClose;

    /**
     * OnPageError sets isError and onPageStarted clears it. The UI controller's onMainFrameError
     * sets showMainFrameError, and the next onPageFinished consumes it.
     */
    private boolean isError = false;
    private boolean showMainFrameError = false;
    private CommonWebViewClient webViewClient;
    private CommonWebViewClient mCommonWebViewClient;


    private void initWebView() {
        // Both shouldOverrideUrlLoading overloads are overridden because WebView calls the
        // request-based one on newer API levels and the string one on older ones. Each runs
        // shouldOverrideDO first and defers to the base client only when it returns false.
        mCommonWebViewClient = new CommonWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.e("Tag1", url);
                return shouldOverrideDO(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e("Tag2", url);
                return shouldOverrideDO(url) || super.shouldOverrideUrlLoading(view, url);
            }
        };
        mCommonWebViewClient.setCommonWebViewListener(new CommonWebViewListener() {
            @Override
            public void onPageStarted() {
                mErrorView.setVisibility(View.GONE);
                isError = false;
            }

            @Override
            public void onPageFinished() {
                // A main-frame error shows the overlay only if the device is offline when the page
                // finishes. The flag is reset so one failure is not reported again on the next
                // page. Example: a load fails with no network, onMainFrameError sets the flag, and
                // this branch shows the error view and returns before the close-button logic.
                if (showMainFrameError && !UtilsNet.checkNet(CmsMainAc.this)) {
                    mErrorView.setVisibility(View.VISIBLE);
                    mSettingView.setVisibility(View.GONE);
                    showMainFrameError = false;
                    return;
                }
                if (isError || urls.contains("login-index.html")) {
                    mSettingView.setVisibility(View.GONE);
                } else {
                    mSettingView.setVisibility(View.GONE);
                }
                // Uses the WebView's current URL rather than urls, so the check reflects the page
                // that actually finished. The close button appears only on the login page or the
                // admin page, letting the user finish the activity from there.
                String url = mAgentWeb.getWebCreator().getWebView().getUrl();
                if (url.contains("login-index.html") || url.contains("/admin/sys/mobile2/admin/admin-page.html")) {
                    mButtonClose.setVisibility(View.VISIBLE);
                } else {
                    mButtonClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnPageError() {
                Log.e("123", "============OnPageError=============");
                // Shows both the error overlay and the settings view; the next onPageStarted hides
                // the overlay again.
                isError = true;
                mErrorView.setVisibility(View.VISIBLE);
                mSettingView.setVisibility(View.VISIBLE);
            }
        });

        mCache = ACache.get(Myapp.app);

       webViewUrl = "http://cms.example/";
        if (webViewUrl != null && !"http://cms.example/".equals("")) {
            // Builds AgentWeb inside webview_view at match-parent size (-1, -1), with the default
            // progress indicator, a UI controller that only flags main-frame errors for
            // onPageFinished, and the shared client above.
            AgentWeb.PreAgentWeb ready = AgentWeb.with(this)
                    .setAgentWebParent((RelativeLayout) webview_view, new RelativeLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                        @Override
                        public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
                            showMainFrameError = true;
                            Log.e("123", "onMainFrameError========");
                        }

                        @Override
                        public void onShowMessage(String message, String from) {
                            super.onShowMessage(message, from);
                            Log.e("123", "onShowMessage========");
                        }

                    })
                    .setWebViewClient(mCommonWebViewClient)
                    .setWebChromeClient(new WebChromeClient() {
                    })
                    .createAgentWeb();
            // Settings are changed on the prepared instance before ready().go, so they already
            // apply to the first request.
            WebSettings webSettings = ready.get().getAgentWebSettings().getWebSettings();

            webSettings.setUserAgentString("MTApp");
            webSettings.setJavaScriptEnabled(true);
            // 启动缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 允许访问文件
            webSettings.setAllowFileAccess(true);
            // 是否支持缩放（默认false）
            webSettings.setSupportZoom(true);
            //开启database storage API功能 //开启 database storage 电用（默认false）
            webSettings.setDatabaseEnabled(true);
            //开启 DOM storage API 功能 //开启对 DomStorage 的支持（默认false）
            webSettings.setDomStorageEnabled(true);
            webSettings.setUserAgentString("MTApp");
            // Lets an https page load http subresources instead of blocking them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //接受 Cookies
            CookieManager.getInstance().setAcceptCookie(true);
            // Third-party cookies are enabled per WebView, so this call needs the created WebView
            // instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(ready.get().getWebCreator().getWebView(), true);
            // 设置缩放
            webSettings.setBuiltInZoomControls(true);
            // 等比缩放，自适配分辨率
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);

            // Starts loading the base address followed by Constant.loginUrl. mAgentWeb is assigned
            // only here, and the lifecycle methods below dereference it.
            mAgentWeb = ready.ready()
                    .go(webViewUrl + Constant.loginUrl);
        } else {
            ToastUtils.showLong(this, "url地址为空");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs each permission with its grant code (0 granted, -1 denied) for every request code;
        // grantResults runs parallel to permissions.
        for (int i = 0; i < permissions.length; i++) {
            Log.e("123", "============权限" + permissions[i] + "===========" + grantResults[i]);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        super.getIntentData(intent);
        title = intent.getStringExtra("title");
        isShowTitleBar = intent.getBooleanExtra("isShowTitleBar", false);
        isShowTitle(isShowTitleBar);
        setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the page's pause and resume in step with the activity; this requires initWebView
        // to have created mAgentWeb.
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAgentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base activity's onDestroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    GestureDetector.SimpleOnGestureListener myGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e("<--滑动测试-->", "开始滑动");
            // Compares the start and end x: e1 more than 50 px to the right of e2 is a leftward
            // fling, and the reverse is a rightward one. Every fling returns true, marking it
            // handled.
            if (((e1.getX() - e2.getX()) > FLING_MIN_DISTANCE) && Math.abs(velocityX) > FLING_MIN_VELOCITY) {

            } else if ((e2.getX() - e1.getX()) > FLING_MIN_DISTANCE && Math.abs(velocityX) > 0) {

            }
            return true;
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("123", "onTouch===============" + urls);
        // The gesture detector sees touches only while the last intercepted URL contains
        // login-index.html; otherwise the activity's default onTouchEvent handles the event.
        if (urls.contains("login-index.html")) {
            return mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 rebuilds the WebView through initWebView, creating a fresh client and
        // AgentWeb in the same parent.
        if (requestCode == 1000) {
            initWebView();
        }
    }

    private boolean shouldOverrideDO(String url) {
        // Every intercepted URL is stored first, so onPageFinished and onTouch see it even when
        // loading is cancelled below.
        urls = url;
        if (url.contains("userinfo://userID=")) {
            String substring = url.substring(18, url.length());
            String userId = substring.split("&")[0];
            mSettingView.postDelayed(() -> Log.e("123", "-----------" + CookieManager.getInstance().getCookie(urls)), 2000);
        }

        if (url.contains("login-index.html")) {
            mSettingView.setVisibility(View.VISIBLE);
        } else {
            mSettingView.setVisibility(View.GONE);
        }

        // Returning true stops the WebView from navigating to these custom schemes.
        if (url.contains("livemanager://userID")) {
            //直播间
            return true;
        }
        if (url.contains("videoconnect://")) {
            String substring = url.substring(15);
            String[] split = substring.split("&");
            String userId = split[0].substring(6);
            String roomCode = split[1].substring(6);
            String token = split[2].substring(7);
            String platformIp = split[3].substring(7);
            String publishId = split[4].substring(9);
            String controlRole = split[5].substring(9);
            return true;
        }
        return false;
    }

    public void forwardToLiveRoom(int cRole) {

    }
}
