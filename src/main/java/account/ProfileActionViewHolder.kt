package account

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import callbacks.VoidAction
import databinding.ItemProfileActionBinding
import java.util.Locale
import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils

class ProfileActionViewHolder(val binding: ItemProfileActionBinding) : RecyclerView.ViewHolder(binding.root) {

    var onAction: VoidAction? = null

    init {
        binding.root.apply {
            layoutParams = ViewUtils.m(LayoutSize.FILL, LayoutSize.WRAP)
            ViewUtils.B(this, ViewUtils.q(12f), ViewUtils.q(16f), ViewUtils.q(12f), 0)
        }

        // The card background and the icon tint below use the same colour resource.
        binding.cardContainer.background = DrawableFactory.f(
            radius = ViewUtils.s(12f, DimensionUnit.DP),
            shapeColor = ViewUtils.d(binding.root, 2131100964)
        )

        binding.iconView.apply {
            background = DrawableFactory.f(
                radius = ViewUtils.s(180f, DimensionUnit.DP),
                shapeColor = AppUtils.l(
                    alpha = 0.8f, startColor = ViewUtils.i()
                )
            )
            setImageTintList(
                ColorStateList.valueOf(
                    ViewUtils.d(
                        this, 2131100964
                    )
                )
            )
        }

        binding.actionView.apply {
            background = DrawableFactory.f(
                radius = ViewUtils.s(8f, DimensionUnit.DP),
                shapeColor = AppUtils.G(
                    alpha = 0.9f, startColor = ViewUtils.i()
                )
            )
            // Title and icon colour are computed the same way, so they always match.
            setTitleColor(AppUtils.l(alpha = 0.8f, startColor = ViewUtils.i()))
            setIconColor(AppUtils.l(alpha = 0.8f, startColor = ViewUtils.i()))

            // Arabic locale gets a different icon; the check runs once, when the holder is
            // created.
            if (Locale.getDefault().language == "ar")
                setIcon(AppUtils.y(60004))
            else
                setIcon(AppUtils.y(60014))

            // onAction is read at tap time, so it can be assigned after construction; while null,
            // taps do nothing.
            setOnClickListener { onAction?.invoke() }
        }
    }
}
