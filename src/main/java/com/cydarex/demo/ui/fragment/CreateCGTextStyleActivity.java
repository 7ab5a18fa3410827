/*
 * Lets the user edit a text style on a live preview and hand it back to the caller. onPostCreate
 * links the four tool icons to four fragments and loads the style bean from the intent, or makes a
 * fresh one when not in long-edit mode. It copies the bean's values into the public fields, then
 * polls until the preview area has a size, after which addTextView builds the styled text view
 * from those fields. Icon clicks call showBack and loadFragment together, so the highlighted icon
 * and the visible fragment stay matched. Save returns the preview view's bean under CG_STYLE,
 * delete returns only a delete flag, and both finish through close.
 */
package com.cydarex.demo.ui.fragment;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgTextStyleBean;
import com.cydarex.demo.ui.activity.BaseActivity;
import com.cydarex.demo.ui.custom.CGTextViewCustom;

import java.io.Serializable;

import org.droidparts.fragment.Fragment;

public class CreateCGTextStyleActivity extends BaseActivity {

    private Button btnSave;
    private Button btnDelete;
    private RelativeLayout rlTextPreview;

    private ImageView ivBack;
    private ImageView ivTextTypeFace;
    private ImageView ivTextColor;
    private ImageView ivTextSize;
    private ImageView ivTextBack;

    private CGTextViewCustom textViewCustom;

    /**
     * Set only in long-edit mode; otherwise it stays null, and that null is what makes
     * onPostCreate build a new bean.
     */
    Serializable serializable;

    CgTextStyleBean cgTextStyleBean;

    private FragmentManager manager;
    private boolean isFromOnLongEdit; // opened by long-press editing of an existing style

    private CGTextTypeFaceFragment cgTextTypeFaceFragment;
    private CGTextColorFragment cgTextColorFragment;
    private CGTextSizeFragment cgTextSizeFragment;
    private CGTextBackFragment cgTextBackFragment;

    /**
     * Result extra key under which save returns the edited bean.
     */
    public static final String CG_STYLE = "CG_STYLE_BEAN";


    /**
     * Style values copied from the bean in onPostCreate and read once by addTextView; the setters
     * below only store a value and do not touch the preview view.
     */
    public int textSize;
    public int textTypeFace;
    public String mainText;
    public String backgroundColor;
    public String textColor;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextTypeFace() {
        return textTypeFace;
    }

    public void setTextTypeFace(int textTypeFace) {
        this.textTypeFace = textTypeFace;
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public CGTextViewCustom getTextViewCustom() {
        return textViewCustom;
    }

    public void setTextViewCustom(CGTextViewCustom textViewCustom) {
        this.textViewCustom = textViewCustom;
    }

    @Override
    public void onPreInject() {
        // The layout is set here so the views exist when onPostCreate looks them up.
        super.setContentView(R.layout.activity_create_cgtext_style);
    }

    @Override
    protected void onPostCreate() {
        // The manager must be set before the four fragments are looked up by id below.
        manager = getFragmentManager();

        btnDelete = (Button) findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);

        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_to_back);
        ivBack.setOnClickListener(this);

        ivTextTypeFace = (ImageView) findViewById(R.id.iv_text_type_face);
        ivTextTypeFace.setOnClickListener(CreateCGTextStyleActivity.this);
        ivTextColor = (ImageView) findViewById(R.id.iv_text_color);
        ivTextColor.setOnClickListener(CreateCGTextStyleActivity.this);
        ivTextSize = (ImageView) findViewById(R.id.iv_text_size);
        ivTextSize.setOnClickListener(CreateCGTextStyleActivity.this);

        ivTextBack = (ImageView) findViewById(R.id.iv_text_back);
        ivTextBack.setOnClickListener(CreateCGTextStyleActivity.this);

        rlTextPreview = (RelativeLayout) findViewById(R.id.rl_text_preview);
        cgTextTypeFaceFragment = (CGTextTypeFaceFragment) manager.findFragmentById(R.id.fm_text_type_face);
        cgTextColorFragment = (CGTextColorFragment) manager.findFragmentById(R.id.fm_text_color);
        cgTextSizeFragment = (CGTextSizeFragment) manager.findFragmentById(R.id.fm_text_size);
        cgTextBackFragment = (CGTextBackFragment) manager.findFragmentById(R.id.fm_text_back);
        PublicUtils.full(this, true);

        // Start on the typeface tool, with its icon highlighted and only its fragment shown.
        showBack(ivTextTypeFace);
        loadFragment(cgTextTypeFaceFragment);
        // A missing extra counts as false, meaning a new style, so the delete button is hidden and
        // no bean is read from the intent.
        isFromOnLongEdit = getIntent().getBooleanExtra("LONG_EDIT", false);

        if (!isFromOnLongEdit) {
            btnDelete.setVisibility(View.GONE);
        } else {
            serializable = getIntent().getSerializableExtra("cgTextStyleBean");
        }
        if (serializable != null) {
            cgTextStyleBean = (CgTextStyleBean) serializable;
        } else {
            // A new style gets this default background color; every other value keeps the bean's
            // own default.
            cgTextStyleBean = new CgTextStyleBean();
            cgTextStyleBean.setBackgroundColor("#fff33434");
        }
        // Copied here because addTextView reads these fields, not the bean.
        textSize = cgTextStyleBean.getTextSize();
        mainText = cgTextStyleBean.getMainText();
        textColor = cgTextStyleBean.getTextColor();
        backgroundColor = cgTextStyleBean.getBackgroundColor();
        textTypeFace = cgTextStyleBean.getTextTypeFace();
        // wait until the preview area has been laid out before adding the text view
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A zero in either side re-schedules this same Runnable 50 ms later, so
                // addTextView runs once, on the first pass that finds a nonzero width and height.
                if (rlTextPreview.getWidth() != 0 && rlTextPreview.getHeight() != 0) {
                    addTextView();
                } else
                    handler.postDelayed(this, 50);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        // Delete sends only the flag; the caller gets no bean back.
        if (v == btnDelete) {
            Intent intent = new Intent();
            intent.putExtra("delete", true); //删除

            setResult(RESULT_OK, intent);
            close();
        } else if (v == ivBack) {
            close();
        } else if (v == btnSave) {
            Intent intent = new Intent();
            intent.putExtra(CG_STYLE, textViewCustom.getCgTextStyleBean());
            intent.putExtra("LONG_EDIT", isFromOnLongEdit);
            intent.putExtra("delete", false);
            setResult(RESULT_OK, intent);
            close();
        } else if (v == ivTextTypeFace) {
            showBack(ivTextTypeFace);
            loadFragment(cgTextTypeFaceFragment);

        } else if (v == ivTextColor) {
            showBack(ivTextColor);
            loadFragment(cgTextColorFragment);
        } else if (v == ivTextSize) {
            showBack(ivTextSize);
            loadFragment(cgTextSizeFragment);
        } else if (v == ivTextBack) {
            showBack(ivTextBack);
            loadFragment(cgTextBackFragment);
        }
    }

    /**
     * Builds the preview text from the current fields, sized to the preview area, and places it
     * 150 px from the left and top edges of rlTextPreview with its exit icon hidden.
     */
    public void addTextView() {

        textViewCustom = new CGTextViewCustom(this, mainText, rlTextPreview.getWidth(), rlTextPreview.getHeight());
        textViewCustom.setSpanTextColor(textColor);
        textViewCustom.setSpanTextBackground(backgroundColor);
        textViewCustom.setSpanSize(textSize);
        textViewCustom.setSpanTypeFace(textTypeFace);

        RelativeLayout.LayoutParams textViewCustomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        textViewCustomLayoutParams.leftMargin = 150;
        textViewCustomLayoutParams.topMargin = 150;
        textViewCustom.setLayoutParams(textViewCustomLayoutParams);
        textViewCustom.bringToFront();
        textViewCustom.hideExitIcon();

        rlTextPreview.addView(textViewCustom);


    }

    /**
     * Hides all four fragments first, then shows the one that matches by identity; a fragment
     * other than these four leaves all of them hidden.
     */
    private void loadFragment(Fragment fragment) {
        setFragmentVisible(false, cgTextTypeFaceFragment, cgTextColorFragment, cgTextSizeFragment, cgTextBackFragment);

        if (fragment == cgTextTypeFaceFragment) {
            setFragmentVisible(true, cgTextTypeFaceFragment);
        } else if (fragment == cgTextColorFragment) {
            setFragmentVisible(true, cgTextColorFragment);
        } else if (fragment == cgTextSizeFragment) {
            setFragmentVisible(true, cgTextSizeFragment);
        } else if (fragment == cgTextBackFragment) {
            setFragmentVisible(true, cgTextBackFragment);
        }
    }

    /**
     * 更改图标显示
     */
    private void showBack(ImageView typeface) {

        // Resets all four icons to their plain image on a transparent background, then gives only
        // the selected icon its alternate image and the orange2 background; a view that is none of
        // the four leaves all of them plain.
        ivTextTypeFace.setImageResource(R.mipmap.cg_text_edit_text_on_l);
        ivTextTypeFace.setBackgroundResource(R.color.transparent);

        ivTextColor.setImageResource(R.mipmap.cg_text_edit_color_on_l);
        ivTextColor.setBackgroundResource(R.color.transparent);

        ivTextSize.setImageResource(R.mipmap.cg_text_edit_size_on_l);
        ivTextSize.setBackgroundResource(R.color.transparent);

        ivTextBack.setImageResource(R.mipmap.cg_text_edit_back_on_l);
        ivTextBack.setBackgroundResource(R.color.transparent);

        if (typeface == ivTextTypeFace) {
            ivTextTypeFace.setImageResource(R.mipmap.cg_text_edit_text_un_l);
            ivTextTypeFace.setBackgroundResource(R.color.orange2);
        } else if (typeface == ivTextColor) {
            ivTextColor.setImageResource(R.mipmap.cg_text_edit_color_un_l);
            ivTextColor.setBackgroundResource(R.color.orange2);
        } else if (typeface == ivTextSize) {
            ivTextSize.setImageResource(R.mipmap.cg_text_edit_size_un_l);
            ivTextSize.setBackgroundResource(R.color.orange2);
        } else if (typeface == ivTextBack) {
            ivTextBack.setImageResource(R.mipmap.cg_text_edit_back_un_l);
            ivTextBack.setBackgroundResource(R.color.orange2);

        }

    }
}
