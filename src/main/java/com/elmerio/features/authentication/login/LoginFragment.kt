package com.elmerio.features.authentication.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.productdetails.TabSelectionHandler
import bindings.LoginBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import javax.inject.Inject

/**
 * The login form: a phone tab (tag true) and an email tab (tag false); [TabSelectionHandler]
 * (kind 1) shows the chosen field. Nothing here signs anyone in.
 */
class LoginFragment : BaseFragment<LoginBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    override val viewModel: EmptyViewModel by viewModels()

    /** True while the phone tab is chosen. */
    var phoneMode = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginBinding =
        LoginBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding!!.loginButton.setText(languageWords.blocks.header["login"].orEmpty())
        val tabs = binding!!.tabLayout
        // The listener goes first, so the first tab's selection already sets the form up.
        tabs.addOnTabSelectedListener(TabSelectionHandler(this, tabs, 1))
        tabs.addTab(tabs.newTab().setText(languageWords.pages.customers["mobile"]).setTag(true))
        tabs.addTab(tabs.newTab().setText(languageWords.pages.customers["email"]).setTag(false))
    }
}
