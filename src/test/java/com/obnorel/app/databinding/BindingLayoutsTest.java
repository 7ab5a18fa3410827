/*
 * Inflates every data-binding layout the app's generated mapper knows and checks each binding's
 * class and its view fields. R.layout is walked by reflection, and the mapper filters it down to
 * binding layouts. bindingName predicts the class each layout should produce.
 */
package com.obnorel.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnorel.app.DataBinderMapperImpl;
import com.obnorel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    /**
     * Every layout the app's mapper knows inflates through DataBindingUtil into its BindingImpl,
     * with each view and included binding of the binding found: a root tag, id or view type that
     * does not match the BindingImpl fails here.
     */
    @Test
    public void everyMapperLayoutBindsAllItsViews() throws Exception {
        // A started AppCompatActivity gives an inflater with the theme that AppCompat views need.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int checked = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // The mapper answers 0 for a layout it has no binding for, so plain layouts are
            // skipped; the key wraps the field name in "layout/" and "_0".
            if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
                continue;
            }
            // A parent is passed for its layout params, but attach is false, so the root is not
            // added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null),
                    new FrameLayout(activity), false);
            assertNotNull(name, binding);
            assertEquals(name, bindingName(name) + "Impl", binding.getClass().getSimpleName());
            // getFields sees only public fields; the final instance ones hold the bound views and
            // included bindings, so a null among them means a view was not found.
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            checked++;
        }
        // Pins how many layouts were checked, so adding or removing a binding layout changes this
        // count.
        assertEquals(80, checked);
    }

    /**
     * Capitalises each underscore-separated part and appends "Binding", so "activity_main" gives
     * "ActivityMainBinding"; an empty part, as from a doubled underscore, would throw on
     * charAt(0).
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
