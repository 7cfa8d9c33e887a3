/*
 * Routes clicks from many views through one listener: kind picks a branch, and that branch casts
 * target to its expected type, then closes a sheet, runs a stored callback, navigates or changes
 * player state. The pair must match, because a wrong target type throws ClassCastException on
 * click, not at construction. Any kind outside 0 to 28, negatives included, reaches the last
 * branch.
 */
package clicks

import B5.PlayerCapabilities
import adapters.HorizontalAdapter
import bindings.ProductImageBinding
import L2.PlayerBridge
import U2.PlaybackConfig
import U2.PlaybackConfigBuilder
import viewholders.FullWidthBindingViewHolder
import viewholders.FullWidthSectionViewHolder

import android.net.Uri

import com.elmerio.R

class ClickHandler(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    // The adapter always takes the adapter branch, whatever kind is passed.
    constructor(adapter: HorizontalAdapter, kind: Int) : this(adapter as Any, 3)

    /**
     * The clicked view is read only by kind 5, for its context, and kind 14, for its id.
     */
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> target as FullWidthBindingViewHolder
            1 -> target as FullWidthSectionViewHolder
            2 -> androidx.navigation.fragment.NavHostFragment.findNavController(target as com.elmerio.features.menuTheme.search.MenuSearchFragment).navigateUp()
            3 -> target as HorizontalAdapter
            4 -> (target as account.ProfileActionViewHolder).onAction?.invoke()
            // Nothing opens when the file has no url.
            5 -> { val f = target as com.elmerio.models.OrderProduct.Files; f.url?.let { utils.AppUtils.openUrl(v.context, it) } }
            6 -> (target as com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment).safeBack()
            7 -> (target as com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment).run {
                // safeBack() runs after the cancel callback, and still runs when that callback is null.
                cancelCallback?.invoke(); safeBack()
            }
            8 -> (target as com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment).safeBack()
            9 -> (target as com.elmerio.features.store.sortSheet.SortingSheetFragment).safeBack()
            10 -> G3.GiftCardFragment.handleClick(target as G3.GiftCardFragment)
            11 -> (target as G3.GiftCardHolder).fragment.run {
                // When the player is null or does not report support for command 29, nothing
                // happens and the sheet stays open.
                player?.let { p ->
                    if ((p as PlayerCapabilities).supportsCommand(29)) {
                        (p as PlayerBridge).applyPlaybackConfig(PlaybackConfig(PlaybackConfigBuilder(p.currentPlaybackConfig()).apply { clearType(1); selectType(1) }))
                        (options.values as Array<String>)[1] = resources.getString(R.string.track_auto)
                        sheet.dismiss()
                    }
                }
            }
            12 -> (target as G3.GiftCardItemHolder).run {
                // The position is read once: 0 and 1 open the first or second action's popup at
                // the anchor view, and any other value, including RecyclerView.NO_POSITION (-1),
                // dismisses the sheet.
                val pos = bindingAdapterPosition
                fragment.anchorView.let { anchor ->
                    when (pos) {
                        0 -> fragment.openPopup(fragment.firstAction, anchor)
                        1 -> fragment.openPopup(fragment.secondAction, anchor)
                        else -> fragment.sheet.dismiss()
                    }
                }
            }
            13 -> (target as G3.GiftCardHolder).fragment.run {
                player?.let { p ->
                    if ((p as PlayerCapabilities).supportsCommand(29)) {
                        (p as PlayerBridge).applyPlaybackConfig(PlaybackConfig(PlaybackConfigBuilder(p.currentPlaybackConfig()).apply { clearType(3); ignoredFlags = -3 }))
                        sheet.dismiss()
                    }
                }
            }
            14 -> (target as G3.CardAnimationController).run {
                // reset() runs on every click, so a view matching neither button id only resets
                // the controller.
                reset()
                if (v.id == R.id.expand_button) expandAnimator.start()
                else if (v.id == R.id.collapse_button) collapseAnimator.start()
            }
            15 -> (target as com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment).safeBack()
            16 -> {
                val f = target as com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
                val vm = f.viewModelLazy.value as com.elmerio.features.store.allComments.AllCommentsViewModel
                val id = (f.commentIdLazy.value as Number).toLong()
                // The request is wrapped in a suspend function and a flow, then launched through
                // the view model with a callback given the same id and 1.
                com.elmerio.bases.BaseViewModel.launchRequest(vm, comments.ReportCommentFlow(comments.CommentReportSuspendFunction(comments.CommentReportRequest(id, vm.commentsRepository, null), null)), comments.ReportCommentCallback(vm, id, 1))
            }
            17 -> (target as com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment).redeemCallback?.invoke()
            18 -> (target as com.elmerio.features.store.pageInfo.PageInfoFragment).run {
                // A missing title key yields null, and the cast to String then throws, so
                // navigation never runs without a title.
                val t = languageWords.let { r -> (r.blocks.comments as HashMap<String, String>)["title"] as String }
                navigate(R.id.allCommentsFragment, androidx.core.os.bundleOf(*arrayOf(Pair("is_product", false), Pair("itemId", pageId().toLong()), Pair("arg_title", t))))
            }
            19 -> (target as com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment).safeBack()
            20 -> (target as ProductImageBinding).run {
                listView.scrollToPosition(0)
                appBar.expandable.setExpanded(true)
            }
            21 -> (target as callbacks.SheetActionHolder).callback?.invoke()
            22 -> (target as callbacks.ActionSheetHolder).callback?.invoke()
            // Unlike its neighbours, this callback takes a Boolean and always gets true; a null
            // callback does nothing here and in the branches beside it.
            23 -> (target as callbacks.ToggleSheetHolder).callback?.invoke(true)
            24 -> (target as callbacks.ItemSheetHolder).callback?.invoke()
            25 -> (target as callbacks.ActionCallbackHolder).callback?.invoke()
            26 -> (target as callbacks.SecondActionCallbackHolder).callback?.invoke()
            // Opens the system's app details screen for this app, identified by a package URI
            // built from the activity's package name.
            27 -> { val a = target as android.app.Activity; val i = android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply { data = Uri.fromParts("package", a.packageName, null) }; a.startActivity(i) }
            // Unlike plain dismiss, this still closes the sheet after the host has saved its
            // state.
            28 -> (target as com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment).dismissAllowingStateLoss()
            else -> (target as com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment).safeBack()
        }
    }
}
