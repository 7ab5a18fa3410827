/*
 * The class is an empty subclass, so it behaves exactly as BaseWebChromeClient does.
 */
package com.obnorel.app.home.client.cms

import com.obnorel.app.home.client.base.BaseWebChromeClient

class CmsWebChromeClient : BaseWebChromeClient() {
}
