package com.obnorel.app.app.event

/**
 * 标注的 Activity / Fragment 在基类中注册和注销 EventBus
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
