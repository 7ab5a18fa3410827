package com.obnorel.dependencies.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatioImageViewsTest {

    private static int heightAt200(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 200, view.getMeasuredHeight());
        return view.getMeasuredHeight();
    }

    @Test
    public void theImagesTakeTheGivenRatioAndANewOneAfterLayout() {
        SelfadaptionImageView adapting = new SelfadaptionImageView(RuntimeEnvironment.getApplication(), null, 2f);
        assertEquals(100, heightAt200(adapting));
        adapting.setRatio(4f);
        assertEquals(50, heightAt200(adapting));

        CustomFourCornerRoundImageView rounded = new CustomFourCornerRoundImageView(RuntimeEnvironment.getApplication(), null);
        rounded.setRatio(2f);
        assertEquals(100, heightAt200(rounded));
        rounded.setRatio(4f);
        assertEquals(50, heightAt200(rounded));
    }
}
