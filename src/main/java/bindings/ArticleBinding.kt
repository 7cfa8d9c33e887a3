/*
 * Holds an article card's root, its card container and its shapeable image. bind finds the two
 * children once, after inflate has created the view and, if asked, added it to the parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/article_card.xml. */
class ArticleBinding private constructor(
    private val rootView: View,
    val cardContainer: View,
    val ivArticleImage: ShapeableImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ArticleBinding {
            val view = inflater.inflate(R.layout.article_card, parent, false)
            // Passing parent to the inflater without attaching lets it give the view layout params
            // of the parent's type, and addView then keeps them. With a null parent nothing is
            // added.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ArticleBinding(
            view, view.requireViewById(R.id.cardContainer), view.requireViewById(R.id.ivArticleImage)
        )
    }
}
