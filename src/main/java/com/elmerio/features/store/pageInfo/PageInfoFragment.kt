package com.elmerio.features.store.pageInfo

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/** A store information page, the "page_id" argument; its comments open from it. */
class PageInfoFragment : BaseFragment<ViewBinding, EmptyViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    override val viewModel: EmptyViewModel by viewModels()

    fun pageId(): Int = arguments?.getInt("page_id") ?: 0
}
