/*
 * Shows a bottom sheet that explains one loyalty point type, built entirely in bindData from the
 * serialized point and title fragment arguments plus injected localized words. Localized labels, a
 * steps-or-conditions list in LoyaltyStepsAdapter, a table with one row per branch and an action
 * button are filled from the point's fields. Tapping a branch address stores that branch's
 * coordinates in the latLng field and requests both location permissions. The permission callback
 * then reads and clears that field to drop a map marker, so the field links the click handler to
 * the callback.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import app.loyalty.LoyaltyStepsAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bindings.HowToEarnPointsSheetBinding
import colors.ColorHelper
import com.google.android.gms.maps.model.LatLng
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import datastore.CurrencyDataStore
import javax.inject.Inject
import maps.MapController
import utils.AppUtils
import utils.ClickableSpanUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils

@AndroidEntryPoint
class HowToEarnPointsSheetFragment :
    BaseBottomSheetFragment<HowToEarnPointsSheetBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var currencyDataStore: CurrencyDataStore
    /**
     * Held as a nullable field, so the permission callback reaches it with a safe call and skips
     * the marker when it is null.
     */
    private var mapController: MapController? = MapController(this)

    /**
     * Evaluated lazily on first use in bindData; the "point" argument must be present, since
     * casting a null result to the non-null Point type throws.
     */
    private val point by lazy { arguments?.getSerializable("point") as LoyaltyProgram.Point }
    /**
     * Falls back to an empty title when the argument is missing.
     */
    private val title by lazy { arguments?.getString("title") ?: "" }
    override val viewModel: EmptyViewModel by viewModels()
    /**
     * Holds the coordinates of the last tapped branch until the permission result arrives; the
     * click handler writes it and the callback reads it and clears it.
     */
    var latLng: LatLng? = null
    private val adapter = LoyaltyStepsAdapter()

    /**
     * Both coarse and fine location are requested together, and the callback needs every one of
     * them granted.
     */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        if (permissions.all { result[it] == true }) {
            // Returns from the callback without a marker when no branch coordinates were stored.
            val latitude = latLng?.latitude ?: return@registerForActivityResult
            val longitude = latLng?.longitude ?: return@registerForActivityResult
            mapController?.addMarker(latitude, longitude)
            // Cleared after use so a later permission result does not reuse an old branch's
            // position.
            latLng = null
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData() {
        setupBottomSheet()
        binding?.run {
            tvStart.text = languageWords.pages.loyaltyProgram["start"]
            tvEncourage.text = languageWords.pages.loyaltyProgram["encourage"]
            tvBranches.text = languageWords.pages.loyaltyProgram["pos_branches"]
            tvPosDesc.text = languageWords.pages.loyaltyProgram["pos_desc"]
            btnClose.setOnClickListener {
                dismiss()
            }
            rvSteps.adapter = adapter
            // Keeps up to five offscreen step views cached instead of rebinding them while
            // scrolling.
            rvSteps.setItemViewCacheSize(5)
            rvSteps.setHasFixedSize(true)
            titleView.setTitle(
                ClickableSpanUtils.buildTitle(
                    titleView,
                    point,
                    title,
                    languageWords
                )
            )
            titleView.setBackground(
                DrawableFactory.roundRect(
                    fillColor = ViewUtils.getColor(titleView, R.color.app_color_progress_bg),
                    cornerRadius = ViewUtils.applyDimension(4f, DimensionUnit.DP)
                )
            )
            // The instructions section is hidden when the point has no steps, even if it has
            // conditions.
            layoutInstructions.isGone =
                point.steps.isNullOrEmpty()
            // The branch section and the table below are both hidden when branches are null or
            // empty.
            layoutBranches.isGone =
                point.branches.isNullOrEmpty()
            binding?.tableBranches?.run {
                isGone = point.branches.isNullOrEmpty()
                point.branches?.let { branches ->
                    branches.forEach { branch ->
                        // create a new row
                        val row = TableRow(binding?.tableBranches?.context).apply {
                            layoutParams = TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT
                            )
                            gravity = Gravity.CENTER
                        }

                        // name column
                        branch.name?.let {
                            val tvName = TextView(binding?.tableBranches?.context).apply {
                                // Width 0 with weight 1 makes the name and address cells split the
                                // row's free width equally after the divider takes its share.
                                layoutParams =
                                    TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                                maxLines = 2
                                ellipsize = TextUtils.TruncateAt.END
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                gravity = Gravity.CENTER
                                setPadding(
                                    ViewUtils.dpToPx(12f),
                                    ViewUtils.dpToPx(8f),
                                    ViewUtils.dpToPx(12f),
                                    ViewUtils.dpToPx(8f)
                                )
                                setTextColor(ColorHelper.getColor(requireContext(), R.color.black))
                                textSize = 14f
                                ClickableSpanUtils.setTypeface(this, FontTypeface.NORMAL)
                            }
                            tvName.text = it
                            row.addView(tvName)
                        }
                        // divider between the columns
                        row.addView(
                            DrawableFactory.createDivider(
                                binding?.tableBranches?.context ?: requireContext()
                            )
                        )
                        // Create new TextView for second column
                        branch.address?.let {
                            // set lat lng
                            val latLng = LatLng(
                                branch.location?.lat ?: 0.0,
                                branch.location?.lon ?: 0.0
                            )
                            val tvAddress = ElmerioTextView(
                                binding?.tableBranches?.context ?: requireContext(),
                                null
                            ).apply {
                                // A generated id gives each dynamically created address view its
                                // own id inside the table.
                                id = View.generateViewId()
                                layoutParams =
                                    TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                                maxLines = 2
                                textSize = 14f
                                ellipsize = TextUtils.TruncateAt.END
                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                gravity = Gravity.CENTER
                                setTextColor(ViewUtils.getColor(this, R.color.black))
                                ClickableSpanUtils.setTypeface(this, FontTypeface.MEDIUM)
                                setPadding(
                                    ViewUtils.dpToPx(12f),
                                    ViewUtils.dpToPx(8f),
                                    ViewUtils.dpToPx(12f),
                                    ViewUtils.dpToPx(8f)
                                )
                                // The start drawable is an icon drawn from the given icon code in
                                // black at 14dp, spaced from the text by the padding set below.
                                ClickableSpanUtils.setDrawableStart(
                                    this,
                                    AppUtils.iconDrawable(
                                        context,
                                        0xef0a,
                                        ColorHelper.getColor(requireContext(), R.color.black),
                                        ViewUtils.applyDimension(14f, DimensionUnit.DP)
                                    )
                                )
                                compoundDrawablePadding = ViewUtils.scaledDp(this, 8f).toInt()
                            }
                            tvAddress.text = it
                            ClickableSpanUtils.setContentDescription(tvAddress, it)
                            tvAddress.setOnClickListener {
                                // Copies this branch's coordinates, which shadow the field, into
                                // the fragment field so the permission callback can find them
                                // after the request returns.
                                this@HowToEarnPointsSheetFragment.latLng = latLng
                                permissionLauncher.launch(permissions)
                            }
                            row.addView(tvAddress)
                        }
                        // The row is styled before it joins the table, using the total branch
                        // count, the table and the white fill and border colors.
                        DrawableFactory.applyRowStyle(
                            row,
                            branches.size,
                            requireContext(),
                            binding?.tableBranches,
                            R.color.app_white,
                            R.color.app_white_area_border
                        )
                        binding?.tableBranches?.addView(row)

                        // Add a spacer to the row unless the table already holds all rows
                        if (binding?.tableBranches?.childCount != branches.size) {
                            val spacer = DrawableFactory.createSpacer(
                                context = binding?.tableBranches?.context ?: requireContext()
                            )
                            row.addView(spacer)
                        }
                    }
                }
            }
            // point icon
            val icon = point.icon?.toInt()?.let {
                AppUtils.getIconText(it)
            }
            iconView.text = icon
            // The 250dp corner radius is large enough to round the icon background into a circle
            // or pill.
            iconView.setBackground(
                DrawableFactory.roundRect(
                    fillColor = ViewUtils.getColor(iconView, R.color.app_color_progress_bg),
                    cornerRadius = ViewUtils.applyDimension(250f, DimensionUnit.DP)
                )
            )
            tvFirstOrderReward.text =
                languageWords.pages.loyaltyProgram["first_order_reward_desc"]
            // The first-order reward note is shown only for FirstOrder and
            // CompletePersonalInformation points.
            tvFirstOrderReward.isGone =
                point.key != LoyaltyProgram.PointType.FirstOrder && point.key != LoyaltyProgram.PointType.CompletePersonalInformation

            // set point name
            tvName.text = point.name.toString()
            // Steps take precedence over conditions: a point with both shows only its steps. Steps
            // carry null points, while conditions keep their own points value.
            val list =
                when {
                    // if the point has steps, then we will show them
                    point.steps.isNullOrEmpty().not() -> {
                        arrayListOf<LoyaltyProgram.CombinedConditionsAndSteps>().apply {
                            // add steps
                            point.steps?.forEach {
                                add(
                                    LoyaltyProgram.CombinedConditionsAndSteps(
                                        name = it.name,
                                        key = it.key,
                                        points = null
                                    )
                                )
                            }
                        }
                    }

                    // if the point has conditions, then we will show them
                    point.conditions.isNullOrEmpty().not() -> {
                        arrayListOf<LoyaltyProgram.CombinedConditionsAndSteps>().apply {
                            // add conditions
                            point.conditions?.forEach {
                                add(
                                    LoyaltyProgram.CombinedConditionsAndSteps(
                                        name = it.name,
                                        key = it.key,
                                        points = it.points
                                    )
                                )
                            }
                        }
                    }
                    // if the point has no conditions or steps, then we will show empty list
                    else -> {
                        arrayListOf()
                    }
                }
            // The injected words are handed to the adapter before its items are replaced, and the
            // whole list is redrawn with notifyDataSetChanged.
            adapter.run {
                languageWords = this@HowToEarnPointsSheetFragment.languageWords
                items.clear()
                items.addAll(list)
                notifyDataSetChanged()
            }
            // action button
            btnAction.setOnClickListener {
                // The sheet is dismissed, the back stack popped, and then the point key's first
                // action graph is navigated to if it has one; runCatching swallows any exception
                // from these steps.
                findNavController().runCatching {
                    dismiss()
                    popBackStack()
                    point.key?.getFirstActionPointNavGraph()
                        ?.let { navigate(it) }
                }
            }
            // check if point is completed
            val isCompleted = (point.isCompleted == true)
            val actionCornerRadius = ViewUtils.applyDimension(8f, DimensionUnit.DP)
            if (isCompleted) {
                btnAction.setBackground(
                    DrawableFactory.roundRect(
                        fillColor = ColorHelper.getColor(requireContext(), R.color.app_btn_border),
                        cornerRadius = actionCornerRadius
                    )
                )
                tvAction.text = languageWords.pages.loyaltyProgram["completed"]
                // Disabling the button keeps the click listener set above from firing for
                // completed points.
                btnAction.isEnabled = false
                tvAction.setTextColor(ViewUtils.getColor(btnAction, R.color.app_gray))
            } else {
                btnAction.setBackground(
                    DrawableFactory.roundRect(
                        fillColor = ViewUtils.primaryColor(),
                        cornerRadius = actionCornerRadius
                    )
                )
                // For open points the button shows the point's own description instead of a
                // localized label.
                tvAction.text = point.description
                tvAction.setTextColor(
                    AppUtils.withAlpha(0.6f, ViewUtils.primaryColor())
                )
                tvAction.setTextColor(
                    ViewUtils.getColor(
                        btnAction,
                        R.color.app_white
                    )
                )
                AppUtils.runWithView(root) { }
            }
        }
    }

    /**
     * Inflates without attaching to the container, leaving attachment to the fragment framework
     * and base class.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HowToEarnPointsSheetBinding =
        HowToEarnPointsSheetBinding.inflate(inflater, container, false)
}
