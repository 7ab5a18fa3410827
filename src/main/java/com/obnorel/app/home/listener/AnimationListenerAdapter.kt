/*
 * Every AnimationListener callback is a no-op, so open subclasses override only the callbacks they
 * need.
 */
package com.obnorel.app.home.listener

import android.view.animation.Animation

open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
