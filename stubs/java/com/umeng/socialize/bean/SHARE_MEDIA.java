// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the platforms to sign in
// with or share to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, SINA, QQ }
