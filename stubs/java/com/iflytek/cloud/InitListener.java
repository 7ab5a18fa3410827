// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry serves: the synthesizer's start
// result, 0 for success.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
