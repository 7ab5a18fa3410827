/*
 * Declares an empty singleton object that holds no members or behavior.
 */
package com.obnorel.app.helper

object VersionCheck {
}
