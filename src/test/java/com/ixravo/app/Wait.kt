package com.ixravo.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock moving with real time, until [cond] holds; fails after 20 s. */
fun waitFor(what: String = "a condition", cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
