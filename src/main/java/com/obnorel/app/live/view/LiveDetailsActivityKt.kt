/*
 * Event codes sent to getLiveEvent, and status codes compared against intent and topic.
 */
package com.obnorel.app.live.view

const val EVENT_DEFAULT = 0
const val EVENT_LIKE = 1

const val TYPE_LIVE=1
const val TYPE_REPLAY=2
const val TYPE_SUB=0
