package com.obnorel.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.obnorel.app.app.AppCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

/** Steps a user takes on the app's screens, shared by the job tests. */
public final class JobSteps {
    private JobSteps() {
    }

    /** The first shown view of this type under the root that meets the condition, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> condition) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && condition.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, condition);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the tab with this title (without the host's missing scroll animation). */
    public static void tab(SlidingTabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTitleView(i).getText().toString().equals(title)) tabs.setCurrentTab(i, false);
        }
    }

    /** On the login screen: the image code, the SMS code the stand-in sent, agreement, login. */
    public static void login(AppStart app, String phone) throws InterruptedException {
        Activity login = app.current();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        app.until(a -> app.backend().lastImageCode() != null, 5_000);
        ((EditText) login.findViewById(R.id.edt_image_code)).setText(app.backend().lastImageCode());
        app.click(login.findViewById(R.id.text_send_code));
        app.until(a -> app.backend().smsSentTo(phone) != null, 5_000);
        ((EditText) login.findViewById(R.id.edt_password)).setText(app.backend().smsSentTo(phone));
        app.click(login.findViewById(R.id.text_login));
        app.until(a -> AppCache.INSTANCE.getUser() != null, 5_000); // the app keeps the user it logged in
    }

    /** The stand-in's data file. */
    public static JsonObject data() {
        return JsonParser.parseReader(new InputStreamReader(JobSteps.class.getResourceAsStream("/com/obnorel/backend/backend-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The element of the data's array whose field has this value. */
    public static JsonObject item(JsonArray array, String field, Object value) {
        for (int i = 0; i < array.size(); i++) {
            JsonObject o = array.get(i).getAsJsonObject();
            if (o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        throw new AssertionError(field + "=" + value + " not in the data");
    }
}
