/*
 * Request codes for permission and camera or album result callbacks.
 */
package com.obnorel.app.utils

/**权限请求码*/
const val PERMISSION_FILE = 10000
const val PERMISSION_CAMERA = 10001
/**启动相机意图请求码*/
const val REQUEST_CODE_TAKE_PICTURE = 100
const val REQUEST_CODE_ALBUM = 200
