/*
 * Reuses the whole text style editor unchanged under its own activity class.
 */
package com.cydarex.demo.ui.fragment;

public class CreateCgTextStylePortActivity extends CreateCGTextStyleActivity {
}
