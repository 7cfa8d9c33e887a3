/*
 * Inflates the page_info layout. setupViews labels the comments button from the comments block of
 * languageWords and gives it a ClickHandler made with this fragment. pageId reads the page from
 * the arguments.
 */
package com.elmerio.features.store.pageInfo

import clicks.ClickHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/** A store information page, the "page_id" argument; its comments open from it. */
class PageInfoFragment : BaseFragment<ViewBinding, EmptyViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Returns 0 when there are no arguments or no page_id key, since Bundle.getInt defaults to 0.
     */
    fun pageId(): Int = arguments?.getInt("page_id") ?: 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflater.inflate(R.layout.page_info, container, false).let { view -> ViewBinding { view } }

    override fun setupViews() {
        binding!!.root.findViewById<TextView>(R.id.comments_button).apply {
            // A missing "title" entry in the map gives null, and the button's text then shows as
            // empty.
            text = languageWords.blocks.comments["title"]
            setOnClickListener(ClickHandler(this@PageInfoFragment, 18))
        }
    }
}
