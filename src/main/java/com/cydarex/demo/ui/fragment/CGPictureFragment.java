/*
 * Lets the user place overlay graphics on the live view's layouts: bundled shapes, album pictures,
 * and editable caption templates drawn over a styled background. onPostActivityCreated builds the
 * popups, one CgData per caption template via initData, and a single list whose rows are the three
 * shapes followed by the nine templates; a row tap dispatches by CgPictureBean type to
 * addPictureCG or addStikerTextView. Caption stickers report touches back through the
 * StickerTextView listener methods here, while picture marks report through named bus events; both
 * then move views between the activity's temp and view layouts and call drawCGBylayout or
 * refreshPublish. Text edits go through one shared full-screen popup whose EditTexts are rebuilt
 * by onStickerEdit and written back on save.
 */
package com.cydarex.demo.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydarex.clientsdk.utils.PublicUtils;
import com.cydarex.demo.R;
import com.cydarex.demo.bean.CgData;
import com.cydarex.demo.bean.CgPictureBean;
import com.cydarex.demo.bean.CgStyleParms;
import com.cydarex.demo.bean.FileLoaderBean;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.eventbus.CydarexEvent;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;
import com.cydarex.demo.ui.adapter.CgPicListAdapter;
import com.cydarex.demo.ui.common.CommonPop;
import com.cydarex.demo.ui.common.LoadFilePop;
import com.cydarex.demo.ui.common.OnClickListenerPup;
import com.cydarex.demo.ui.common.OnFileLoaderClickListener;
import com.cydarex.demo.ui.custom.CGPicMarkView;
import com.cydarex.demo.ui.custom.StickerTextView;
import com.cydarex.demo.utils.RnToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.droidparts.annotation.bus.ReceiveEvents;

/**
 * Acts as the touch listener for every sticker it creates, so each StickerTextView added here
 * calls back into the onSticker and onDoubleClick methods below.
 */
public class CGPictureFragment extends BaseFragment implements StickerTextView.OnStickerTextTouchListener {

    private Button btnAddPic;
    private LinearLayout llRoot;
    private ListView lvPicList;
    private CgPicListAdapter cgPicListAdapter;
    /**
     * Rows backing the list; the first resPic.length entries are RESID shapes and the rest
     * EDIT_ABLE_CG_PICTURE templates, in the same order as cgDataList, which the row click handler
     * depends on.
     */
    private List<CgPictureBean> cgPicData = new ArrayList<CgPictureBean>();//存储资源ID数据源
    int[] resPic = {R.mipmap.cg_pic_rect, R.mipmap.cg_pic_circle, R.mipmap.cg_pic_arrows};//本地素材资源ID
    private LiveActivity activity;

    private CGPicMarkView cgPicMarkView;//本地图片水印控件
    private CommonPop deletePup;//双击图片时弹框删除

    private LoadFilePop selectPup;

    /**
     * Type tags stored on CgPictureBean and switched on in the row click handler; PHONE_PICTURE
     * beans carry a file path instead of a resource id.
     */
    public static final int RESID = 1;//标记本地资源图片
    public static final int PHONE_PICTURE = 2;//标记相册图片
    public static final int EDIT_ABLE_CG_PICTURE = 3;

    /**
     * Shared edit popup created once in initPupwindows; rl_pup_root holds the editCgback image
     * plus the EditTexts added for the sticker being edited.
     */
    private PopupWindow popupWindow;
    private ImageView editCgback;
    /**
     * Most recent sticker created, edited, deleted or cancelled; the popup's save button writes
     * into whichever sticker this holds at that moment.
     */
    private StickerTextView stickerTextView;
    private Random random;
    private int windowWidth;
    private int windowHeight;
    /**
     * Random offsets handed to the next sticker's setBackgroundBitmap; both start at 0, so the
     * first sticker gets no offset.
     */
    float offset1 = 0.0f, offset2 = 0.0f;
    boolean isLiveScreenOrientation;

    List<EditText> editTexts = new ArrayList<EditText>();
    private RelativeLayout rl_pup_root;
    private final static int TEXT_HORIZONTAL = 0;//X方向编辑框 水平方向
    private final static int TEXT_VERTICAL = 1;//竖直方向编辑框

    /**
     * Divisors turning a text box's height (horizontal) or width (vertical) in pixels into a font
     * size, so the text stays smaller than its box.
     */
    private float TEXT_SCALE = 1.5f;//水平方向字号缩放比例
    private float TEXT_VERTICAL_SCALE = 1.1f;//竖直方向字号缩放比例

    List<StickerTextView> stickerTextViewList = new ArrayList<StickerTextView>();
    private CommonPop cancelPup;//水印取消弹框

    /**
     * Caption template backgrounds; index i pairs with case i of the setup switch and with
     * cgDataList entry i.
     */
    final int[] cgPicRes = {R.mipmap.cg_style_1, R.mipmap.cg_style_2,
            R.mipmap.cg_style_3, R.mipmap.cg_style_4,
            R.mipmap.cg_style_5, R.mipmap.cg_style_6,
            R.mipmap.cg_style_8, R.mipmap.cg_style_9,
            R.mipmap.cg_style_10
    };

    /**
     * Each position is {left, top, right, bottom} insets as fractions of the scaled background, so
     * a box spans p[0]*w to (1-p[2])*w and p[1]*h to (1-p[3])*h; e.g. titlePosition_1 on a
     * 1000x200 background spans x 94 to 785 and y 45 to 88.
     */
    final float[] titlePosition_1 = {0.09411765f, 0.22439024f, 0.21529412f, 0.5609756f};
    final float[] contentOnePosition_1 = {0.22352941f, 0.51707315f, 0.2482353f, 0.32682925f};

    final float[] titlePosition_2 = {0.07128099f, 0.12871288f, 0.72830576f, 0.5891089f};
    final float[] contentOnePosition_2 = {0.07128099f, 0.5148515f, 0.15392561f, 0.15346535f};


    final float[] titlePosition_3 = {0.24f, 0.10091743f, 0.26f, 0.08486239f};


    final float[] titlePosition_4 = {0.039855074f, 0.21461187f, 0.5804348f, 0.5022831f};
    final float[] contentOnePosition_4 = {0.039855074f, 0.53881276f, 0.2f, 0.21004567f};


    final float[] titlePosition_5 = {0.12910798f, 0.19417475f, 0.7089202f, 0.44660193f};

    final float[] contentOnePosition_5 = {0.35289514f, 0.27184466f, 0.1400626f, 0.41747573f};
    final float[] contentTwoPosition_5 = {0.12910798f, 0.63106793f, 0.1400626f, 0.14563107f};


    final float[] titlePosition_6 = {0.13771518f, 0.16058394f, 0.773083f, 0.5985401f};
    final float[] contentOnePosition_6 = {0.13771518f, 0.40145984f, 0.3035994f, 0.20437956f};


    final float[] titlePosition_7 = {0.18412162f, 0.29090908f, 0.08783784f, 0.5f};
    final float[] contentOnePosition_7 = {0.18412162f, 0.57272726f, 0.08783784f, 0.25454545f};


    final float[] titlePosition_8 = {0.13816926f, 0.20618556f, 0.79447323f, 0.41237113f};
    final float[] contentOnePosition_8 = {0.23488773f, 0.20618556f, 0.14680484f, 0.41237113f};


    final float[] titlePosition_9 = {0.1261034f, 0.2990654f, 0.1374527f, 0.2990654f};


    /**
     * One CgData per template, filled in cgPicRes order by initData; list rows map to it by
     * subtracting resPic.length.
     */
    List<CgData> cgDataList = new ArrayList<CgData>();


    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_cgpicture, container);
        btnAddPic = (Button) view.findViewById(R.id.btn_add_cg_from_album);
        // The album button and the root layout both route to onClick, where only the album button
        // has a case.
        btnAddPic.setOnClickListener(this);
        llRoot = (LinearLayout) view.findViewById(R.id.ll_cg_picture_root);
        llRoot.setOnClickListener(this);
        lvPicList = (ListView) view.findViewById(R.id.lv_cg_pic_list);
        return view;
    }


    @Override
    protected void onPostActivityCreated() {
        super.onPostActivityCreated();
        // The cast requires the host to be LiveActivity; every method here reaches the overlay
        // layouts and refreshPublish through it.
        activity = (LiveActivity) getActivity();
        cgPicListAdapter = new CgPicListAdapter(getActivity());

        random = new Random();


        // Get screen width and height.
        Pair<Integer, Integer> pairSize = PublicUtils.getNoVirtualSize(activity);
        // Stored sizes bound resizeBitmap for caption backgrounds and give the horizontal
        // centering offset for popup EditTexts.
        windowWidth = pairSize.first;
        windowHeight = pairSize.second;

        // These popups must exist before any sticker or picture event calls showAtLocation on
        // them; the album picker is built lazily instead.
        initPupwindows();
        initCancelPup();
        initDeletePup();

        /*-----编辑cg-----*/
        for (int i = 0; i < cgPicRes.length; i++) {
            CgData cgData = new CgData();

            switch (i) {
                case 0:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_1, contentOnePosition_1, null, null, cgPicRes[i]);
                    // Index 1 is the second box (contentOnePosition), which exists because
                    // initData received two non-null positions.
                    cgData.getCgStyleParmsList().get(1).setTextColor(0xFF000000);
                    break;
                case 1:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_2, contentOnePosition_2, null, null, cgPicRes[i]);
                    cgData.getCgStyleParmsList().get(0).setTextColor(0xFF000000);
                    break;
                case 2:
                    cgData.setEditNub(1);
                    // Vertical templates size text from box width and skip single-line mode.
                    cgData.setOrientation(TEXT_VERTICAL);
                    initData(cgData, titlePosition_3, null, null, null, cgPicRes[i]);
                    break;
                case 3:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_4, contentOnePosition_4, null, null, cgPicRes[i]);
                    cgData.getCgStyleParmsList().get(1).setTextColor(0xFF000000);
                    break;
                case 4:
                    cgData.setEditNub(3);
                    initData(cgData, titlePosition_5, contentOnePosition_5, contentTwoPosition_5, null, cgPicRes[i]);
                    break;
                case 5:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_6, contentOnePosition_6, null, null, cgPicRes[i]);
                    cgData.getCgStyleParmsList().get(0).setTextColor(0xFF000000);
                    break;
                case 6:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_7, contentOnePosition_7, null, null, cgPicRes[i]);
                    cgData.getCgStyleParmsList().get(1).setTextColor(0xFF000000);
                    break;
                case 7:
                    cgData.setEditNub(2);
                    initData(cgData, titlePosition_8, contentOnePosition_8, null, null, cgPicRes[i]);
                    break;
                case 8:
                    cgData.setEditNub(1);
                    initData(cgData, titlePosition_9, null, null, null, cgPicRes[i]);
                    break;
                default:
                    cgData.setEditNub(1);
                    initData(cgData, titlePosition_1, null, null, null, cgPicRes[i]);
                    break;
            }

        }
        lvPicList.setAdapter(cgPicListAdapter);

        // Shapes first, then templates, giving rows 0..2 and 3..11.
        for (int i = 0; i < resPic.length; i++) {
            CgPictureBean cgPictureBean = new CgPictureBean();
            cgPictureBean.setType(RESID);
            cgPictureBean.setResId(resPic[i]);
            cgPicData.add(cgPictureBean);
        }

        for (int i = 0; i < cgPicRes.length; i++) {
            CgPictureBean cgPictureBean = new CgPictureBean();
            cgPictureBean.setType(EDIT_ABLE_CG_PICTURE);
            cgPictureBean.setResId(cgPicRes[i]);
            cgPicData.add(cgPictureBean);
        }
        cgPicListAdapter.refreshData(cgPicData);
        lvPicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CgPictureBean cgPictureBean = cgPicData.get(position);
                int type = cgPictureBean.getType();
                switch (type) {
                    case RESID:
                        addPictureCG(cgPictureBean, false);
                        // addPictureCG has just replaced cgPicMarkView, so the message carries the
                        // newly added view.
                        EventHelper.sendMessage("STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING", cgPicMarkView);

                        break;
                    case PHONE_PICTURE:
                        //相册中原图比例不变
                        addPictureCG(cgPictureBean, true);
                        EventHelper.sendMessage("STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING", cgPicMarkView);
                        break;
                    case EDIT_ABLE_CG_PICTURE:
                        // Row position minus the shape count picks the template, e.g. row 5
                        // becomes cgDataList index 2, the vertical template.
                        addStikerTextView(cgDataList.get(position - resPic.length));
                        EventHelper.sendMessage("STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING", stickerTextView);
                        break;
                    default:
                        break;
                }
                activity.refreshPublish();
            }
        });
    }

    /**
     * 添加本地图片CG
     */
    private void addPictureCG(CgPictureBean cgPictureBean, boolean isEqualScale) {
        // The new view replaces cgPicMarkView, which callers then broadcast; isEqualScale is
        // passed straight to CGPicMarkView.
        cgPicMarkView = new CGPicMarkView(activity, cgPictureBean, isEqualScale);
        // Fixed 500x500 pixel box placed left of and above screen center with random jitter; on a
        // 1920x1080 screen leftMargin is 960-400-(0..99), i.e. 461..560, and topMargin 241..340,
        // so repeated adds do not stack exactly.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(500, 500);
        Random random = new Random();
        lp.leftMargin = PublicUtils.getWindowWidth(activity).widthPixels / 2 - 400 - random.nextInt(100);
        lp.topMargin = PublicUtils.getWindowWidth(activity).heightPixels / 2 - 200 - random.nextInt(100);
        cgPicMarkView.setLayoutParams(lp);
        cgPicMarkView.bringToFront();
        // Added to the temp layout; cancel handlers later move views from the view layout back to
        // this one.
        activity.getRlCgTempLayout().addView(cgPicMarkView);
        activity.refreshPublish();
    }

    /**
     * 添加CG文字图片
     */
    public void addStikerTextView(CgData cgData) {

        // Refuses silently once 20 stickers are tracked; stickerTextViewList shrinks only through
        // onStickerDelete and a confirmed double-click delete.
        if (stickerTextViewList.size() >= 20) {
            return;
        }
        // The new sticker becomes stickerTextView, so the alpha message and later edits target it.
        stickerTextView = new StickerTextView(activity);
        stickerTextView.setCgData(cgData);
        stickerTextView.setOnStickerTextTouchListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        int imageRes = cgData.getHighPic();
        // Background is decoded from the raw resource with opts, then scaled to fit the window
        // divided by 1.6 for vertical and 1.3 for horizontal templates, smaller than the 1.5 and
        // 1.0 used by the edit popup.
        Bitmap srcBitmap = BitmapFactory.decodeStream(getResources().openRawResource(imageRes), null, opts);
        int orientation = cgData.getOrientation();
        if (orientation == TEXT_VERTICAL) {
            srcBitmap = resizeBitmap(srcBitmap, windowWidth, windowHeight, 1.6f);

        } else {
            srcBitmap = resizeBitmap(srcBitmap, windowWidth, windowHeight, 1.3f);
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        // Uses offsets drawn on the previous call; the new ones drawn below go to the next
        // sticker.
        stickerTextView.setBackgroundBitmap(srcBitmap, offset1, offset2);
        // nextInt(60) is 0..59 and even values are negated, so offset1 falls in -58..59 (42
        // becomes -42, 17 stays 17); offset2 likewise spans -98..99.
        offset1 = random.nextInt(60);
        offset1 = offset1 % 2 == 0 ? offset1 * (-1) : offset1;
        offset2 = random.nextInt(100);
        offset2 = offset2 % 2 == 0 ? offset2 * (-1) : offset2;

        int nubSize = cgData.getEditNub();
        List<CgStyleParms> cgStyleParmsList = cgData.getCgStyleParmsList();

        // One TextView per text box, index 0..editNub-1, so editNub must not exceed the style list
        // size or get throws.
        for (int i = 0; i <= nubSize - 1; i++) {
            CgStyleParms cgStyleParms = cgStyleParmsList.get(i);
            TextView editText = new TextView(activity);

            if (cgData.getOrientation() == TEXT_HORIZONTAL) {
                editText.setSingleLine();
            }
            editText.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            //设置显示界面
            editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Transparent background so only the text shows over the sticker bitmap.
            editText.setBackgroundColor(Color.parseColor("#00000000"));
            editText.setTextColor(cgStyleParms.getTextColor());
            editText.setText("CG字幕");

            //设置字幕大小
            float[] textPosition = cgStyleParms.getTextPosition();
            if (orientation == TEXT_VERTICAL) {
                // Font size in pixels is the box extent divided by the scale; e.g. a horizontal
                // box covering 0.2147 of a 200 px tall background gives 200*0.2147/1.5, about 28.6
                // px.
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * (1 - textPosition[2] - textPosition[0]) / TEXT_VERTICAL_SCALE);
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * (1 - textPosition[3] - textPosition[1]) / TEXT_SCALE);
            }
            // Box corners in bitmap pixels: left and top from p[0] and p[1], right and bottom from
            // 1-p[2] and 1-p[3]; the word limit comes from the style.
            stickerTextView.addTextDraw(editText, textPosition[0] * width, textPosition[1] * height, (1 - textPosition[2]) * width, (1 - textPosition[3]) * height, true, cgStyleParms.getWordsLimit());
        }

        stickerTextView.bringToFront();
        activity.getRlCgTempLayout().addView(stickerTextView, lp);
        // Tracked here for the 20-sticker cap.
        stickerTextViewList.add(stickerTextView);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cg_from_album:
                // Picker built on first use and reused; the isShowing check keeps it from being
                // shown twice.
                if (selectPup == null) {
                    initSelectPicPup();
                }
                if (!selectPup.isShowing()) {
                    selectPup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Turns up to four position arrays into CgStyleParms in argument order, skipping nulls, so a
     * null in the middle would shift later boxes down one index. Appends the CgData to cgDataList,
     * so call order fixes each template's list index.
     */
    private void initData(CgData cgData, float[] position_1, float[] position_2, float[] position_3, float[] position_4, int imageRes) {
        List<CgStyleParms> cgStyleParmsList = new ArrayList<CgStyleParms>();

        if (position_1 != null) {
            CgStyleParms cgStyleParms = new CgStyleParms();
            cgStyleParms.setTextPosition(position_1);
            cgStyleParmsList.add(cgStyleParms);
        }

        if (position_2 != null) {
            CgStyleParms cgStyleParms = new CgStyleParms();
            cgStyleParms.setTextPosition(position_2);
            cgStyleParmsList.add(cgStyleParms);
        }

        if (position_3 != null) {
            CgStyleParms cgStyleParms = new CgStyleParms();
            cgStyleParms.setTextPosition(position_3);
            cgStyleParmsList.add(cgStyleParms);
        }

        if (position_4 != null) {
            CgStyleParms cgStyleParms = new CgStyleParms();
            cgStyleParms.setTextPosition(position_4);
            cgStyleParmsList.add(cgStyleParms);
        }
        Log.d("nub_size------------->", "" + cgStyleParmsList.size());
        cgData.setCgStyleParmsList(cgStyleParmsList);
        cgData.setHighPic(imageRes);
        cgDataList.add(cgData);
    }

    @Override
    public void onStickerEdit(StickerTextView stickerTextView) {

        // Remembered so the save button writes back to the sticker that asked to be edited.
        this.stickerTextView = stickerTextView;
        CgData cgData = stickerTextView.getCgData();
        int orientation = cgData.getOrientation();
        int imageRes = cgData.getHighPic();
        // Scaled by 1.5 (vertical) or 1.0 (horizontal), larger than on the sticker, so the same
        // fractional positions give bigger editing boxes.
        Bitmap srcBitmap = BitmapFactory.decodeStream(getResources().openRawResource(imageRes), null, opts);

        if (orientation == TEXT_VERTICAL) {
            srcBitmap = resizeBitmap(srcBitmap, windowWidth, windowHeight, 1.5f);

        } else {
            srcBitmap = resizeBitmap(srcBitmap, windowWidth, windowHeight, 1.0f);
        }
        editCgback.setImageBitmap(srcBitmap);
        int height = srcBitmap.getHeight();
        int width = srcBitmap.getWidth();
        int nubSize = cgData.getEditNub();
        List<CgStyleParms> cgStyleParmsList = cgData.getCgStyleParmsList();


        // Fields from the previous edit are removed from the popup before new ones are added, so
        // boxes do not pile up across edits.
        if (editTexts != null) {
            for (int i = 0; i < editTexts.size(); i++) {
                rl_pup_root.removeView(editTexts.get(i));
            }
            editTexts.clear();
        }

        for (int i = 0; i < nubSize; i++) {

            CgStyleParms cgStyleParms = cgStyleParmsList.get(i);

            EditText editText = new EditText(activity);
            editTexts.add(editText);
            float[] textPosition = cgStyleParms.getTextPosition();

            if (orientation == TEXT_HORIZONTAL) {
                editText.setSingleLine();
            }
            editText.setGravity(Gravity.TOP);
            // Height and width are the box extents between the insets, truncated to int.
            editText.setHeight((int) (height * (1 - textPosition[3] - textPosition[1])));
            editText.setWidth((int) (width * (1 - textPosition[2] - textPosition[0])));
            // Adds half the free horizontal space, (windowWidth-width)/2 with integer division, to
            // line the field up with a horizontally centered background; Y gets no such offset.
            // E.g. width 1477 in a 1920 window adds 221 px.
            editText.setTranslationX(textPosition[0] * width + ((windowWidth - width) / 2));
            editText.setTranslationY(textPosition[1] * height);


            int textColor = cgStyleParms.getTextColor();
            // Black text gets the black-text background drawable; white and every other color
            // share cg_exit_back.
            switch (textColor) {
                case 0xFFFFFFFF:
                    editText.setBackgroundResource(R.drawable.cg_exit_back);
                    break;
                case 0xFF000000:
                    editText.setBackgroundResource(R.drawable.cg_exit_back_black);
                    break;
                default:
                    editText.setBackgroundResource(R.drawable.cg_exit_back);
                    break;
            }

            //设置字体大小
            if (orientation == TEXT_VERTICAL) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * (1 - textPosition[2] - textPosition[0]) / TEXT_VERTICAL_SCALE);
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * (1 - textPosition[3] - textPosition[1]) / TEXT_SCALE);
            }

            // Pre-filled with the style's current text, which the save button later passes back
            // through setText(editTexts).
            editText.setText(cgStyleParms.getCgText());
            editText.setTextColor(cgStyleParms.getTextColor());

            rl_pup_root.addView(editText);
            popupWindow.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * 初始化水印编辑pop
     */
    private void initPupwindows() {
        // Builds the shared edit popup once; onStickerEdit fills it and shows it.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_process, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_save);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        rl_pup_root = (RelativeLayout) view.findViewById(R.id.rl_pup_root);

        editCgback = (ImageView) view.findViewById(R.id.iv_image_view);
        // Full-screen and focusable so the EditTexts can take keyboard input; outside touches do
        // not dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // POP_BACK is an instance field initializer, so it is already set when this runs from
        // onPostActivityCreated even though it is declared below.
        popupWindow.setBackgroundDrawable(new ColorDrawable(POP_BACK));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The btn_save button copies every field's text into the current stickerTextView,
                // then closes; the iv_cancel image closes without copying.
                stickerTextView.setText(editTexts);
                popupWindow.dismiss();
            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
    }

    /**
     * ARGB background for the edit popup: black with 0xDC alpha, so the live view shows faintly
     * through.
     */
    private int POP_BACK = 0xDC000000;


    @Override
    public void onStickerDelete(StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
        // Removed from both layouts since the sticker may sit in either, and dropped from the list
        // to free a slot under the cap.
        activity.getRlCgViewLayout().removeView(stickerTextView);
        activity.getRlCgTempLayout().removeView(stickerTextView);
        stickerTextViewList.remove(stickerTextView);
        activity.refreshPublish();
    }

    @Override
    public void onStickerCancel(final StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
        // Moves the sticker back from the view layout to the temp layout, redraws the view layout
        // without it, then resets its movement.
        activity.getRlCgViewLayout().removeView(stickerTextView);
        activity.getRlCgTempLayout().addView(stickerTextView);
        activity.drawCGBylayout(activity.getRlCgViewLayout());
        stickerTextView.recoverMove();
    }

    @Override
    public void onStickerSlip(final StickerTextView stickerTextView) {
        // The shared cancelPup listener is replaced on every call, capturing this sticker, so
        // confirm acts on the last sticker that triggered it; confirm does what onStickerCancel
        // does.
        cancelPup.setOnClickListenerPup(new OnClickListenerPup() {
            @Override
            public void onSureClick() {
                activity.getRlCgViewLayout().removeView(stickerTextView);
                activity.getRlCgTempLayout().addView(stickerTextView);
                activity.drawCGBylayout(activity.getRlCgViewLayout());
                stickerTextView.recoverMove();

            }

            @Override
            public void onCancelClick() {
                cancelPup.dismiss();
            }

        });
        if (!cancelPup.isShowing()) {
            cancelPup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
        }
    }


    @Override
    public void onDoubleClick(final StickerTextView stickerTextView) {
        // Same shared-listener pattern as onStickerSlip using deletePup; confirming removes the
        // sticker from the view layout and the list and redraws that layout.
        deletePup.setOnClickListenerPup(new OnClickListenerPup() {

            @Override
            public void onSureClick() {
                activity.getRlCgViewLayout().removeView(stickerTextView);
                stickerTextViewList.remove(stickerTextView);
                activity.drawCGBylayout(activity.getRlCgViewLayout());
            }

            @Override
            public void onCancelClick() {
                deletePup.dismiss();
            }
        });
        if (!deletePup.isShowing()) {
            deletePup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    @ReceiveEvents(name = "PRESS_DELETE_PICTURE")
    private void onDeletePic(String name, Object o) {
        // Bus handler; the payload must be a CydarexEvent wrapping a CGPicMarkView, or the casts
        // throw ClassCastException.
        CydarexEvent cydarexEvent = (CydarexEvent) o;
        CGPicMarkView picMarkView = (CGPicMarkView) cydarexEvent.getObj();
        // Removed from both layouts like onStickerDelete; picture marks have no tracking list or
        // cap.
        activity.getRlCgViewLayout().removeView(picMarkView);
        activity.getRlCgTempLayout().removeView(picMarkView);
        activity.refreshPublish();
    }

    @ReceiveEvents(name = "PRESS_CANCEL_PICTURE")
    private void onCancelPic(String name, Object o) {
        CydarexEvent cydarexEvent = (CydarexEvent) o;
        // Picture-mark counterpart of onStickerCancel; the view is also stored in cgPicMarkView.
        cgPicMarkView = (CGPicMarkView) cydarexEvent.getObj();
        activity.getRlCgViewLayout().removeView(cgPicMarkView);
        activity.getRlCgTempLayout().addView(cgPicMarkView);
        activity.drawCGBylayout(activity.getRlCgViewLayout());
        cgPicMarkView.recoverMove();
    }

    @ReceiveEvents(name = "CANCEL_PUBLISH_PUB_PIC")
    private void onSlipPic(String name, Object o) {
        CydarexEvent cydarexEvent = (CydarexEvent) o;
        cgPicMarkView = (CGPicMarkView) cydarexEvent.getObj();
        // Picture-mark counterpart of onStickerSlip; the listener reads the cgPicMarkView field at
        // click time, so another picture event before confirm changes which view moves.
        cancelPup.setOnClickListenerPup(new OnClickListenerPup() {
            @Override
            public void onSureClick() {
                activity.getRlCgViewLayout().removeView(cgPicMarkView);
                activity.getRlCgTempLayout().addView(cgPicMarkView);
                activity.drawCGBylayout(activity.getRlCgViewLayout());
                cgPicMarkView.recoverMove();
            }

            @Override
            public void onCancelClick() {
                cancelPup.dismiss();
            }

        });
        if (!cancelPup.isShowing()) {
            cancelPup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    @ReceiveEvents(name = "DOUBLE_CLICK_PIC")
    private void onDoubleClick(String name, Object o) {
        CydarexEvent cydarexEvent = (CydarexEvent) o;
        cgPicMarkView = (CGPicMarkView) cydarexEvent.getObj();
        // Confirming removes the mark from the view layout only and redraws it, again reading
        // cgPicMarkView at click time.
        deletePup.setOnClickListenerPup(new OnClickListenerPup() {

            @Override
            public void onSureClick() {
                activity.getRlCgViewLayout().removeView(cgPicMarkView);
                activity.drawCGBylayout(activity.getRlCgViewLayout());
            }

            @Override
            public void onCancelClick() {
                deletePup.dismiss();
            }
        });
        if (!deletePup.isShowing()) {
            deletePup.showAtLocation(activity.getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 取消弹框初始化
     */
    private void initCancelPup() {
        // Confirm dialog shared by sticker and picture slip events; its listener is set per event.
        cancelPup = new CommonPop(activity);
        cancelPup.setTvMsg(getString(R.string.cg_cancel_pup));
        cancelPup.setTvSure(getString(R.string.cg_cancel_pup_sure));
        cancelPup.setTvCancel(getString(R.string.cg_cancel_pup_cancel));
    }

    /**
     * 删除弹框初始化
     */
    private void initDeletePup() {
        deletePup = new CommonPop(activity);
        deletePup.setTvMsg(getString(R.string.cg_delete_pup_msg));
        deletePup.setTvSure(getString(R.string.cg_delete_pup_sure));
        deletePup.setTvCancel(getString(R.string.cg_delete_pup_cancel));
    }

    /**
     * 初始化选择图片弹框
     */
    private void initSelectPicPup() {
        // A chosen path becomes a PHONE_PICTURE bean added with equal scale; a missing file only
        // shows a toast; the picker closes either way.
        selectPup = new LoadFilePop(activity);
        selectPup.setOnFileLoaderClickListener(new OnFileLoaderClickListener() {
            @Override
            public void onItemClick(FileLoaderBean fileLoaderBean) {
                CgPictureBean cgPictureBean = new CgPictureBean();
                String path = fileLoaderBean.getPath();
                File file = new File(path);
                if (!file.exists()) {
                    RnToast.showToast(getActivity(), getString(R.string.readFileError));
                } else {
                    cgPictureBean.setPath(path);
                    cgPictureBean.setType(PHONE_PICTURE);
                    addPictureCG(cgPictureBean, true);
                    EventHelper.sendMessage("STICKER_TEXT_VIEW_SHOW_ALPHA_SETTING", cgPicMarkView);
                }

                selectPup.dismiss();
            }
        });
    }

    /**
     * Last factor computed by resizeBitmap, overwritten on each call.
     */
    float originalScale;
    /**
     * Decode options passed to both BitmapFactory.decodeStream calls.
     */
    BitmapFactory.Options opts;


    /**
     * 重置bitmap大小：按宽高等比缩放至适应窗口后，再除以scaleTime。
     */
    public Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight, float scaleTime) {
        // Returns null for null input; otherwise one uniform factor fits the bitmap inside
        // newWidth x newHeight, then is divided by scaleTime. E.g. 800x200 into 1920x1080 with
        // 1.3: min(2.4, 5.4)=2.4, divided by 1.3 is about 1.846, giving about 1477x369.
        Bitmap resizedBitmap = null;
        if (bitmap != null) {
            int origWidth = bitmap.getWidth();
            int origHeigth = bitmap.getHeight();
            Matrix matrix = new Matrix();
            originalScale = Math.min((float) newWidth / origWidth, (float) newHeight / origHeigth);
            originalScale = originalScale / scaleTime;
            matrix.setScale(originalScale, originalScale);
            // Filter false means no bilinear filtering is applied while scaling.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, origWidth, origHeigth, matrix, false);
        }
        return resizedBitmap;
    }


}
