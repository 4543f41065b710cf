/*
 * Base for screens that share a top toolbar and a one-button error dialog. Subclasses call
 * configToolBar after setting a layout that holds the toolbar and title views.
 */
package com.veldara.nomasxt.presentation.general

import android.content.DialogInterface
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.veldara.nomasxt.R

open class BaseActivity : AppCompatActivity() {

    private var toolbarTop: Toolbar? = null

    /**
     * Every menu item, home/up included, finishes the activity. A subclass with real menu actions
     * must override this.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    protected fun configToolBar(title: String) {
        // The toolbar may be missing from the layout, but tv_toolbar_title must exist, or setText
        // throws.
        toolbarTop = findViewById(R.id.toolbar_top)
        findViewById<TextView>(R.id.tv_toolbar_title).setText(title)
        toolbarTop?.let {
            setSupportActionBar(it)
        }
    }

    /**
     * The error dialog of GenericMethodsView for the screens that keep it plain: its one button
     * only closes it.
     */
    open fun showError(errorTitle: String, errorMessage: String) {
        AlertDialog.Builder(this).let {
            it.setTitle(errorTitle)
            it.setMessage(errorMessage)
            it.setPositiveButton(R.string.positive_answer) { _: DialogInterface, _: Int -> }
            it.show()
        }
    }
}
