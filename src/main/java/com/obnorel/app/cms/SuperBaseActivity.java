/*
 * Base activity that builds each screen from a subclass layout and adds left-edge swipe-back.
 * onCreate sets the layout, binds optional title-bar views, passes the launch Intent to
 * getIntentData, and then enables edge tracking. The title helpers do nothing when the layout has
 * no public_title view. A click on a view with id rl_btn_back finishes the screen.
 */
package com.obnorel.app.cms;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.app.R;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/** activity 基类，继承自 {@link me.imid.swipebacklayout.lib.app.SwipeBackActivity} */
public abstract class SuperBaseActivity extends SwipeBackActivity
    implements View.OnClickListener {

  protected LinearLayout mTitleRootView;
  protected RelativeLayout backBtn;
  protected Intent mIntent;
  protected TextView mTitle;
  private ImageView ivBtnBack;
  private RelativeLayout rlTitle;

  /**
   * Passed to setContentView once in onCreate, before any view lookup, so it must contain every id
   * initView expects.
   */
  protected abstract int getResLayoutId();

  /**
   * Placeholder default that subclasses may override.
   */
  protected String getmTitle() {
    return "标题";
  }
    private SwipeBackLayout mSwipeBackLayout;
    private static final String APP_CACHE_DIRNAME = "/webcache";

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getResLayoutId());

    // Views are bound before getIntentData runs, so overrides can fill them from extras.
    initView();
    mIntent = getIntent();
    if (mIntent != null) {
      getIntentData(mIntent);
    }

      mSwipeBackLayout = getSwipeBackLayout();
      mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

  }

  /**
   * Empty hook; it receives the launch Intent only when getIntent returned non-null.
   */
  protected void getIntentData(Intent intent) {
  }

  protected void initView() {
    //顶部标题栏
    mTitleRootView = (LinearLayout) findViewById(R.id.public_title);
    // Child views are looked up only when the title root exists; otherwise they stay null.
    if (mTitleRootView != null) {
      backBtn = (RelativeLayout) findViewById(R.id.rl_btn_back);
      mTitle = (TextView) findViewById(R.id.tvTitle);
      ivBtnBack = (ImageView) findViewById(R.id.iv_btn_back);
      rlTitle = (RelativeLayout) findViewById(R.id.rl_titleBar);
    }
  }

  public void setTitle(String title) {
    // A null or empty title is ignored, and the previous text stays.
    if (mTitle != null && !TextUtils.isEmpty(title)) {
          Log.i("xxx", "Activity中的Title : " + title);
      mTitle.setText(title);
    }
  }

  public void isShowTitle(boolean isShow) {
    int visibility = isShow ? View.VISIBLE : View.GONE;
    // Assumes that a layout with the title root also has all four children, or the calls below
    // throw NullPointerException.
    if (mTitleRootView != null) {
      backBtn.setVisibility(visibility);
      mTitle.setVisibility(visibility);
      ivBtnBack.setVisibility(visibility);
      rlTitle.setVisibility(visibility);
      mTitleRootView.setVisibility(visibility);
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.rl_btn_back) {
      finish();
    }
  }
}
