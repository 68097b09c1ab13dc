// Stand-in for the Longan utility library (com.dylanc.longan): intents, extras, arguments, toasts and the keyboard.
package com.dylanc.longan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Thin wrappers over Android calls: extras and arguments go through bundleOf, toasts are short,
 * and a non-Activity context starts the activity in a new task.
 */
inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java).putExtras(bundleOf(*pairs))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Reads the intent extra [name]; a missing extra is an error.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.safeIntentExtras(name: String) = ReadOnlyProperty<Activity, T> { activity, _ ->
    (activity.intent.extras?.get(name) ?: throw IllegalArgumentException("Intent extra $name is missing")) as T
}

fun <T : Fragment> T.withArguments(vararg pairs: Pair<String, Any?>): T = apply {
    arguments = bundleOf(*pairs)
}

fun Context.toast(text: CharSequence?) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun Context.toast(@StringRes id: Int) = Toast.makeText(this, id, Toast.LENGTH_SHORT).show()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
