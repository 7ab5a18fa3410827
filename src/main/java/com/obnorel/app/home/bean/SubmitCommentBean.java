package com.obnorel.app.home.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to a submitted comment or like.
 */
public class SubmitCommentBean extends BaseBean {
}
