package com.obnorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.home.view.AccountSecurityActivity;
import com.obnorel.app.home.view.SettingActivity;
import com.obnorel.app.user.BindPhoneAc;
import com.obnorel.app.user.LoginActivity;
import com.obnorel.app.user.model.UserNetModel;
import com.obnorel.app.user.view.ChangePWDActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The account jobs, from the user centre of the started app, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppStart app;

    @Before
    public void start() throws Exception {
        app = new AppStart(System.out);
        userCentre(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The start to the home screen, then the bottom channel of the user centre. */
    static void userCentre(AppStart app) throws InterruptedException {
        Activity home = AppStart.toTheHome(app);
        List<?> channels = ((HomeActivity) home).bottomData;
        for (int i = 0; i < channels.size(); i++) {
            if (((com.obnorel.app.splash.bean.AppConfig.ConfigBean.BottomChannelsBean) channels.get(i)).getType().equals("user")) {
                ((BottomNavigationView) home.findViewById(R.id.navigation_bottom)).setSelectedItemId(i);
            }
        }
        app.until(a -> false, 300);
    }

    static void type(AppStart app, int id, String text) {
        ((TextView) app.current().findViewById(id)).setText(text);
    }

    static String shown(AppStart app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aPhoneLogsInWithTheImageCodeAndTheSmsCodeItWasSent() throws Exception {
        app.click(R.id.relative_login);
        assertTrue(app.until(a -> a instanceof LoginActivity && app.backend().lastImageCode() != null, 5_000));
        type(app, R.id.edt_phone, "13800000000");
        type(app, R.id.edt_image_code, app.backend().lastImageCode());
        app.click(R.id.text_send_code);
        String code = smsCode("13800000000");

        type(app, R.id.edt_password, code);
        app.click(R.id.text_login);
        assertTrue(ShadowToast.showedToast("请先阅读并同意用户协议和隐私政策"));
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        type(app, R.id.edt_password, code.equals("0000") ? "1111" : "0000");
        app.click(R.id.text_login);
        assertTrue(app.until(a -> ShadowToast.showedToast("验证码错误"), 5_000));

        type(app, R.id.edt_password, code);
        app.click(R.id.text_login);
        assertTrue(app.until(a -> a instanceof HomeActivity, 5_000));
        app.until(a -> shown(app, R.id.text_intergral).equals("100积分"), 5_000);
        assertEquals("自然读者", shown(app, R.id.text_name));
        assertEquals("100积分", shown(app, R.id.text_intergral));
    }

    @Test
    public void aWeChatUserBindsAPhoneAndIsLoggedInAsItsUser() throws Exception {
        app.click(R.id.relative_login);
        app.until(a -> a instanceof LoginActivity, 5_000);
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        app.click(R.id.linear_wechat);
        assertTrue(app.until(a -> a instanceof BindPhoneAc, 5_000));
        type(app, R.id.edit_phone, "13900000000");
        app.click(R.id.layout_get_code);
        type(app, R.id.edit_code, smsCode("13900000000"));
        app.click(R.id.btn_regist);
        assertTrue(app.until(a -> a instanceof HomeActivity, 5_000));
        app.until(a -> false, 1_000);
        assertEquals("海洋迷", shown(app, R.id.text_name));
        assertEquals(1002, AppCache.INSTANCE.getUser().getUid());
    }

    /** Waits for the screen's image code (a new one after the code shown before) and types it with the phone. */
    private String phoneAndImageCode(String phone, String before, int imageCodeId) throws InterruptedException {
        assertTrue(app.until(a -> app.backend().lastImageCode() != null && !app.backend().lastImageCode().equals(before), 5_000));
        type(app, R.id.edt_phone, phone);
        type(app, imageCodeId, app.backend().lastImageCode());
        return app.backend().lastImageCode();
    }

    /** The code the stand-in sent, once the screen has the answer. */
    private String smsCode(String phone) throws InterruptedException {
        assertTrue(app.until(a -> ShadowToast.showedToast("发送成功！"), 5_000));
        ShadowToast.reset();
        return app.backend().smsSentTo(phone);
    }

    @Test
    public void aNewPhoneRegistersRetrievesItsPasswordAndChangesIt() throws Exception {
        String phone = "13712345678";
        app.click(R.id.relative_login);
        app.until(a -> a instanceof LoginActivity && app.backend().lastImageCode() != null, 5_000);
        String loginImageCode = app.backend().lastImageCode(), shownBefore = loginImageCode;
        app.click(R.id.text_regist);
        shownBefore = phoneAndImageCode(phone, shownBefore, R.id.edt_imageCode);
        app.click(R.id.text_send_code);
        type(app, R.id.edt_code, smsCode(phone));
        type(app, R.id.edt_pwd_first, "Abcdefg1");
        type(app, R.id.edt_pwd_second, "Abcdefg1");
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        app.click(R.id.text_regist);
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        assertTrue(ShadowToast.showedToast("注册成功！请登录"));

        app.click(R.id.text_find_pwd);
        phoneAndImageCode(phone, shownBefore, R.id.edt_imageCode);
        app.click(R.id.text_send_code);
        type(app, R.id.edt_code, smsCode(phone));
        type(app, R.id.edt_pwd_first, "Retrieve2");
        type(app, R.id.edt_pwd_second, "Retrieve2");
        app.click(R.id.text_regist);
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        assertTrue(ShadowToast.showedToast("密码重置成功！请登录"));
        assertTrue(LoadThroughStandInTest.await(new UserNetModel().login(phone, "Retrieve2")).getSuccess());

        type(app, R.id.edt_phone, phone);
        type(app, R.id.edt_image_code, loginImageCode);
        app.click(R.id.text_send_code);
        type(app, R.id.edt_password, smsCode(phone));
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        app.click(R.id.text_login);
        assertTrue(app.until(a -> a instanceof HomeActivity, 5_000));
        app.click(R.id.image_setting);
        app.until(a -> a instanceof SettingActivity, 5_000);
        app.click(R.id.layout_account_security);
        app.until(a -> a instanceof AccountSecurityActivity, 5_000);
        app.click(R.id.layout_modify_pwd);
        app.until(a -> a instanceof ChangePWDActivity, 5_000);
        type(app, R.id.edt_old_pwd, "Abcdefg1");
        type(app, R.id.edt_pwd_first, "Change123");
        type(app, R.id.edt_pwd_second, "Change123");
        app.click(R.id.text_change);
        assertTrue(ShadowToast.showedToast("原始密码错误,请输入正确的原始密码！"));
        type(app, R.id.edt_old_pwd, "Retrieve2");
        app.click(R.id.text_change);
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        assertEquals(null, AppCache.INSTANCE.getUser());
        assertTrue(LoadThroughStandInTest.await(new UserNetModel().login(phone, "Change123")).getSuccess());
    }
}
