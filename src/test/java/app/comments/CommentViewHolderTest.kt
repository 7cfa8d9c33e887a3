/*
 * Binds a comment row against a local store server and checks what it displays and which taps get
 * through. Like and report clicks made before tokens are saved add no events, while the same
 * clicks after saveTokens and a rebind do. The report handler calls the repository on the server
 * and records the report count it returns. A final bind with a bare comment and the other boolean
 * flag hides the rating, order badge, report button and like view.
 */
package app.comments

import actions.ActionCallback
import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.elmerio.di.AppGraph
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import databinding.ItemCommentBinding
import datastore.UserDataStore
import kotlinx.coroutines.runBlocking
import network.StoreApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class CommentViewHolderTest {

    @Test
    fun aRowShowsTheCommentAndOnlyASignedInUserLikesOrReportsIt() = StoreApiServer().start().use { server ->
        val graph = AppGraph.of(RuntimeEnvironment.getApplication())
        graph.get(StoreApi::class.java).baseUrl = server.url()
        val viewModel = graph.viewModelFactory.create(AllCommentsViewModel::class.java)
        val words = LanguageWords().apply {
            blocks.comments["has_order"] = "Ordered"
            pages.rating["helpful"] = "Helpful"
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = ItemCommentBinding.inflate(LayoutInflater.from(activity), null, false)
        // The gate answers with AppUtils.isLogin(); the test shows it starts out signed out,
        // because the first like and report clicks add nothing, and becomes signed in after
        // saveTokens.
        val holder = CommentViewHolder(binding, ActionCallback { AppUtils.isLogin() })
        val events = mutableListOf<String>()
        holder.onLikeClick = { events += "like ${it?.id}" }
        // runBlocking finishes the report call inside the click, so its count is in events before
        // the assertion; data!! throws if the response has no data.
        holder.onReportClick = { events += "reports " + runBlocking { viewModel.commentsRepository.reportComment(it.id) }.data!!["reports"] }
        holder.onImageClick = { events += "image $it" }
        // Two replies are supplied, but only the first, "Thanks", is expected in tvReplyContent.
        val comment = Comment(501, "Sara", "Fits well", 5, true, 4, true, listOf(Comment.Reply("Thanks"), Comment.Reply("Again")), listOf("c501.png"))

        activity.setContentView(binding.root)
        holder.bind(comment, false, words, true)
        // Runs the work that bind queued on the paused main looper, so the views read next hold
        // their bound values.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Sara", "Ordered", "Thanks", "Helpful (5) ", "\uf206"),
            listOf(binding.tvName.text, binding.tvBuy.title, binding.tvReplyContent.text, binding.tvLikeComment.title, binding.tvLikeComment.icon).map { it.toString() })
        assertTrue(binding.ratingStar.isVisible && binding.tvBuy.isVisible)
        assertEquals(5f, binding.ratingStar.rating)
        // Tapping the first attached image records index 0, which becomes the first entry in
        // events.
        binding.rvAttachedImages.getChildAt(0).performClick()

        binding.tvLikeComment.performClick()
        binding.btnReport.performClick()
        graph.get(UserDataStore::class.java).saveTokens("token", "refresh")
        // Rebinding after the tokens are saved is followed by like and report clicks that now
        // produce "like 501" and "reports 1".
        holder.bind(comment, false, words, true)
        binding.tvLikeComment.performClick()
        binding.btnReport.performClick()
        assertEquals(listOf("image 0", "like 501", "reports 1"), events)

        holder.bind(Comment(502, hasOrder = false), true, words, true)
        // Comment 502 sets only hasOrder = false and is bound with the second argument true; every
        // one of these four views is expected to be hidden.
        assertFalse(binding.ratingStar.isVisible || binding.tvBuy.isVisible || binding.btnReport.isVisible || binding.tvLikeComment.isVisible)
    }
}
