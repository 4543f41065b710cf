/*
 * BackendRule starts the server before the test and stops it after. The test points the alert
 * image at a file on that server, launches the app, and prints a text outline of the views on
 * screen, in the order of the layout tree.
 */
package com.veldara.nomasxt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.veldara.nomasxt.presentation.AppDelegate
import com.veldara.nomasxt.presentation.app
import com.veldara.nomasxt.presentation.launchApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`): starts the app as Android does,
 * under Robolectric, against the backend stand-in on this machine, and prints what the screen
 * shows once the splash time has passed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        (app as AppDelegate).alertImageUrl = backend.server.url + "files/alert.png"
        println(describe(launchApp()))
    }

    private fun describe(activity: Activity) = buildString {
        appendLine("Activity: ${activity.javaClass.name}")
        activity.findViewById<TextView>(R.id.tv_toolbar_title)?.let { appendLine("Toolbar: ${it.text}") }
        fun walk(view: View) {
            // A hidden view and all its children are skipped. The toolbar title was already
            // printed above, so it is not printed again here.
            if (!view.isShown || view.id == R.id.tv_toolbar_title) return
            // Branch order matters: EditText and CompoundButton are TextViews, so they are tested
            // before TextView. Spinner is a ViewGroup, so it is tested before the ViewGroup
            // branch, which walks into children.
            when (view) {
                is EditText -> appendLine("Field: ${view.text} (${view.hint ?: ""})")
                is CompoundButton -> appendLine("[${if (view.isChecked) "x" else " "}] ${view.text}")
                is TextView -> if (view.text.isNotBlank()) appendLine("Text: ${view.text}")
                is Spinner -> appendLine("Choice: ${(view.selectedView as? TextView)?.text ?: ""}")
                is ViewGroup -> (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
        }
        walk(activity.window.decorView)
        // Only the most recent dialog is printed, and only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            appendLine("Dialog:")
            walk(it.window!!.decorView)
        }
    }
}
