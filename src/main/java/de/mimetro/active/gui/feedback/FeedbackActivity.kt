/*
 * Shows a feedback screen where the user picks a positive or negative choice, types a message and
 * sends it. onCreate binds the layout's child views by id and fails before showing anything if one
 * is missing. It then sets up the toolbar, the preselected choice from the launching intent, the
 * click handlers, a review-flow request and a description whose two substituted strings are
 * tappable. The send menu item's enabled state follows viewModel.messageFlowState, which
 * onCreateOptionsMenu first sets from the current selection. Sending checks connectivity, then
 * gets an anonymous Firebase user before SubmitFeedbackAction receives the message and the choice.
 */
package de.mimetro.active.gui.feedback

import android.content.ComponentName
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.internal.firebase_auth_api.o1_2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.auth.FirebaseAuth
import com.google.android.play.core.review.ReviewManager
import de.mimetro.active.R
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.AuthResult
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import app.ui.clicks.FeedbackFailureListener
import menuitems.NetworkMonitor
import app.ui3.StringSpanUtils
import ui.binding.ProfileFormBinding
import app.gui.base.AbstractActivity
import app.ui.clicks.ClickHandler
import app.ui.clicks.ClickHandler2
import app.ui.clicks.ConsumerAdapter
import app.ui.clicks.DialPhoneAction
import app.ui.clicks.FeedbackMailAction
import app.ui.clicks.FeedbackSetupCoroutine
import app.ui.clicks.FeedbackViewModel
import app.ui.clicks.SubmitFeedbackAction
import app.ui.clicks.ViewModelFactoryWrapper
import com.google.android.gms.tasks.Task
import x.BubbleResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeedbackActivity : AbstractActivity() {

    /**
     * Assigned once in onCreate after every required child view is found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileFormBinding
    lateinit var reviewManager: ReviewManager
    @JvmField
    var reviewInfo: ReviewInfo? = null

    /**
     * Built on first access, which happens in onCreate after super.onCreate; the provider returns
     * the same FeedbackViewModel instance for this activity's lifecycle owner.
     */
    val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, ViewModelFactoryWrapper(viewModelFactory) {})
            .get(FeedbackViewModel::class.java)
    }

    /**
     * The transition is applied after super.finish so it animates this close, including the close
     * triggered from onOptionsItemSelected.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fragment_open_enter, R.anim.fragment_open_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; this root is both the source of the lookups below and the
        // view given to setContentView.
        val view = layoutInflater.inflate(2131492916, null, false)
        // Id of the child view that is looked up next; reported if it is missing
        var missingId = 2131296399
        // The labelled run lets a failed lookup leave only this block with null. missingId always
        // holds the id of the last lookup tried, so if the third lookup fails, it still reads
        // 2131296520 when the exception is built.
        val inflated: ProfileFormBinding? = run lookup@{
            val avatar = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131296400
            val photo = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@lookup null
            missingId = 2131296520
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131296521
            val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@lookup null
            missingId = 2131296522
            val input = ViewBindings.findChildViewById<TextInputEditText>(view, missingId) ?: return@lookup null
            missingId = 2131296523
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@lookup null
            missingId = 2131296524
            val info = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@lookup null
            missingId = 2131296826
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: return@lookup null
            missingId = 2131296995
            val toolbarView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup null
            // A view of another type here throws ClassCastException rather than taking the
            // missing-view path.
            val toolbar = toolbarView as Toolbar
            val toolbarBinding = o1_2(toolbar, toolbar, 0)
            missingId = 2131297029
            val firstDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup null
            missingId = 2131297030
            val secondDivider = ViewBindings.findChildViewById<View>(view, missingId) ?: return@lookup null
            val root = view as ConstraintLayout
            ProfileFormBinding(
                root, avatar, photo, title, inputLayout, input,
                progressBar, info, scrollView, toolbarBinding, firstDivider, secondDivider
            )
        }
        if (inflated == null) {
            // Thrown before setContentView, so the screen is never shown with a partly bound
            // layout.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = inflated
        setContentView(view)
        // Runs on every onCreate, including when the activity is recreated.
        viewModel.preferencesUseCase.start()

        (binding.authUser.u as Toolbar).title = getString(R.string.learn_more_about_title)
        (binding.authUser.u as Toolbar).setNavigationIcon(
            BubbleResources.DrawableLoader.getDrawable(this, 2131230923)
        )
        (binding.authUser.u as Toolbar).setPadding(0, 0, 20, 0)
        // Makes this toolbar the action bar, so the menu callbacks below and the navigation icon's
        // clicks come through it.
        setSupportActionBar(binding.authUser.u as Toolbar)

        // photo stands for the positive choice and avatar for the negative one. A missing or other
        // extra leaves both unselected, so send starts disabled.
        when (intent.getStringExtra("ARG_SELECTION")) {
            "ARG_POSITIVE" -> binding.photo.isSelected = true
            "ARG_NEGATIVE" -> binding.avatar.isSelected = true
        }
        binding.photo.setOnClickListener(ClickHandler(0, this))
        binding.avatar.setOnClickListener(ClickHandler2(0, this))
        // The block runs only while the activity is at least started and is suspended otherwise.
        lifecycleScope.launchWhenStarted(FeedbackSetupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        PackageUtils.setComponentEnabledState(
            packageManager,
            ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            1
        )
        // Falls back to the activity itself if no application context is available.
        reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
        // Without a Play Store service connection, requestReviewFlow fails the task with a
        // ReviewException, so the same listener below handles both outcomes.
        val task: Task<ReviewInfo> = reviewManager.requestReviewFlow()
        // One complete listener receives both the successful and the failed task.
        val onReviewInfo = ReviewInfoListener(this)
        val executor = TaskExecutors.MAIN_THREAD
        // A task that has already completed, as on the failed path, still dispatches to the
        // listener. The executor runs it on the main thread.
        task.addOnCompleteListener(executor, onReviewInfo)

        val for_me_title: String = getString(R.string.new_confirmation_add_email)
        val for_me_email: String = getString(R.string.status_pending_invitation_text)
        // The two strings are substituted into the template first, then looked up again in the
        // result to place the spans.
        val description: String = String.format(getString(R.string.learn_more_about_complete), for_me_title, for_me_email)
        // With an empty result, no spans are set and the title keeps its layout text.
        if (description.isNotEmpty()) {
            val linkableSpannableString = SpannableString(description)

            val call = DialPhoneAction(this, for_me_title)
            val findAnswerAction = ClickSpan(call)

            val emailAction = FeedbackMailAction(this, for_me_email)
            val emailClickSpan = ClickSpan(emailAction)

            val callTextRange = StringSpanUtils.findRange(description, for_me_title)
            // Each span covers the range findRange reports for its string, so only taps on that
            // part start the call or mail action.
            linkableSpannableString.setSpan(findAnswerAction, callTextRange.first, callTextRange.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val emailTextRange = StringSpanUtils.findRange(description, for_me_email)
            linkableSpannableString.setSpan(emailClickSpan, emailTextRange.first, emailTextRange.last, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (binding.title as TextView).linksClickable = true
            (binding.title as TextView).movementMethod = LinkMovementMethod.getInstance()
            (binding.title as TextView).setText(linkableSpannableString, TextView.BufferType.SPANNABLE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feedback, menu)
        // Null when the menu is null, in which case the collector below changes nothing.
        val sendItem: MenuItem? = menu?.findItem(R.id.item_get_email_title)
        // The collector runs until the lifecycle scope is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.messageFlowState.onEach {
                sendItem?.isEnabled = it
            }.launchIn(this)
        }
        // Sets the flow from the current selection, so the send item is enabled only once photo or
        // avatar is selected.
        viewModel.messageFlowState.value = isSelectionMade()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_get_email_title) {
            // Returns true so the tap is consumed; loading is left unchanged and nothing is sent.
            if (!NetworkMonitor.isConnected(this)) {
                Toast.makeText(this, getString(R.string.error_http_connectivity), Toast.LENGTH_SHORT).show()
                return true
            }
            val model = viewModel
            // The text and the choice are read now, before the asynchronous sign-in, so later
            // edits don't change what is submitted.
            val message = (binding.input as TextInputEditText).text.toString()
            val positive = binding.photo.isSelected
            model.loading.value = true
            val auth = FirebaseAuth.getInstance()
            val user = auth.currentUser
            // Reuses an existing anonymous user, otherwise signs in anonymously
            val signInTask = if (user != null && user.isAnonymous()) {
                val anonymousUser = auth.currentUser as FirebaseUser
                // A reused user is reported as not new.
                Tasks.forResult(AuthResult(anonymousUser, false))
            } else {
                auth.signInAnonymously()
            }
            val onSuccess = SubmitFeedbackAction(model, message, positive)
            val successListener = ConsumerAdapter(onSuccess, 0)
            // Success is delivered on the main thread; the failure listener, added without an
            // executor, also runs on the main thread by Task's default.
            signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
            signInTask.addOnFailureListener(FeedbackFailureListener(model))
        } else {
            // Any other item, including the toolbar's navigation icon, closes the screen with the
            // animation from finish.
            finish()
        }
        return true
    }

    fun isSelectionMade(): Boolean {
        // True when either choice is selected; the two handlers are expected to keep at most one
        // selected.
        return binding.photo.isSelected || binding.avatar.isSelected
    }

    /** Whether a choice is made, under the name the click handler passes it to the view model by. */
    val currentSelection: Boolean
        get() = isSelectionMade()

    companion object

    /**
     * Wraps an arbitrary action; whatever the action returns is ignored.
     */
    class ClickSpan(val action: () -> Any?) : ClickableSpan() {
        override fun onClick(view: View) {
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Applied after super.updateDrawState, which sets link colour and underline, so the
            // text keeps the link colour without the underline.
            ds.isUnderlineText = false
        }

    }
}
