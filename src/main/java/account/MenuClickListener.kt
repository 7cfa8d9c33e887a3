/*
 * Maps a click to the holder's callbacks by type code: 0 or any unlisted code picks loyalty, 1 or
 * 3 picks wallet, and 2 logs out.
 */
package account

import android.view.View

class MenuClickListener(private val holder: MenuViewHolder, private val type: Int) : View.OnClickListener {

    /**
     * The callbacks are read on each click, so a null one makes the click do nothing.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                holder.onMenuSelect?.invoke("loyalty")
            }

            1 -> {
                holder.onMenuSelect?.invoke("wallet")
            }

            2 -> {
                holder.onLogout?.invoke()
            }

            3 -> {
                holder.onMenuSelect?.invoke("wallet")
            }

            else -> {
                holder.onMenuSelect?.invoke("loyalty")
            }

        }
    }
}
