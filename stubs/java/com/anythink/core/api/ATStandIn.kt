// Stand-in for the TopOn ad SDK (com.anythink): the switch that tests use; no ad network is contacted.
package com.anythink.core.api

import android.os.Handler
import android.os.Looper

/**
 * Every ad format answers "no fill" unless a test sets [fill]; with it, loads succeed and a shown
 * ad runs its show, reward and close callbacks. Callbacks arrive on the main thread, posted.
 */
object ATStandIn {
    @JvmField
    var fill = false

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(action: Runnable) {
        handler.post(action)
    }

    @JvmStatic
    fun noFill(placementId: String?) = AdError("4001", "No fill for placement $placementId")
}
