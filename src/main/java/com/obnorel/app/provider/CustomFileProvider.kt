/*
 * Subclasses FileProvider with no overrides, giving a distinct provider class for registration.
 */
package com.obnorel.app.provider

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider() {
}
