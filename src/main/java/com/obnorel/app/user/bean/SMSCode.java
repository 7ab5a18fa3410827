package com.obnorel.app.user.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to an SMS code request.
 */
public class SMSCode extends BaseBean {
}
