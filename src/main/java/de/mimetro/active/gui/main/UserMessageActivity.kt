/*
 * Shows one message, passed in the launching intent under "aum", either as HTML text or as a web
 * page, above a close button and a link button. onCreate binds the views and the click listener,
 * then finishes at once if the intent carries no message. Type "DIALOG" picks the text form and
 * "WEB" the web form, both through showMessage; any other type leaves the content empty. The link
 * button opens linkBtnUrl in another app or, when it is empty, closes the screen. When the message
 * hides its close button, Back needs two presses within two seconds and then finishes the
 * activities of the task that share this one's affinity.
 */
package de.mimetro.active.gui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import de.mimetro.active.R
import timber.log.Timber
import app.usermessage.AppUserMessage

class UserMessageActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set by the first Back press while the close button is hidden, and cleared two seconds later.
     */
    private var backPressedOnce = false

    /**
     * Assigned in onCreate from the intent before showMessage runs.
     */
    lateinit var appUserMessage: AppUserMessage

    lateinit var positiveButton: Button
    lateinit var negativeButton: Button

    lateinit var progressBar: ProgressBar
    lateinit var userMessageContent: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_user_message)

        positiveButton = findViewById(R.id.um_positive_btn)
        negativeButton = findViewById(R.id.um_negative_btn)

        progressBar = findViewById(R.id.progressBar)
        userMessageContent = findViewById(R.id.um_content_frame)

        positiveButton.setOnClickListener(this)
        negativeButton.setOnClickListener(this)

        // Null when the intent has no extra under this key.
        val appUserMessage: AppUserMessage? = intent.getParcelableExtra("aum")

        if (appUserMessage == null) {
            finish()
        } else {
            this.appUserMessage = appUserMessage

            when (appUserMessage.type) {
                "DIALOG" -> {
                    showMessage(false)
                }

                "WEB" -> {
                    showMessage(true)
                }

                else -> {}
            }
        }
    }

    /**
     * Needs appUserMessage to be set. Each call adds a new view to the content frame, and the
     * button texts are set in both forms.
     */
    fun showMessage(isWeb: Boolean) {
        title = appUserMessage.title

        if (isWeb) {
            val webView = WebView(this)
            webView.settings.setJavaScriptEnabled(true)

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Progress runs from 0 to 100: at 45 the bar is visible, and at 100 it is
                    // hidden and takes no layout space.
                    progressBar.progress = newProgress
                    if (newProgress < 100) {
                        progressBar.visibility = View.VISIBLE
                    } else {
                        progressBar.visibility = View.GONE
                    }
                }
            }

            webView.webViewClient = WebErrorClient()

            userMessageContent.addView(webView)
            webView.loadUrl(this.appUserMessage.url)
        } else {
            val textView = TextView(this)
            // These padding values are in pixels, not density-independent units.
            textView.setPadding(10, 10, 10, 10)
            textView.text = Html.fromHtml(this.appUserMessage.message)
            // Lets the links inside the rendered HTML be tapped.
            textView.movementMethod = LinkMovementMethod.getInstance()

            userMessageContent.addView(textView)
        }

        if (!this.appUserMessage.closeBtnVisible) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            negativeButton.visibility = View.INVISIBLE
        }


        negativeButton.text = this.appUserMessage.closeBtnTitle
        positiveButton.text = this.appUserMessage.linkBtnTitle
    }

    override fun onClick(view: View) {
        if (view.id == negativeButton.id) {
            finish()

        } else if (view.id == positiveButton.id) {
            // An empty link URL makes the link button behave like the close button.
            if (appUserMessage.linkBtnUrl.isEmpty()) {
                finish()
            } else {
                val uri = Uri.parse(appUserMessage.linkBtnUrl)
                val openLinkIntent = Intent(Intent.ACTION_VIEW, uri)
                // If no app can handle the URI, the error is only logged and the screen stays
                // open; after a successful start this activity also stays open.
                try {
                    startActivity(openLinkIntent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "No activity found to open %s", uri)
                }
            }
        }
    }

    override fun onBackPressed() {

        if (appUserMessage.closeBtnVisible) {
            super.onBackPressed()
            finish()
        } else {
            if (backPressedOnce) {
                // A second press within the two-second window finishes this activity and those
                // below it that share its affinity.
                finishAffinity()
            } else {
                backPressedOnce = true
                Toast.makeText(
                    this,
                    getString(R.string.press_again_to_exit),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // Handler() uses the current thread's looper, here the main one; once 2000 ms have
                // passed, the flag resets and the next press counts as a first press again.
                Handler().postDelayed({ backPressedOnce = false }, 2000)
            }
        }
    }

    /**
     * Logs the failing URL, the error code and the description reported through this four-argument
     * overload.
     */
    class WebErrorClient : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            Timber.e("Error loading %s; Error code: %s \n %s", failingUrl, errorCode, description)
        }
    }

    companion object

}
