/*
 * A bottom sheet with an empty view model. It inflates all_comments_sheet and wraps the root view
 * in a ViewBinding lambda for the base class. setupViews then fills the title from the arguments
 * and gives the close control a ClickHandler.
 */
package com.elmerio.features.store.allComments.subControllers

import clicks.ClickHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel

/** The sheet of all comments: its "arg_title" and a close control. */
class AllCommentsSheetFragment : BaseBottomSheetFragment<ViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        inflater.inflate(R.layout.all_comments_sheet, container, false).let { view -> ViewBinding { view } }

    override fun setupViews() {
        // Without an arg_title the text is set to null, which shows as empty.
        binding!!.root.findViewById<TextView>(R.id.sheet_title).text = arguments?.getString("arg_title")
        binding!!.root.findViewById<TextView>(R.id.close_button).setOnClickListener(ClickHandler(this, 15))
    }
}
