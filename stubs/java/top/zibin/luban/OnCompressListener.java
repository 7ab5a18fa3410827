// Stand-in for Luban (top.zibin.luban) 1.1.x, which no registry serves: the result of compressing
// one image, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
