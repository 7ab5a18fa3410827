// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: the player's
// scale modes and listener types.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    /**
     * Only the fit mode exists here; the SDK also has SCALE_ASPECT_FILL and SCALE_TO_FILL.
     */
    enum ScaleMode { SCALE_ASPECT_FIT }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }
}
