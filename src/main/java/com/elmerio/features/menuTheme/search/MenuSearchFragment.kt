/*
 * Inflates the menu_search layout and gives its back_button a ClickHandler made with this fragment
 * and the code 2; the fragment keeps no state of its own.
 */
package com.elmerio.features.menuTheme.search

import clicks.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elmerio.R

/** The menu's search screen: its back control returns to the menu. */
class MenuSearchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.menu_search, container, false).also {
            it.findViewById<View>(R.id.back_button).setOnClickListener(ClickHandler(this, 2))
        }
}
