/*
 * Groups the values a share action needs (text, icon bitmap, ids and URLs) in public fields that
 * callers set directly; tag starts at 0.
 */
package com.obnorel.app.umeng.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {
    public String articleTitle;//文章标题

    public String articleDesc;//文章描述

    public Bitmap bitmap;//分享图标

    public int articleType;//稿件类型

    public String imageUrl;//首页（发现页）显示的活动图片,url

    public String postUrl;//web分享对应的url

    public String articleID;//稿件在旧系统中的ID

    public String url;//点击分享后跳转的url

    public int tag=0;
}
