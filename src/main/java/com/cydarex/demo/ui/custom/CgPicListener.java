package com.cydarex.demo.ui.custom;

/**
 * Description:<p>贴纸的总接口<p/>
 */
public interface CgPicListener {
    //点击编辑
    void clickEdit(CGTextViewCustom customImage);

    //点击关闭
    void clickClose(CGTextViewCustom customImage);



}
