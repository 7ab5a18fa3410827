// Stand-in for iFlytek MSC (com.iflytek.cloud), which no registry serves. The cloud account that
// the parameters name is not used: speech comes from the device's own engine (SpeechSynthesizer).
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
