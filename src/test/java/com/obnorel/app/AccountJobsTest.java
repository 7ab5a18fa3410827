/*
 * Runs the account screens of the started app against the back end that AppStart runs in-process:
 * login by image and SMS code, a third-party login bound to a phone, registration, password
 * retrieval and change, profile editing, logout and account deletion. Each test gets a fresh
 * AppStart and stops it afterwards. The static helpers reach the user centre, type into and read
 * views of the current screen, and click dialog text; other tests can use them. app.until with a
 * predicate that is never true just waits the given milliseconds so posted work can run. Image and
 * SMS codes are read back from the back end rather than predicted.
 */
package com.obnorel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.home.adapter.HeadFaceAdapter;
import com.obnorel.app.home.view.AccountSecurityActivity;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.home.view.SettingActivity;
import com.obnorel.app.home.view.UserHeaderImgActivity;
import com.obnorel.app.splash.bean.AppConfig.ConfigBean.BottomChannelsBean;
import com.obnorel.app.user.BindPhoneAc;
import com.obnorel.app.user.LoginActivity;
import com.obnorel.app.user.model.UserNetModel;
import com.obnorel.app.user.view.ChangePWDActivity;
import com.obnorel.app.user.view.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The account jobs, from the user centre of the started app, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private AppStart app;

    @Before
    public void start() throws Exception {
        app = new AppStart(System.out);
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The start to the home screen, then the bottom channel of the user centre. */
    static void userCentre(AppStart app) throws InterruptedException {
        // toTheHome returns the home activity after the app's start, and the user tab is then
        // selected on it.
        userTab(app, AppStart.toTheHome(app));
    }

    static void userTab(AppStart app, Activity home) throws InterruptedException {
        List<?> channels = ((HomeActivity) home).bottomData;
        for (int i = 0; i < channels.size(); i++) {
            // The channels come from the home screen's bottomData. The one whose type is "user" is
            // selected through the menu item whose id is its index. If no channel matches, nothing
            // is selected and the call only waits.
            if (((BottomChannelsBean) channels.get(i)).getType().equals("user")) {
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

    /** Logged in by password, as the app logs in again, before the start. */
    static void loggedIn(String mobile, String pwd) throws InterruptedException {
        // Logs in through the network model before the screens start, so the started app shows
        // that user as already logged in.
        assertTrue(LoadThroughStandInTest.await(new UserNetModel().login(mobile, pwd)).getSuccess());
    }

    /** Clicks the view showing this text in the dialog that shows. */
    static void clickText(AppStart app, String text) throws InterruptedException {
        // Waits up to two seconds for a showing dialog. Then it clicks the first view in the
        // dialog's window whose text matches, and waits 300 ms for the click to take effect.
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 2_000);
        ArrayList<View> found = new ArrayList<>();
        app.dialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        app.until(a -> false, 300);
    }

    @Test
    public void aPhoneLogsInWithTheImageCodeAndTheSmsCodeItWasSent() throws Exception {
        userCentre(app);
        app.click(R.id.relative_login);
        // The login screen fetches an image code when it opens, so the wait covers both the screen
        // change and the code arriving at the back end.
        assertTrue(app.until(a -> a instanceof LoginActivity && app.backend().lastImageCode() != null, 5_000));
        type(app, R.id.edt_phone, "13800000000");
        type(app, R.id.edt_image_code, app.backend().lastImageCode());
        app.click(R.id.text_send_code);
        String code = smsCode("13800000000");

        type(app, R.id.edt_password, code);
        app.click(R.id.text_login);
        // Logging in with the agreement box unchecked is refused with the agreement toast, before
        // any code is checked.
        assertTrue(ShadowToast.showedToast("请先阅读并同意用户协议和隐私政策"));
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        // The wrong code is chosen so that it always differs from the sent code: 1111 if the sent
        // code is 0000, otherwise 0000.
        type(app, R.id.edt_password, code.equals("0000") ? "1111" : "0000");
        app.click(R.id.text_login);
        assertTrue(app.until(a -> ShadowToast.showedToast("验证码错误"), 5_000));

        type(app, R.id.edt_password, code);
        app.click(R.id.text_login);
        assertTrue(app.until(a -> a instanceof HomeActivity, 5_000));
        // The points label fills in after the home screen shows, so the test waits for it before
        // asserting the name and points.
        app.until(a -> shown(app, R.id.text_intergral).equals("100积分"), 5_000);
        assertEquals("自然读者", shown(app, R.id.text_name));
        assertEquals("100积分", shown(app, R.id.text_intergral));
    }

    @Test
    public void aWeChatUserBindsAPhoneAndIsLoggedInAsItsUser() throws Exception {
        userCentre(app);
        app.click(R.id.relative_login);
        app.until(a -> a instanceof LoginActivity, 5_000);
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        // The social-login button leads to the bind-phone screen. Binding 13900000000 logs in as
        // the user already holding that phone, uid 1002.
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
        // Each screen fetches its own image code, so the wait is for one that differs from
        // `before`. The code is returned so the next screen can wait for a newer one.
        assertTrue(app.until(a -> app.backend().lastImageCode() != null && !app.backend().lastImageCode().equals(before), 5_000));
        type(app, R.id.edt_phone, phone);
        type(app, imageCodeId, app.backend().lastImageCode());
        return app.backend().lastImageCode();
    }

    /** The code the stand-in sent, once the screen has the answer. */
    private String smsCode(String phone) throws InterruptedException {
        // The SMS code is read only after the send-success toast, and the toasts are reset so the
        // next send is detected afresh.
        assertTrue(app.until(a -> ShadowToast.showedToast("发送成功！"), 5_000));
        ShadowToast.reset();
        return app.backend().smsSentTo(phone);
    }

    @Test
    public void aNewPhoneRegistersRetrievesItsPasswordAndChangesIt() throws Exception {
        userCentre(app);
        String phone = "13712345678";
        app.click(R.id.relative_login);
        app.until(a -> a instanceof LoginActivity && app.backend().lastImageCode() != null, 5_000);
        // The login screen's first image code is kept, because the test comes back to this screen
        // and types that code again after registering and retrieving the password.
        String loginImageCode = app.backend().lastImageCode(), shownBefore = loginImageCode;
        app.click(R.id.text_regist);
        shownBefore = phoneAndImageCode(phone, shownBefore, R.id.edt_imageCode);
        app.click(R.id.text_send_code);
        type(app, R.id.edt_code, smsCode(phone));
        type(app, R.id.edt_pwd_first, "Abcdefg1");
        type(app, R.id.edt_pwd_second, "Abcdefg1");
        ((CheckBox) app.current().findViewById(R.id.checkbox)).setChecked(true);
        // A successful registration returns to the login screen with the registration-success
        // toast. The password retrieval below reuses the register screen's ids.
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
        // The retrieved password works for a direct login before the UI login below.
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
        // Giving the registration password as the old one is refused, because retrieval replaced
        // it. With Retrieve2 the change succeeds, the cached user is cleared and the screen
        // returns to login.
        assertTrue(ShadowToast.showedToast("原始密码错误,请输入正确的原始密码！"));
        type(app, R.id.edt_old_pwd, "Retrieve2");
        app.click(R.id.text_change);
        assertTrue(app.until(a -> a instanceof LoginActivity, 5_000));
        assertEquals(null, AppCache.INSTANCE.getUser());
        assertTrue(LoadThroughStandInTest.await(new UserNetModel().login(phone, "Change123")).getSuccess());
    }

    @Test
    public void theProfileTakesAFilteredNicknameSexBirthdayAndAnAvatarOfferedOrFromTheAlbum() throws Exception {
        loggedIn("13800000000", "Test1234");
        userCentre(app);
        app.click(R.id.relative_login);
        assertTrue(app.until(a -> a instanceof UserInfoActivity, 5_000));
        assertEquals("自然读者", shown(app, R.id.text_nickname));
        assertEquals("13800000000", shown(app, R.id.text_phone));
        assertEquals("男", shown(app, R.id.text_sex));

        app.click(R.id.layout_nickname);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.edit_comment) != null, 2_000);
        EditText nickname = app.dialog().findViewById(R.id.edit_comment);
        // The nickname field removes the surrogate-pair character and the signs @ and #, leaving
        // 林海风.
        nickname.setText("林\uD83C\uDF32海@风#");
        assertEquals("林海风", nickname.getText().toString());
        app.click(R.id.text_confirm);
        assertTrue(app.until(a -> shown(app, R.id.text_nickname).equals("林海风"), 5_000));

        app.click(R.id.layout_sex);
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 2_000);
        // Wheel value 1 gives sex 2, shown as 女, as the later assertions show.
        wheels(app.dialog().getWindow().getDecorView()).get(0).setValue(1);
        clickText(app, "确定");
        app.click(R.id.layout_birthday);
        app.until(a -> app.dialog() != null && app.dialog().isShowing(), 2_000);
        List<NumberPicker> date = wheels(app.dialog().getWindow().getDecorView());
        // The wheels are year, month and day, in that order. Month 4 is stored as 04 in
        // 2023-04-22.
        date.get(0).setValue(2023);
        date.get(1).setValue(4);
        date.get(2).setValue(22);
        clickText(app, "确定");
        assertTrue(app.until(a -> "2023-04-22".equals(AppCache.INSTANCE.getUser().getBirthday()), 5_000));
        assertEquals(2, AppCache.INSTANCE.getUser().getSex());
        assertEquals("女", shown(app, R.id.text_sex));
        assertEquals("林海风", AppCache.INSTANCE.getUser().getNickName());

        app.click(R.id.layout_head);
        assertTrue(app.until(a -> a instanceof UserHeaderImgActivity
                && ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount() > 1, 5_000));
        // The icon of adapter item 1 is kept so the test can check that the cached face URL
        // becomes exactly that icon.
        String offered = ((HeadFaceAdapter) ((RecyclerView) app.current().findViewById(R.id.recycler)).getAdapter()).getItem(1).getIcon();
        ((RecyclerView) app.current().findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.until(a -> a instanceof UserInfoActivity && offered.equals(AppCache.INSTANCE.getUser().getFaceUrl()), 5_000));

        // The storage permissions are granted before the album option is tapped, because that
        // option leads to the album request the test waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.image_header);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.layout_file) != null, 2_000);
        app.click(R.id.layout_file);
        // The album request is sent as an intent and never handled. The test writes a 600x600 PNG
        // into the cache directory and returns it through receiveResult as the picked file.
        assertTrue(app.until(a -> !app.sent().isEmpty(), 2_000));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(app.current()).receiveResult(app.sent().get(0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload may take longer than other steps, so this wait allows ten seconds for the
        // face URL to change.
        assertTrue(app.until(a -> AppCache.INSTANCE.getUser().getFaceUrl().contains("/img/face/1001.jpg"), 10_000));
    }

    @Test
    public void theSettingsLogOutAndAnAccountDeletedLogsInNoMore() throws Exception {
        loggedIn("13800000000", "Test1234");
        userCentre(app);
        app.click(R.id.image_setting);
        assertTrue(app.until(a -> a instanceof SettingActivity, 5_000));
        app.click(R.id.text_logout);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.button_confirm) != null, 2_000);
        app.click(R.id.button_confirm);
        // Logging out clears the cached user, and the home screen's name label goes back to the
        // login prompt text.
        assertTrue(app.until(a -> a instanceof HomeActivity && shown(app, R.id.text_name).equals("登录注册"), 5_000));
        assertEquals(null, AppCache.INSTANCE.getUser());

        loggedIn("13900000000", "Abcd1234");
        assertTrue(app.until(a -> shown(app, R.id.text_name).equals("海洋迷"), 5_000));
        app.click(R.id.image_setting);
        app.until(a -> a instanceof SettingActivity, 5_000);
        app.click(R.id.layout_account_security);
        app.until(a -> a instanceof AccountSecurityActivity, 5_000);
        app.click(R.id.relative_logout_account);
        app.until(a -> app.dialog() != null && app.dialog().findViewById(R.id.button_confirm) != null, 2_000);
        app.click(R.id.button_confirm);
        assertTrue(app.until(a -> a instanceof HomeActivity, 5_000));
        assertEquals(null, AppCache.INSTANCE.getUser());
        // After deletion, the same phone and password get the not-registered message from the back
        // end.
        assertEquals("该手机号未注册", LoadThroughStandInTest.await(new UserNetModel().login("13900000000", "Abcd1234")).getMsg());
    }

    /**
     * Collects only visible NumberPickers, depth-first in view order, so indexes follow the
     * dialog's layout from its first wheel on.
     */
    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> found = new ArrayList<>();
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) found.add((NumberPicker) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        return found;
    }
}
