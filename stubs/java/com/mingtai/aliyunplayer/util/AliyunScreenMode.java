// Stand-in for the Aliyun player's demo UI module (com.mingtai.aliyunplayer), which is not
// published: the player view in its place (Small) or filling the screen (Full).
package com.mingtai.aliyunplayer.util;

public enum AliyunScreenMode { Small, Full }
