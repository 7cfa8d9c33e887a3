/*
 * Finds the article card's gradient overlay, text, rounded image and author row once, by id, and
 * holds them with the root for callers.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/article.xml. */
class ArticleBinding private constructor(
    private val rootView: View,
    val viewGradient: View,
    val tv1: TextView,
    val ivArticleImage: ShapeableImageView,
    val tvAuthorName: ElmerioTextWithIconView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ArticleBinding {
            // Inflated without attaching so the returned view is the layout root even when attach
            // is true; parent, if any, supplies the layout params.
            val view = inflater.inflate(R.layout.article, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ArticleBinding(
            view, view.requireViewById(R.id.viewGradient), view.requireViewById(R.id.tv1), view.requireViewById(R.id.ivArticleImage), view.requireViewById(R.id.tvAuthorName)
        )
    }
}
