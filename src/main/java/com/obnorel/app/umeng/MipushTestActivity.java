/*
 * Handles a tap on an offline push notification. onMessage reads the intent's body extra as JSON
 * and takes the article id from its extra section. If the home screen is already in the activity
 * stack, the notify model loads that article. Otherwise the id is stored as a sticky event and the
 * splash screen is opened. The activity finishes itself on every path.
 */
package com.obnorel.app.umeng;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.route.AcRoute;
import com.obnorel.app.umeng.bean.UmengMessageBean;
import com.obnorel.app.umeng.model.UmengNotifyModel;
import com.obnorel.app.utils.ActivityStashManager;
import com.obnorel.dependencies.Utils.Loger;
import com.obnorel.dependencies.Utils.ToastUtils;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushTestActivity extends UmengNotifyClickActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Gson gson = new Gson();
        try {
            UmengMessageBean umengMessageBean = gson.fromJson(body, UmengMessageBean.class);
            if (ActivityStashManager.hasActivityInStack(HomeActivity.class.getName())){
                //应用存活从网络获取详情
                UmengNotifyModel.INSTANCE.getArticleDetails(Integer.parseInt(umengMessageBean.getExtra().getAid()));
                Loger.e("123", "=====打开离线消息：app存活");
            }else {
                //应用未存活，需要打开首页
                UmengNotifyModel.INSTANCE.setStickyEvent(Integer.parseInt(umengMessageBean.getExtra().getAid()));
                AcRoute.INSTANCE.routeSplashAc(this);
                Loger.e("123", "=====打开离线消息：app未存活");
            }
        }catch (Exception e){
            ToastUtils.showShort("解析数据错误!");
            Loger.e("123", "=====出现异常======" + e.getMessage());
        }
        finish();
    }
}
