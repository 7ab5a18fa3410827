/*
 * Reuses LiveActivity unchanged under its own class, which LiveUrlActivity starts for portrait.
 */
package com.cydarex.demo.ui.activity;

public class PortraitLiveActivity extends LiveActivity {

}
