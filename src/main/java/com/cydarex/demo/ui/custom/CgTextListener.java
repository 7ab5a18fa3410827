package com.cydarex.demo.ui.custom;

/**
 * Description:<p> 字幕与图片的总接口<p/>
 */
public interface CgTextListener {
    /*
    * 点击编辑
    * */
    void clickEdit(CGTextViewCustom textViewCustom);
    /*
    * 点击删除
    * */
    void clickClose(CGTextViewCustom textViewCustom);

    /*
    * 点击中间
    * */
    void clickMiddle(CGTextViewCustom textViewCustom);

    /*
    * 滑动
    * */
    void slip(CGTextViewCustom textViewCustom);

    /*
    * 双击
    * */
    void doubleClick(CGTextViewCustom textViewCustom);

    /**
     * 点击取消的时候
     */
    void clickCancel(CGTextViewCustom textViewCustom);


}
