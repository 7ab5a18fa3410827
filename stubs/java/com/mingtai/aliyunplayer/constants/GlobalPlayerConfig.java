// Stand-in for the Aliyun player's demo UI module (com.mingtai.aliyunplayer), which is not
// published: the kind of source the player view plays now (null until one is set).
package com.mingtai.aliyunplayer.constants;

public class GlobalPlayerConfig {
    public static PLAYTYPE mCurrentPlayType;

    public enum PLAYTYPE { URL }
}
