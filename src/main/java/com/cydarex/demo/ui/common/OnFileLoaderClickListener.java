/*
 * Callback that LoadFilePop invokes with the image file entry picked.
 */
package com.cydarex.demo.ui.common;

import com.cydarex.demo.bean.FileLoaderBean;

public interface OnFileLoaderClickListener {
    void onItemClick(FileLoaderBean bean);
}
