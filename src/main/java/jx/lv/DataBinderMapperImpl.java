/*
 * Maps each inflated layout to the generated ViewDataBinding subclass that drives it. A static
 * SparseIntArray turns a layout resource id into a dense code from 1 to 383. getDataBinder divides
 * that code into blocks of 50 and hands it to one of seven createBindingsGroup switches, where
 * each case compares the root view's tag with the single string it expects before calling the
 * binding's constructor. A second getDataBinder overload handles the few layouts whose bindings
 * take an array of root views, and getLayoutId goes the other way, from a tag string back to a
 * layout resource id. The tables are filled in static initializers, so no call order is needed. An
 * unknown layout yields null, which lets the data binding library try other mappers, such as the
 * one from collectDependencies.
 */
package jx.lv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jx.lv.gt.R;

import binding.LanguageBindingImpl;
import binding.FdBindingImpl;
import app.binding.ContentBindingImpl;
import app.binding.PanelFrameBindingImpl;
import app.binding.BreakEggMessageBindingImpl;
import app.binding.TextOnlyBindingImpl;
import app.binding.TitleOnlyBindingImpl;
import app.binding.TitleBindingImpl;
import app.binding.TextBindingImpl;
import app.binding.CaptionBindingImpl;
import app.binding.StatsBindingImpl;
import app.binding.QuadItemBindingImpl;
import app.binding.ItemGuidelineBindingImpl;
import app.binding.ItemNameBindingImpl;
import app.binding.OrderDetailBindingImpl;
import app.binding.ItemListBindingImpl;
import app.binding.ItemRowBindingImpl;
import app.binding.ClickableCardBindingImpl;
import app.binding.InputBinding2Impl;
import app.binding.FourTextBindingImpl;
import app.binding.DonorItemBindingImpl;
import app.binding.DetailHeaderBindingImpl;
import app.binding.FarmUserBindingImpl;
import app.binding.ItemUserBinding2Impl;
import app.binding.InfoBindingImpl;
import app.binding.CountdownBindingImpl;
import app.binding.AvatarBindingImpl;
import app.binding.ContentBinding2Impl;
import app.binding.StatsBinding2Impl;
import app.binding.ButtonRowBindingImpl;
import app.binding.ConstraintInfoBindingImpl;
import app.binding.OrderBindingImpl;
import app.binding.ItemBindingImpl;
import app.binding.ItemSummaryBindingImpl;
import app.binding.UserInfoBinding2Impl;
import app.binding.TopicGridBindingImpl;
import app.binding.InfoTextBindingImpl;
import app.binding.ItemHeaderBindingImpl;
import app.binding.ContentBinding3Impl;
import app.binding.AvatarBinding4Impl;
import app.binding.SevenTextBindingImpl;
import app.binding.AvatarBinding2Impl;
import app.binding.ImageItemBindingImpl;
import app.binding.RadioRowBindingImpl;
import app.binding.AvatarBinding3Impl;
import app.binding.RatingBinding2Impl;
import app.binding.TwoIconTextBindingImpl;
import app.binding.ItemUserBindingImpl;
import app.binding.InfoCardBindingImpl;
import app.binding.IconLabelBindingImpl;
import app.binding.DualItemBindingImpl;
import app.binding.PosterBindingImpl;
import app.binding.TabPagerBinding6Impl;
import app.binding.RecyclerPanelBinding3Impl;
import app.binding.FrameOnlyBindingImpl;
import app.binding.ListHeaderBindingImpl;
import app.binding.CardBindingImpl;
import app.binding.SimpleTabBindingImpl;
import app.binding.DetailBinding3Impl;
import app.binding.CommentListBindingImpl;
import app.binding.BottomBarBindingImpl;
import app.binding.EditProfileBindingImpl;
import app.binding.SummaryBinding2Impl;
import app.binding.ProfileBindingImpl;
import app.binding.LiveRoomBinding2Impl;
import app.binding.FragmentProductListBindingImpl;
import app.binding.FrameBindingImpl;
import app.binding.GiftAnimBindingImpl;
import app.binding.ItemDetailBindingImpl;
import app.binding.ListEmptyBindingImpl;
import app.binding.ClickButtonBindingImpl;
import app.binding.ItemRecyclerBindingImpl;
import app.binding.InputActionBindingImpl;
import app.binding.IconLabelDividerBindingImpl;
import app.binding.TabPagerBinding2Impl;
import app.binding.ActionBarBinding2Impl;
import app.binding.ChatBindingImpl;
import app.binding.ItemButtonBindingImpl;
import app.binding.ProgressCardBindingImpl;
import app.binding.ConstraintListBindingImpl;
import app.binding.RecyclerPanelBinding2Impl;
import app.binding.TabPagerBinding5Impl;
import app.binding.ListPanelBindingImpl;
import app.binding.ConstraintFlowBindingImpl;
import app.binding.SearchHeaderBindingImpl;
import app.binding.CheckableBindingImpl;
import app.binding.SearchBindingImpl;
import app.binding.DetailBindingImpl;
import app.binding.AppBarPagerBindingImpl;
import app.binding.ToggleBindingImpl;
import app.binding.SwitchBindingImpl;
import app.binding.ToggleRowBinding2Impl;
import app.binding.ItemFormBindingImpl;
import app.binding.HeaderBinding2Impl;
import app.binding.ToggleRowBindingImpl;
import app.binding.RecyclerLoadingBindingImpl;
import app.binding.ToggleBinding3Impl;
import app.binding.IndicatorPagerBindingImpl;
import app.binding.HomeBinding2Impl;
import app.binding.IndicatorPagerBinding2Impl;
import app.binding.IndicatorBindingImpl;
import app.binding.ExpandableListBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.InputBinding3Impl;
import app.binding.ButtonPanelBinding2Impl;
import app.binding.GuidedStatsBindingImpl;
import app.binding.UserBindingImpl;
import app.binding.ButtonCardBindingImpl;
import app.binding.TextListBindingImpl;
import app.binding.ItemStatsBindingImpl;
import app.binding.AnchorSimpleBindingImpl;
import app.binding.SingleItemBindingImpl;
import app.binding.RelativeRecyclerBinding;
import app.binding.InviteCodeBinding;
import app.binding.ChannelTabsBinding;
import app.binding.ChannelItemBinding;
import app.binding.UserCardBinding;
import app.binding.FeedItemBinding;
import app.binding.FamilyCenterFragmentBinding;
import app.binding.FireworkRewardListDfBinding;
import app.binding.HeadAdapterBinding;
import app.binding.ItemGiftBinding;
import app.binding.LiveFragmentBinding;
import app.binding.MainFragmentBinding;
import app.binding.MultiVideoFragmentBinding;
import app.binding.MyArticleAdapterBinding;
import app.binding.PkDfBinding;
import app.binding.RankFansAdapterBinding;
import app.binding.RegisterFragmentBinding;
import app.binding.RoomTaskAdapter1Binding;
import app.binding.SettingFragmentBinding;
import app.binding.LiveRoomFragmentBinding;
import app.binding.MiniStatusBinding;
import app.binding.CurAreaBinding;
import app.binding.ProfileHeaderBinding;
import app.binding.RemovableItemBinding;
import app.binding.TitleContainerBinding;
import app.binding.MagicTabBinding;
import app.binding.WithdrawDetailBinding;
import app.binding.AnchorCardBinding;
import app.binding.VisibilityBinding;
import app.binding.UserBadgeBinding;
import app.binding.LivePreviewBinding;
import app.binding.ManageListAdapterBinding;
import app.binding.MvInviteConfirmDfBinding;
import app.binding.MyArticleFragmentBinding;
import app.binding.PkInviteViewBinding;
import app.binding.RankFansDfBinding;
import app.binding.ReportAdapterBinding;
import app.binding.RoomTaskDfBinding;
import app.binding.ShareDfBinding;
import app.binding.TopicAdapterBinding;
import app.binding.UserInfoFragmentBinding;
import app.binding.ActivityAdapterBinding;
import app.binding.UserCardBindingImpl;
import app.binding.BeautyItemBindingImpl;
import app.binding.ExpandableBinding2;
import app.binding.TabPagerBinding4;
import app.binding.TopicBinding;
import app.binding.AnchorCountBinding;
import app.binding.InterestBinding;
import app.binding.MainTabBinding;
import app.binding.FamilyUserBinding;
import app.binding.ButtonBarBinding;
import app.binding.ItemStatusBinding;
import app.binding.UserProfileBinding;
import app.binding.InviteItemBinding;
import app.binding.ToggleVisibilityBinding;
import app.binding.PkRankBinding;
import app.binding.RankItemBinding;
import app.binding.ReportDialogBinding;
import app.binding.UserItemBinding;
import app.binding.ReceiveNumBinding;
import app.binding.StickyTopicBinding;
import app.binding.VideoPlayerBinding;
import app.binding.FeedItemBinding2;
import app.binding.ToggleViewBinding;
import app.binding.SvgaGiftItemBinding;
import app.binding.ContactListFragmentBinding;
import app.binding.DynamicMessageAdapterBinding;
import app.binding.FamilyMemberAdapterBinding;
import app.binding.FollowGuideLayoutBinding;
import app.binding.HomeChildFragmentBinding;
import app.binding.JoinFamilyFragmentBinding;
import app.binding.LoadingLayoutBinding;
import app.binding.ActivityCenterFragmentBinding;
import app.binding.MessageDfBinding;
import app.binding.MvInviteUpPhoneDfBinding;
import app.binding.MyDynamicNewMessageAdapterBinding;
import app.binding.PkLevelLayoutBinding;
import app.binding.RankListFragmentBinding;
import app.binding.ReportNoticeFragmentBinding;
import app.binding.RoomUserDfBinding;
import app.binding.SignedAdapterBinding;
import app.binding.PlayerControlsBinding;
import app.binding.VideoPlayerBinding2;
import app.binding.FlagPanelBindingImpl;
import app.binding.ItemIconTextBindingImpl;
import app.binding.IconPairBindingImpl;
import app.binding.TitleSubtitleBindingImpl;
import app.binding.DynamicMessageFragmentBinding;
import app.binding.FarmDfBinding;
import app.binding.FollowOfflineFragmentBinding;
import app.binding.HomeFragmentBinding;
import app.binding.LanguageAdapterBinding;
import app.binding.LoginFragmentBinding;
import app.binding.ActivityDfBinding;
import app.binding.MessageFragmentBinding;
import app.binding.MvPhoneLayoutBinding;
import app.binding.MyLevelFragmentBinding;
import app.binding.PkListAdapterBinding;
import app.binding.RecommendTopicAdapterBinding;
import app.binding.RewardLayoutBinding;
import app.binding.RoomUserFragmentBinding;
import app.binding.SignedDfBinding;
import app.binding.TopicLayoutBinding;
import app.binding.VipAdapterBinding;
import app.binding.ArticleCommentAdapterBinding;
import app.binding.BeautyPreviewDfBinding;
import app.binding.BreakEggLayoutBinding;
import app.binding.ConversationDfBinding;
import app.binding.EditFamilyNoticeFragmentBinding;
import app.binding.FarmListAdapterBinding;
import app.binding.FollowOnlineFragmentBinding;
import app.binding.HotAnchorAdapterBinding;
import app.binding.LanguageFragmentBinding;
import app.binding.LuckyCallLayoutBinding;
import app.binding.PostEditorContentBinding;
import app.binding.MessageItemBinding;
import app.binding.RoomAnchorBinding;
import app.binding.DayLiveBinding;
import app.binding.ExpandableBinding3;
import app.binding.ViewPagerBinding;
import app.binding.RankItemBinding2;
import app.binding.GuardBadgeBinding;
import app.binding.BeautyPanelBinding;
import app.binding.TopicFollowBinding;
import app.binding.LiveStarBinding;
import app.binding.FeedItemBinding3;
import app.binding.EmptyIdBinding;
import app.binding.BreakEggRecordAdapterBinding;
import app.binding.ConversationFragmentBinding;
import app.binding.EditNicknameFragmentBinding;
import app.binding.FarmListDfBinding;
import app.binding.FollowRecommendAdapterBinding;
import app.binding.HotBannerAdapterBinding;
import app.binding.LaunchChallengeAdapterBinding;
import app.binding.LuckyStarAnchorRecordAdapterBinding;
import app.binding.AddDynamicDfBinding;
import app.binding.MessageListFragmentBinding;
import app.binding.MvRoomManagerAdapter1Binding;
import app.binding.MyLiveFragmentBinding;
import app.binding.PkMatchItemBinding;
import app.binding.TextContentBinding;
import app.binding.UserInfoItemBinding;
import app.binding.TitleContentDialogBinding;
import app.binding.StickerItemBinding;
import app.binding.ToggleVisibilityBinding2;
import app.binding.PanelVisibilityBinding;
import app.binding.ShareActionBinding;
import app.binding.StepFormBinding;
import app.binding.RecyclerScreenBinding;
import app.binding.TimeItemBinding;
import app.binding.ProfileEditBinding;
import app.binding.RecyclerOnlyBinding;
import app.binding.FontAdjustBinding;
import app.binding.VideoPreviewBinding;
import app.binding.InputPanelBinding;
import app.binding.UserCardBinding3;
import app.binding.PhotoHeadBinding;
import app.binding.LoginFormBinding;
import app.binding.RoomMemberBinding;
import app.binding.InputCardBinding;
import app.binding.ImagePairBinding2;
import app.binding.CountDownBinding;
import app.binding.ListBackgroundBinding;
import app.binding.InputBarBinding2;
import app.binding.TitleListBinding;
import app.binding.IndicatorPagerBinding4;
import app.binding.TextPairBinding;
import app.binding.ItemCardBindingImpl;
import app.binding.ItemTextBindingImpl;
import app.binding.BreakEggWinDfBinding;
import app.binding.ConversationRightAdapterBinding;
import app.binding.EditRoomNameFragmentBinding;
import app.binding.FarmMessaeAdapterBinding;
import app.binding.GameAdapterBinding;
import app.binding.InfoTypeInFragmentBinding;
import app.binding.LikeListAdapterBinding;
import app.binding.LuckyStarAnchorRecordDfBinding;
import app.binding.AlertDfBinding;
import app.binding.ModifySexFragmentBinding;
import app.binding.MvRoomManagerFragmentBinding;
import app.binding.PhoneBindFragmentBinding;
import app.binding.PkResultBinding;
import app.binding.SimpleItemBinding;
import app.binding.ActionItemBinding;
import app.binding.UserInfoBinding;
import app.binding.CommentInputBinding;
import app.binding.ButtonBarBinding2;
import app.binding.LiveItemBinding;
import app.binding.ArticleDraftFragmentBinding;
import app.binding.BillingAdapterBinding;
import app.binding.ChoiceGiftAdapterBinding;
import app.binding.DonateListAdapterBinding;
import app.binding.EditRoomNoticeFragmentBinding;
import app.binding.FarmMessaeDfBinding;
import app.binding.GetTreeLayoutBinding;
import app.binding.InputCashDfBinding;
import app.binding.LikeListFragmentBinding;
import app.binding.LuckyStarChatBinding;
import app.binding.AnchorLabelLayoutBinding;
import app.binding.MoreMenuDfBinding;
import app.binding.MvRoomMenuDfBinding;
import app.binding.PkBigLevelLayoutBinding;
import app.binding.PkRecordDfBinding;
import app.binding.RedPacketReceiveDfBinding;
import app.binding.RoomCardDfBinding;
import app.binding.SearchAnchorAdapterBinding;
import app.binding.SuperTubeKitDfBinding;
import app.binding.UserAgreementDfBinding;
import app.binding.WebViewBinding;
import app.binding.TabPagerBindingImpl;
import app.binding.RechargeBindingImpl;
import app.binding.CommentAdapterBinding;
import app.binding.DonateListFragmentBinding;
import app.binding.EditSignFragmentBinding;
import app.binding.FarmPaopaoLayoutBinding;
import app.binding.GiftGuideDfBinding;
import app.binding.InputWarnDfBinding;
import app.binding.LiveDataAdapterBinding;
import app.binding.LuckyStarDfBinding;
import app.binding.AnchorLevelDfBinding;
import app.binding.MountAdapterBinding;
import app.binding.MvRoomSettingFragmentBinding;
import app.binding.PkContributeAdapterBinding;
import app.binding.PkBattleBinding;
import app.binding.CoinRecordBinding;
import app.binding.StickerBinding;
import app.binding.SearchBinding2;
import app.binding.AnimBinding;
import app.binding.ToggleVisibilityBinding3;
import app.binding.StatisticsBinding;
import app.binding.PhotoBindingImpl;
import app.binding.RechargeDetailBindingImpl;
import app.binding.CommentDetailBindingImpl;
import app.binding.DoubleDatePickerDfBinding;
import app.binding.EmptyLayoutBinding;
import app.binding.FireworkRewardDfBinding;
import app.binding.GoldenEggDfBinding;
import app.binding.InviteCodeFragmentBinding;
import app.binding.LiveDataDetailAdapterBinding;
import app.binding.LuckyStarUserRecordAdapterBinding;
import app.binding.AnchorListFragmentBinding;
import app.binding.MountFragmentBinding;
import app.binding.MvWaitConnectAdapterBinding;
import app.binding.PkContributeDfBinding;
import app.binding.PropAdapterBinding;
import app.binding.RedPacketResultDfBinding;
import app.binding.RoomManageFragmentBinding;
import app.binding.SelectPhotoAdapterBinding;
import app.binding.SystemChatLayoutBinding;
import app.binding.ProfileBinding3;
import app.binding.StatusBinding;
import app.binding.ProductItemBinding;
import app.binding.InputDialogBinding;
import app.binding.PostItemBinding;
import app.binding.LiveEndBinding;
import app.binding.CashItemBinding;
import app.binding.GuardOpenLayoutBinding;
import app.binding.ItemDrawerBinding;
import app.binding.LiveDataFragmentBinding;
import app.binding.LuckyStarUserRecordDfBinding;
import app.binding.AnchorManageAdapterBinding;
import app.binding.MountPreviewDfBinding;
import app.binding.MvWaitConnectDfBinding;
import app.binding.PkContributeFirstAdapterBinding;
import app.binding.PropFragmentBinding;
import app.binding.RedPacketSendDfBinding;
import app.binding.RoomNoticeBinding;
import app.binding.SellTreeLayoutBinding;
import app.binding.SystemYellowChatBinding;
import app.binding.UserCenterFragmentBinding;

/**
 * Holds no instance state: every table it reads is static, so all instances behave the same. The
 * two getDataBinder overloads share one code table and one accepted tag string per layout. Each of
 * those strings also appears, spelled the same, in LayoutIdMap, which is what lets getLayoutId and
 * getDataBinder agree on a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a dense code from 1 to 383 and is filled once by the static
     * block further down. SparseIntArray.get returns 0 for an absent key and no entry uses 0, so
     * both getDataBinder overloads read 0 as "not handled here". The dense codes let getDataBinder
     * split work by (code - 1) / 50 instead of switching over resource ids directly.
     */
    private static final SparseIntArray layoutIdToCode = new SparseIntArray(271);
    /**
     * Builds the binding for codes 1 to 50, the block getDataBinder selects when (code - 1) / 50
     * is 0. Each case accepts exactly one tag string and throws IllegalArgumentException for
     * anything else. As a result, a code yields a binding only when the view's root carries that
     * layout's own tag.
     */
    private final ViewDataBinding createBindingsGroup1(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // layoutId here is the dense code from layoutIdToCode, not a resource id, which is why the
        // cases run 1, 2, 3 onward. Codes 1 to 271 follow the layout names in sorted order
        // (about_fragment first, writer_center_fragment at 271), so a new name in that range would
        // shift every later code.
        switch (layoutId) {
        // Code 1 is the first entry in the static table, about_fragment, and (1 - 1) / 50 = 0
        // routes it here. The class built is InviteCodeBinding, the same class code 14 builds for
        // anchor_manage_fragment, so one binding class serves two layouts and only the tag
        // separates them.
        case 1: {
            // The literal is the receiver of equals, so a tag of any other type, or a String that
            // differs by even one character, fails the test and drops to the throw. The view never
            // gets a binding meant for another layout.
            if ("layout/about_fragment_0".equals(tag)) {
                return new InviteCodeBinding(bindingComponent, view);
            }
            // Reached when the layout id said about_fragment but the root's tag names something
            // else. The message shows the received tag through string concatenation; for example,
            // an alert_df root arriving here would report "Received: layout/alert_df_0", naming
            // the layout that really reached this case.
            throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        // ActivityAdapterBinding is built only for this code. The neighbouring code 3,
        // activity_center_adapter, builds ItemStatusBinding, because adjacent codes come from the
        // sorted layout names and not from any grouping of binding classes.
        case 2: {
            if ("layout/activity_adapter_0".equals(tag)) {
                return new ActivityAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_adapter is invalid. Received: " + tag);
        }
        // activity_center_adapter gets ItemStatusBinding, while activity_center_fragment at code 4
        // gets its own ActivityCenterFragmentBinding. The layout-to-class pairing exists only in
        // this case, so renaming a binding class means editing this line.
        case 3: {
            if ("layout/activity_center_adapter_0".equals(tag)) {
                return new ItemStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_center_adapter is invalid. Received: " + tag);
        }
        case 4: {
            if ("layout/activity_center_fragment_0".equals(tag)) {
                return new ActivityCenterFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_center_fragment is invalid. Received: " + tag);
        }
        case 5: {
            if ("layout/activity_df_0".equals(tag)) {
                return new ActivityDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_df is invalid. Received: " + tag);
        }
        // add_article_df builds PostEditorContentBinding. Layout names and class names diverge for
        // many codes, so a maintainer looking for a layout's binding should search this file by
        // the layout name, not the class name.
        case 6: {
            if ("layout/add_article_df_0".equals(tag)) {
                return new PostEditorContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_article_df is invalid. Received: " + tag);
        }
        case 7: {
            if ("layout/add_dynamic_df_0".equals(tag)) {
                return new AddDynamicDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for add_dynamic_df is invalid. Received: " + tag);
        }
        // album_list_adapter, code 8, builds PhotoHeadBinding; (8 - 1) / 50 = 0 keeps it in this
        // block.
        case 8: {
            if ("layout/album_list_adapter_0".equals(tag)) {
                return new PhotoHeadBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for album_list_adapter is invalid. Received: " + tag);
        }
        case 9: {
            if ("layout/alert_df_0".equals(tag)) {
                return new AlertDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for alert_df is invalid. Received: " + tag);
        }
        // anchor_label_layout is one of sixteen codes whose binding constructor takes a View
        // array. The View[] overload of getDataBinder has a matching case 10 that passes all
        // roots, so the two overloads must keep the same tag and class for this code.
        case 10: {
            if ("layout/anchor_label_layout_0".equals(tag)) {
                // Wrapping the single root as a one-element array lets the same constructor serve
                // this path and the multi-root path, which passes every root it was given.
                return new AnchorLabelLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        case 11: {
            if ("layout/anchor_level_df_0".equals(tag)) {
                return new AnchorLevelDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for anchor_level_df is invalid. Received: " + tag);
        }
        case 12: {
            if ("layout/anchor_list_fragment_0".equals(tag)) {
                return new AnchorListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for anchor_list_fragment is invalid. Received: " + tag);
        }
        case 13: {
            if ("layout/anchor_manage_adapter_0".equals(tag)) {
                return new AnchorManageAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for anchor_manage_adapter is invalid. Received: " + tag);
        }
        // anchor_manage_fragment shares InviteCodeBinding with code 1, but the accepted tag
        // differs. An about_fragment root that arrives with code 14 is therefore rejected, even
        // though the class would be the same.
        case 14: {
            if ("layout/anchor_manage_fragment_0".equals(tag)) {
                return new InviteCodeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for anchor_manage_fragment is invalid. Received: " + tag);
        }
        case 15: {
            if ("layout/area_layout_0".equals(tag)) {
                return new CurAreaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for area_layout is invalid. Received: " + tag);
        }
        // article_adapter builds UserCardBindingImpl, a class separate from UserCardBinding (code
        // 53, contact_adapter) and UserCardBinding3 (code 138). The names differ only by a suffix,
        // so they are easy to confuse when editing.
        case 16: {
            if ("layout/article_adapter_0".equals(tag)) {
                return new UserCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_adapter is invalid. Received: " + tag);
        }
        // FeedItemBinding2 here, FeedItemBinding3 at code 20 and FeedItemBinding at code 66 are
        // three distinct classes. Each case must keep its own suffix, or a layout would be driven
        // by a binding built for another layout's views.
        case 17: {
            if ("layout/article_collect_adapter_0".equals(tag)) {
                return new FeedItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_collect_adapter is invalid. Received: " + tag);
        }
        // article_collect_fragment, code 18, builds FlagPanelBindingImpl; no other code uses that
        // class.
        case 18: {
            if ("layout/article_collect_fragment_0".equals(tag)) {
                return new FlagPanelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_collect_fragment is invalid. Received: " + tag);
        }
        case 19: {
            if ("layout/article_comment_adapter_0".equals(tag)) {
                return new ArticleCommentAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_comment_adapter is invalid. Received: " + tag);
        }
        // article_detail_fragment, code 20, builds FeedItemBinding3, the third of the
        // FeedItemBinding variants described above.
        case 20: {
            if ("layout/article_detail_fragment_0".equals(tag)) {
                return new FeedItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_detail_fragment is invalid. Received: " + tag);
        }
        case 21: {
            if ("layout/article_donate_df_0".equals(tag)) {
                return new ShareActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_donate_df is invalid. Received: " + tag);
        }
        case 22: {
            if ("layout/article_draft_adapter_0".equals(tag)) {
                return new ItemCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_draft_adapter is invalid. Received: " + tag);
        }
        case 23: {
            if ("layout/article_draft_fragment_0".equals(tag)) {
                return new ArticleDraftFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_draft_fragment is invalid. Received: " + tag);
        }
        // article_fragment builds TabPagerBindingImpl. The other tab-pager classes belong to other
        // codes: TabPagerBinding4 to 55, TabPagerBinding2Impl to 311, TabPagerBinding5Impl to 304
        // and TabPagerBinding6Impl to 333.
        case 24: {
            if ("layout/article_fragment_0".equals(tag)) {
                return new TabPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_fragment is invalid. Received: " + tag);
        }
        // article_image_adapter, code 25, builds PhotoBindingImpl, which is distinct from
        // PhotoHeadBinding at code 8.
        case 25: {
            if ("layout/article_image_adapter_0".equals(tag)) {
                return new PhotoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_image_adapter is invalid. Received: " + tag);
        }
        case 26: {
            if ("layout/article_list_fragment_0".equals(tag)) {
                return new StatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for article_list_fragment is invalid. Received: " + tag);
        }
        case 27: {
            if ("layout/backpack_fragment_0".equals(tag)) {
                return new ChannelTabsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for backpack_fragment is invalid. Received: " + tag);
        }
        // beautiful_enter_view is another View[] layout: the single root is wrapped here, and case
        // 28 of the multi-root overload passes every root to the same ProfileHeaderBinding
        // constructor.
        case 28: {
            if ("layout/beautiful_enter_view_0".equals(tag)) {
                return new ProfileHeaderBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        // beauty_adapter, beauty_fragment, beauty_item, beauty_preview_df, beauty_preview_view,
        // beauty_use_df and beauty_view take codes 29 to 35 in name order, and each gets a
        // different class.
        case 29: {
            if ("layout/beauty_adapter_0".equals(tag)) {
                return new BeautyItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_adapter is invalid. Received: " + tag);
        }
        case 30: {
            if ("layout/beauty_fragment_0".equals(tag)) {
                return new ToggleViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_fragment is invalid. Received: " + tag);
        }
        case 31: {
            if ("layout/beauty_item_0".equals(tag)) {
                return new ItemIconTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_item is invalid. Received: " + tag);
        }
        case 32: {
            if ("layout/beauty_preview_df_0".equals(tag)) {
                return new BeautyPreviewDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_preview_df is invalid. Received: " + tag);
        }
        // beauty_preview_view, code 33, constructs EmptyIdBinding from a one-element array, paired
        // with case 33 of the View[] overload.
        case 33: {
            if ("layout/beauty_preview_view_0".equals(tag)) {
                return new EmptyIdBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for beauty_preview_view is invalid. Received: " + tag);
        }
        case 34: {
            if ("layout/beauty_use_df_0".equals(tag)) {
                return new StepFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for beauty_use_df is invalid. Received: " + tag);
        }
        // beauty_view, code 35, is the last View[] code in this block; it pairs with case 35 of
        // the multi-root overload, which builds ItemTextBindingImpl from every root.
        case 35: {
            if ("layout/beauty_view_0".equals(tag)) {
                return new ItemTextBindingImpl(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        case 36: {
            if ("layout/billing_adapter_0".equals(tag)) {
                return new BillingAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for billing_adapter is invalid. Received: " + tag);
        }
        // billing_df builds RechargeBindingImpl and billing_fragment (code 38) builds
        // RechargeDetailBindingImpl. These are two separate classes for two separate tags.
        case 37: {
            if ("layout/billing_df_0".equals(tag)) {
                return new RechargeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for billing_df is invalid. Received: " + tag);
        }
        case 38: {
            if ("layout/billing_fragment_0".equals(tag)) {
                return new RechargeDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for billing_fragment is invalid. Received: " + tag);
        }
        // billing_google_adapter, code 39, builds ProductItemBinding, and billing_type_adapter,
        // code 40, builds ChannelItemBinding. Both sit in this block because (39 - 1) / 50 and (40
        // - 1) / 50 are both 0.
        case 39: {
            if ("layout/billing_google_adapter_0".equals(tag)) {
                return new ProductItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for billing_google_adapter is invalid. Received: " + tag);
        }
        case 40: {
            if ("layout/billing_type_adapter_0".equals(tag)) {
                return new ChannelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for billing_type_adapter is invalid. Received: " + tag);
        }
        // black_list_adapter builds RemovableItemBinding, and black_list_fragment at code 42
        // builds ExpandableBinding2. The ExpandableBinding3 class belongs to code 188.
        case 41: {
            if ("layout/black_list_adapter_0".equals(tag)) {
                return new RemovableItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for black_list_adapter is invalid. Received: " + tag);
        }
        case 42: {
            if ("layout/black_list_fragment_0".equals(tag)) {
                return new ExpandableBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for black_list_fragment is invalid. Received: " + tag);
        }
        // The break_egg layouts occupy codes 43 to 48. break_egg_df builds SvgaGiftItemBinding,
        // while break_egg_layout, break_egg_record_adapter and break_egg_win_df build classes
        // named after themselves.
        case 43: {
            if ("layout/break_egg_df_0".equals(tag)) {
                return new SvgaGiftItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_df is invalid. Received: " + tag);
        }
        case 44: {
            if ("layout/break_egg_empty_df_0".equals(tag)) {
                return new IconPairBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_empty_df is invalid. Received: " + tag);
        }
        case 45: {
            if ("layout/break_egg_layout_0".equals(tag)) {
                return new BreakEggLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_layout is invalid. Received: " + tag);
        }
        case 46: {
            if ("layout/break_egg_record_adapter_0".equals(tag)) {
                return new BreakEggRecordAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_record_adapter is invalid. Received: " + tag);
        }
        // break_egg_record_df, code 47, builds RecyclerScreenBinding; the tag must end in "_df_0",
        // so a record_adapter root (code 46) would fail here.
        case 47: {
            if ("layout/break_egg_record_df_0".equals(tag)) {
                return new RecyclerScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_record_df is invalid. Received: " + tag);
        }
        case 48: {
            if ("layout/break_egg_win_df_0".equals(tag)) {
                return new BreakEggWinDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for break_egg_win_df is invalid. Received: " + tag);
        }
        case 49: {
            if ("layout/choice_gift_adapter_0".equals(tag)) {
                return new ChoiceGiftAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for choice_gift_adapter is invalid. Received: " + tag);
        }
        // This is the last case of the block. Code 50 is comment_adapter and (50 - 1) / 50 = 0
        // still routes it here, whereas code 51 gives (51 - 1) / 50 = 1 and goes to the next
        // method. Adding a layout at a block edge needs both the table entry and the case in
        // whichever method that division selects.
        case 50: {
            if ("layout/comment_adapter_0".equals(tag)) {
                return new CommentAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_adapter is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100, the block for (code - 1) / 50 = 1. For example, code
   * 97 gives 96 / 50 = 1 in integer division. The contract matches the first block: one accepted
   * tag per code and IllegalArgumentException for any other tag.
   */
  private final ViewDataBinding createBindingsGroup2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // layoutId is again the dense code; this switch sees only the codes the dispatcher computed as
    // block 1.
    switch (layoutId) {
        // comment_detail_fragment opens the block with CommentDetailBindingImpl, while the next
        // code, comment_df, uses InputDialogBinding. Sibling layouts with a shared prefix do not
        // share a class.
        case 51: {
            if ("layout/comment_detail_fragment_0".equals(tag)) {
                return new CommentDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_detail_fragment is invalid. Received: " + tag);
        }
        case 52: {
            if ("layout/comment_df_0".equals(tag)) {
                return new InputDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for comment_df is invalid. Received: " + tag);
        }
        // contact_adapter builds UserCardBinding without the Impl suffix. Code 16 uses
        // UserCardBindingImpl, so the two must not be swapped.
        case 53: {
            if ("layout/contact_adapter_0".equals(tag)) {
                return new UserCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_adapter is invalid. Received: " + tag);
        }
        case 54: {
            if ("layout/contact_df_0".equals(tag)) {
                return new TitleContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_df is invalid. Received: " + tag);
        }
        // contact_fragment, code 55, builds TabPagerBinding4, one of the five numbered tab-pager
        // classes that belong to separate codes.
        case 55: {
            if ("layout/contact_fragment_0".equals(tag)) {
                return new TabPagerBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
        }
        case 56: {
            if ("layout/contact_list_fragment_0".equals(tag)) {
                return new ContactListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for contact_list_fragment is invalid. Received: " + tag);
        }
        // conversation_center_adapter builds TitleSubtitleBindingImpl. The conversation layouts
        // fill codes 57 to 61 in name order: center_adapter, df, fragment, left_adapter,
        // right_adapter.
        case 57: {
            if ("layout/conversation_center_adapter_0".equals(tag)) {
                return new TitleSubtitleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_center_adapter is invalid. Received: " + tag);
        }
        case 58: {
            if ("layout/conversation_df_0".equals(tag)) {
                return new ConversationDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_df is invalid. Received: " + tag);
        }
        case 59: {
            if ("layout/conversation_fragment_0".equals(tag)) {
                return new ConversationFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
        }
        // The left and right conversation adapters use different classes: TimeItemBinding here and
        // ConversationRightAdapterBinding at code 61. Their tags differ only in "left" versus
        // "right".
        case 60: {
            if ("layout/conversation_left_adapter_0".equals(tag)) {
                return new TimeItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_left_adapter is invalid. Received: " + tag);
        }
        case 61: {
            if ("layout/conversation_right_adapter_0".equals(tag)) {
                return new ConversationRightAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_right_adapter is invalid. Received: " + tag);
        }
        case 62: {
            if ("layout/donate_list_adapter_0".equals(tag)) {
                return new DonateListAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for donate_list_adapter is invalid. Received: " + tag);
        }
        case 63: {
            if ("layout/donate_list_fragment_0".equals(tag)) {
                return new DonateListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for donate_list_fragment is invalid. Received: " + tag);
        }
        // double_date_picker_df, code 64, builds DoubleDatePickerDfBinding; (64 - 1) / 50 = 1
        // keeps it in this block.
        case 64: {
            if ("layout/double_date_picker_df_0".equals(tag)) {
                return new DoubleDatePickerDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for double_date_picker_df is invalid. Received: " + tag);
        }
        case 65: {
            if ("layout/dynamic_adapter_0".equals(tag)) {
                return new PostItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_adapter is invalid. Received: " + tag);
        }
        // dynamic_detail_fragment builds FeedItemBinding, the unsuffixed member of the
        // FeedItemBinding family whose variants 2 and 3 serve codes 17 and 20.
        case 66: {
            if ("layout/dynamic_detail_fragment_0".equals(tag)) {
                return new FeedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_detail_fragment is invalid. Received: " + tag);
        }
        case 67: {
            if ("layout/dynamic_fragment_0".equals(tag)) {
                return new MagicTabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
        }
        // dynamic_list_fragment, code 68, builds TopicBinding, while topic_layout (252) and
        // topic_adapter (249) have their own classes.
        case 68: {
            if ("layout/dynamic_list_fragment_0".equals(tag)) {
                return new TopicBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_list_fragment is invalid. Received: " + tag);
        }
        case 69: {
            if ("layout/dynamic_message_adapter_0".equals(tag)) {
                return new DynamicMessageAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_adapter is invalid. Received: " + tag);
        }
        case 70: {
            if ("layout/dynamic_message_fragment_0".equals(tag)) {
                return new DynamicMessageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dynamic_message_fragment is invalid. Received: " + tag);
        }
        case 71: {
            if ("layout/edit_family_notice_fragment_0".equals(tag)) {
                return new EditFamilyNoticeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_family_notice_fragment is invalid. Received: " + tag);
        }
        case 72: {
            if ("layout/edit_nickname_fragment_0".equals(tag)) {
                return new EditNicknameFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
        }
        // edit_profile_fragment builds ProfileEditBinding. The edit_ layouts run from code 71 to
        // 76, and each gets a separate class.
        case 73: {
            if ("layout/edit_profile_fragment_0".equals(tag)) {
                return new ProfileEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case 74: {
            if ("layout/edit_room_name_fragment_0".equals(tag)) {
                return new EditRoomNameFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_room_name_fragment is invalid. Received: " + tag);
        }
        case 75: {
            if ("layout/edit_room_notice_fragment_0".equals(tag)) {
                return new EditRoomNoticeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_room_notice_fragment is invalid. Received: " + tag);
        }
        case 76: {
            if ("layout/edit_sign_fragment_0".equals(tag)) {
                return new EditSignFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for edit_sign_fragment is invalid. Received: " + tag);
        }
        // empty_layout is the only View[] code in this block. The root is wrapped here, and case
        // 77 of the multi-root overload builds EmptyLayoutBinding from every root.
        case 77: {
            if ("layout/empty_layout_0".equals(tag)) {
                return new EmptyLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case 78: {
            if ("layout/end_live_fragment_0".equals(tag)) {
                return new LiveEndBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for end_live_fragment is invalid. Received: " + tag);
        }
        case 79: {
            if ("layout/family_center_fragment_0".equals(tag)) {
                return new FamilyCenterFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for family_center_fragment is invalid. Received: " + tag);
        }
        // family_data_detail_fragment, code 80, builds WithdrawDetailBinding, and
        // family_data_fragment, code 81, builds AnchorCountBinding. In sorted order "detail" comes
        // before "fragment".
        case 80: {
            if ("layout/family_data_detail_fragment_0".equals(tag)) {
                return new WithdrawDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for family_data_detail_fragment is invalid. Received: " + tag);
        }
        case 81: {
            if ("layout/family_data_fragment_0".equals(tag)) {
                return new AnchorCountBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for family_data_fragment is invalid. Received: " + tag);
        }
        case 82: {
            if ("layout/family_member_adapter_0".equals(tag)) {
                return new FamilyMemberAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for family_member_adapter is invalid. Received: " + tag);
        }
        case 83: {
            if ("layout/farm_df_0".equals(tag)) {
                return new FarmDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_df is invalid. Received: " + tag);
        }
        case 84: {
            if ("layout/farm_list_adapter_0".equals(tag)) {
                return new FarmListAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_list_adapter is invalid. Received: " + tag);
        }
        case 85: {
            if ("layout/farm_list_df_0".equals(tag)) {
                return new FarmListDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_list_df is invalid. Received: " + tag);
        }
        // farm_list_fragment, code 86, builds RecyclerOnlyBinding; it sits between farm_list_df at
        // 85 and farm_messae_adapter at 87.
        case 86: {
            if ("layout/farm_list_fragment_0".equals(tag)) {
                return new RecyclerOnlyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_list_fragment is invalid. Received: " + tag);
        }
        // The tag literal spells the layout name exactly as the static table and LayoutIdMap do,
        // farm_messae_adapter. Because the comparison is exact, a root whose tag spells it any
        // other way drops to the throw.
        case 87: {
            if ("layout/farm_messae_adapter_0".equals(tag)) {
                return new FarmMessaeAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_messae_adapter is invalid. Received: " + tag);
        }
        case 88: {
            if ("layout/farm_messae_df_0".equals(tag)) {
                return new FarmMessaeDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for farm_messae_df is invalid. Received: " + tag);
        }
        // farm_paopao_layoout is both a View[] code, paired with case 89 of the multi-root
        // overload, and a name that must be matched exactly as written. The tag literal here and
        // the entry in LayoutIdMap carry the same spelling.
        case 89: {
            if ("layout/farm_paopao_layoout_0".equals(tag)) {
                return new FarmPaopaoLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for farm_paopao_layoout is invalid. Received: " + tag);
        }
        case 90: {
            if ("layout/firework_reward_df_0".equals(tag)) {
                return new FireworkRewardDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for firework_reward_df is invalid. Received: " + tag);
        }
        // firework_reward_list_adapter, code 91, builds CashItemBinding; firework_reward_df at 90
        // and firework_reward_list_df at 92 have classes of their own.
        case 91: {
            if ("layout/firework_reward_list_adapter_0".equals(tag)) {
                return new CashItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for firework_reward_list_adapter is invalid. Received: " + tag);
        }
        case 92: {
            if ("layout/firework_reward_list_df_0".equals(tag)) {
                return new FireworkRewardListDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for firework_reward_list_df is invalid. Received: " + tag);
        }
        // follow_anchor_adapter builds AnchorCardBinding. The follow_ layouts take codes 93 to 98
        // in sorted order: anchor_adapter, anchor_fragment, guide_layout, offline_fragment,
        // online_fragment, recommend_adapter.
        case 93: {
            if ("layout/follow_anchor_adapter_0".equals(tag)) {
                return new AnchorCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_anchor_adapter is invalid. Received: " + tag);
        }
        case 94: {
            if ("layout/follow_anchor_fragment_0".equals(tag)) {
                return new InterestBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_anchor_fragment is invalid. Received: " + tag);
        }
        case 95: {
            if ("layout/follow_guide_layout_0".equals(tag)) {
                return new FollowGuideLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_guide_layout is invalid. Received: " + tag);
        }
        case 96: {
            if ("layout/follow_offline_fragment_0".equals(tag)) {
                return new FollowOfflineFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_offline_fragment is invalid. Received: " + tag);
        }
        // In the static table, code 97 is keyed by the literal 2131493026 rather than a named
        // layout field. LayoutIdMap maps the follow_online_fragment tag to that same literal, so
        // this case is reached when the caller passes exactly that number as the layout id.
        case 97: {
            if ("layout/follow_online_fragment_0".equals(tag)) {
                return new FollowOnlineFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_online_fragment is invalid. Received: " + tag);
        }
        case 98: {
            if ("layout/follow_recommend_adapter_0".equals(tag)) {
                return new FollowRecommendAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for follow_recommend_adapter is invalid. Received: " + tag);
        }
        // font_adjust_fragment, code 99, builds FontAdjustBinding; (99 - 1) / 50 = 1, so it is the
        // second-to-last code of this block.
        case 99: {
            if ("layout/font_adjust_fragment_0".equals(tag)) {
                return new FontAdjustBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for font_adjust_fragment is invalid. Received: " + tag);
        }
        // This is the block's last code, game_adapter at 100: (100 - 1) / 50 = 1. Code 101 gives
        // 100 / 50 = 2 and belongs to the next method.
        case 100: {
            if ("layout/game_adapter_0".equals(tag)) {
                return new GameAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for game_adapter is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Builds the binding for codes 101 to 150, where (code - 1) / 50 = 2. For example, 150 gives 149
   * / 50 = 2, while 151 gives 150 / 50 = 3 and leaves this block.
   */
  private final ViewDataBinding createBindingsGroup3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The dense code arrives unchanged from getDataBinder, so the cases here are numbered 101 to
    // 150 and not renumbered from 1.
    switch (layoutId) {
        // get_tree_layout opens the block with GetTreeLayoutBinding; its partner sell_tree_layout
        // is code 234 in a later block.
        case 101: {
            if ("layout/get_tree_layout_0".equals(tag)) {
                return new GetTreeLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for get_tree_layout is invalid. Received: " + tag);
        }
        case 102: {
            if ("layout/gift_guide_df_0".equals(tag)) {
                return new GiftGuideDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gift_guide_df is invalid. Received: " + tag);
        }
        case 103: {
            if ("layout/golden_egg_df_0".equals(tag)) {
                return new GoldenEggDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for golden_egg_df is invalid. Received: " + tag);
        }
        // guard_open_layout, code 104, is a View[] layout. The root is wrapped here, and case 104
        // of the multi-root overload builds GuardOpenLayoutBinding from every root.
        case 104: {
            if ("layout/guard_open_layout_0".equals(tag)) {
                return new GuardOpenLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for guard_open_layout is invalid. Received: " + tag);
        }
        case 105: {
            if ("layout/head_adapter_0".equals(tag)) {
                return new HeadAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for head_adapter is invalid. Received: " + tag);
        }
        // head_fragment builds VisibilityBinding, while head_adapter at 105 builds
        // HeadAdapterBinding; the two names differ after "head_".
        case 106: {
            if ("layout/head_fragment_0".equals(tag)) {
                return new VisibilityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for head_fragment is invalid. Received: " + tag);
        }
        // home_activity builds MainTabBinding, and the next two codes, home_child_fragment and
        // home_fragment, build classes named after themselves.
        case 107: {
            if ("layout/home_activity_0".equals(tag)) {
                return new MainTabBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case 108: {
            if ("layout/home_child_fragment_0".equals(tag)) {
                return new HomeChildFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_child_fragment is invalid. Received: " + tag);
        }
        case 109: {
            if ("layout/home_fragment_0".equals(tag)) {
                return new HomeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case 110: {
            if ("layout/hot_anchor_adapter_0".equals(tag)) {
                return new HotAnchorAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_anchor_adapter is invalid. Received: " + tag);
        }
        case 111: {
            if ("layout/hot_banner_adapter_0".equals(tag)) {
                return new HotBannerAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_banner_adapter is invalid. Received: " + tag);
        }
        // hot_fragment, code 112, builds VideoPreviewBinding; hot_anchor_adapter (110) and
        // hot_banner_adapter (111) precede it in sorted order.
        case 112: {
            if ("layout/hot_fragment_0".equals(tag)) {
                return new VideoPreviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hot_fragment is invalid. Received: " + tag);
        }
        case 113: {
            if ("layout/info_type_in_fragment_0".equals(tag)) {
                return new InfoTypeInFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for info_type_in_fragment is invalid. Received: " + tag);
        }
        case 114: {
            if ("layout/input_cash_df_0".equals(tag)) {
                return new InputCashDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for input_cash_df is invalid. Received: " + tag);
        }
        case 115: {
            if ("layout/input_warn_df_0".equals(tag)) {
                return new InputWarnDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for input_warn_df is invalid. Received: " + tag);
        }
        case 116: {
            if ("layout/invite_code_fragment_0".equals(tag)) {
                return new InviteCodeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for invite_code_fragment is invalid. Received: " + tag);
        }
        case 117: {
            if ("layout/item_drawer_0".equals(tag)) {
                return new ItemDrawerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
        }
        // item_gift and item_gift_barrage (code 335) share a prefix. equals compares the whole
        // string, so "layout/item_gift_barrage_0" never passes this check, and an item_gift root
        // never satisfies case 335.
        case 118: {
            if ("layout/item_gift_0".equals(tag)) {
                return new ItemGiftBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        // item_recycle_message builds UserBadgeBinding; code 119 is the last item_ layout in
        // sorted order.
        case 119: {
            if ("layout/item_recycle_message_0".equals(tag)) {
                return new UserBadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_recycle_message is invalid. Received: " + tag);
        }
        // join_family_activity builds FamilyUserBinding, while join_family_fragment at 121 builds
        // JoinFamilyFragmentBinding; only the last word of the tag differs.
        case 120: {
            if ("layout/join_family_activity_0".equals(tag)) {
                return new FamilyUserBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for join_family_activity is invalid. Received: " + tag);
        }
        case 121: {
            if ("layout/join_family_fragment_0".equals(tag)) {
                return new JoinFamilyFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for join_family_fragment is invalid. Received: " + tag);
        }
        case 122: {
            if ("layout/language_adapter_0".equals(tag)) {
                return new LanguageAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for language_adapter is invalid. Received: " + tag);
        }
        case 123: {
            if ("layout/language_fragment_0".equals(tag)) {
                return new LanguageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
        }
        case 124: {
            if ("layout/launch_challenge_adapter_0".equals(tag)) {
                return new LaunchChallengeAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for launch_challenge_adapter is invalid. Received: " + tag);
        }
        // launch_challenge_df builds InputPanelBinding, and launch_challenge_adapter at 124 builds
        // LaunchChallengeAdapterBinding. These are two tags and two classes.
        case 125: {
            if ("layout/launch_challenge_df_0".equals(tag)) {
                return new InputPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for launch_challenge_df is invalid. Received: " + tag);
        }
        case 126: {
            if ("layout/like_list_adapter_0".equals(tag)) {
                return new LikeListAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for like_list_adapter is invalid. Received: " + tag);
        }
        case 127: {
            if ("layout/like_list_fragment_0".equals(tag)) {
                return new LikeListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for like_list_fragment is invalid. Received: " + tag);
        }
        case 128: {
            if ("layout/live_data_adapter_0".equals(tag)) {
                return new LiveDataAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_data_adapter is invalid. Received: " + tag);
        }
        case 129: {
            if ("layout/live_data_detail_adapter_0".equals(tag)) {
                return new LiveDataDetailAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_data_detail_adapter is invalid. Received: " + tag);
        }
        case 130: {
            if ("layout/live_data_fragment_0".equals(tag)) {
                return new LiveDataFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_data_fragment is invalid. Received: " + tag);
        }
        case 131: {
            if ("layout/live_fragment_0".equals(tag)) {
                return new LiveFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        case 132: {
            if ("layout/live_preview_0".equals(tag)) {
                return new LivePreviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_preview is invalid. Received: " + tag);
        }
        // live_type_df, code 133, builds ButtonBarBinding; ButtonBarBinding2 is a different class
        // used by code 256.
        case 133: {
            if ("layout/live_type_df_0".equals(tag)) {
                return new ButtonBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for live_type_df is invalid. Received: " + tag);
        }
        // loading_layout, code 134, wraps its root for the View[] constructor; case 134 of the
        // multi-root overload passes every root to LoadingLayoutBinding.
        case 134: {
            if ("layout/loading_layout_0".equals(tag)) {
                return new LoadingLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case 135: {
            if ("layout/login_fragment_0".equals(tag)) {
                return new LoginFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case 136: {
            if ("layout/lucky_call_layout_0".equals(tag)) {
                return new LuckyCallLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_call_layout is invalid. Received: " + tag);
        }
        case 137: {
            if ("layout/lucky_star_anchor_record_adapter_0".equals(tag)) {
                return new LuckyStarAnchorRecordAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_anchor_record_adapter is invalid. Received: " + tag);
        }
        // lucky_star_anchor_record_detail_adapter builds UserCardBinding3. The lucky_star layouts
        // take codes 137 to 143, and the tag must include the full name up to "_0".
        case 138: {
            if ("layout/lucky_star_anchor_record_detail_adapter_0".equals(tag)) {
                return new UserCardBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_anchor_record_detail_adapter is invalid. Received: " + tag);
        }
        case 139: {
            if ("layout/lucky_star_anchor_record_df_0".equals(tag)) {
                return new LuckyStarAnchorRecordDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_anchor_record_df is invalid. Received: " + tag);
        }
        case 140: {
            if ("layout/lucky_star_chat_0".equals(tag)) {
                return new LuckyStarChatBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_chat is invalid. Received: " + tag);
        }
        case 141: {
            if ("layout/lucky_star_df_0".equals(tag)) {
                return new LuckyStarDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_df is invalid. Received: " + tag);
        }
        case 142: {
            if ("layout/lucky_star_user_record_adapter_0".equals(tag)) {
                return new LuckyStarUserRecordAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_user_record_adapter is invalid. Received: " + tag);
        }
        case 143: {
            if ("layout/lucky_star_user_record_df_0".equals(tag)) {
                return new LuckyStarUserRecordDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lucky_star_user_record_df is invalid. Received: " + tag);
        }
        case 144: {
            if ("layout/main_fragment_0".equals(tag)) {
                return new MainFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case 145: {
            if ("layout/manage_list_adapter_0".equals(tag)) {
                return new ManageListAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for manage_list_adapter is invalid. Received: " + tag);
        }
        // me_fragment, code 146, builds UserProfileBinding; "me_" sorts after "manage_" and before
        // "message_".
        case 146: {
            if ("layout/me_fragment_0".equals(tag)) {
                return new UserProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case 147: {
            if ("layout/message_df_0".equals(tag)) {
                return new MessageDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_df is invalid. Received: " + tag);
        }
        case 148: {
            if ("layout/message_fragment_0".equals(tag)) {
                return new MessageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        // message_list_adapter builds MessageItemBinding, and message_list_fragment at 150 builds
        // its own class.
        case 149: {
            if ("layout/message_list_adapter_0".equals(tag)) {
                return new MessageItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_list_adapter is invalid. Received: " + tag);
        }
        // This is the block's last code, 150: (150 - 1) / 50 = 2. mobile_login_fragment at 151
        // starts the next block.
        case 150: {
            if ("layout/message_list_fragment_0".equals(tag)) {
                return new MessageListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for message_list_fragment is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Builds the binding for codes 151 to 200, where (code - 1) / 50 = 3. The cases keep the
   * single-tag check, so a wrong root throws before any binding is constructed.
   */
  private final ViewDataBinding createBindingsGroup4(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch (layoutId) {
        // mobile_login_fragment builds LoginFormBinding, a class separate from
        // LoginFragmentBinding, which code 135 builds for login_fragment.
        case 151: {
            if ("layout/mobile_login_fragment_0".equals(tag)) {
                return new LoginFormBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mobile_login_fragment is invalid. Received: " + tag);
        }
        case 152: {
            if ("layout/modify_sex_fragment_0".equals(tag)) {
                return new ModifySexFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for modify_sex_fragment is invalid. Received: " + tag);
        }
        case 153: {
            if ("layout/more_menu_df_0".equals(tag)) {
                return new MoreMenuDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for more_menu_df is invalid. Received: " + tag);
        }
        case 154: {
            if ("layout/mount_adapter_0".equals(tag)) {
                return new MountAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mount_adapter is invalid. Received: " + tag);
        }
        case 155: {
            if ("layout/mount_fragment_0".equals(tag)) {
                return new MountFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mount_fragment is invalid. Received: " + tag);
        }
        case 156: {
            if ("layout/mount_preview_df_0".equals(tag)) {
                return new MountPreviewDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mount_preview_df is invalid. Received: " + tag);
        }
        // multi_video_fragment, code 157, builds MultiVideoFragmentBinding; the mv_ layouts follow
        // from 158 to 169.
        case 157: {
            if ("layout/multi_video_fragment_0".equals(tag)) {
                return new MultiVideoFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for multi_video_fragment is invalid. Received: " + tag);
        }
        case 158: {
            if ("layout/mv_invite_confirm_df_0".equals(tag)) {
                return new MvInviteConfirmDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_invite_confirm_df is invalid. Received: " + tag);
        }
        // mv_invite_up_phone_adapter builds InviteItemBinding, and mv_invite_up_phone_df at 160
        // builds MvInviteUpPhoneDfBinding.
        case 159: {
            if ("layout/mv_invite_up_phone_adapter_0".equals(tag)) {
                return new InviteItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_invite_up_phone_adapter is invalid. Received: " + tag);
        }
        case 160: {
            if ("layout/mv_invite_up_phone_df_0".equals(tag)) {
                return new MvInviteUpPhoneDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_invite_up_phone_df is invalid. Received: " + tag);
        }
        // mv_phone_layout, code 161, is a View[] layout; case 161 of the multi-root overload
        // passes every root to MvPhoneLayoutBinding.
        case 161: {
            if ("layout/mv_phone_layout_0".equals(tag)) {
                return new MvPhoneLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for mv_phone_layout is invalid. Received: " + tag);
        }
        // mv_room_adapter, code 162, builds RoomAnchorBinding; the manager layouts follow at 163
        // to 165.
        case 162: {
            if ("layout/mv_room_adapter_0".equals(tag)) {
                return new RoomAnchorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_adapter is invalid. Received: " + tag);
        }
        // mv_room_manager_adapter and mv_room_manager_adapter1 (code 164) differ only by the
        // trailing 1. Their tags are "..._adapter_0" and "..._adapter1_0", and exact matching
        // keeps each to its own class: RoomMemberBinding here and MvRoomManagerAdapter1Binding
        // there.
        case 163: {
            if ("layout/mv_room_manager_adapter_0".equals(tag)) {
                return new RoomMemberBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_manager_adapter is invalid. Received: " + tag);
        }
        case 164: {
            if ("layout/mv_room_manager_adapter1_0".equals(tag)) {
                return new MvRoomManagerAdapter1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_manager_adapter1 is invalid. Received: " + tag);
        }
        case 165: {
            if ("layout/mv_room_manager_fragment_0".equals(tag)) {
                return new MvRoomManagerFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_manager_fragment is invalid. Received: " + tag);
        }
        case 166: {
            if ("layout/mv_room_menu_df_0".equals(tag)) {
                return new MvRoomMenuDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_menu_df is invalid. Received: " + tag);
        }
        case 167: {
            if ("layout/mv_room_setting_fragment_0".equals(tag)) {
                return new MvRoomSettingFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_room_setting_fragment is invalid. Received: " + tag);
        }
        case 168: {
            if ("layout/mv_wait_connect_adapter_0".equals(tag)) {
                return new MvWaitConnectAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_wait_connect_adapter is invalid. Received: " + tag);
        }
        case 169: {
            if ("layout/mv_wait_connect_df_0".equals(tag)) {
                return new MvWaitConnectDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for mv_wait_connect_df is invalid. Received: " + tag);
        }
        case 170: {
            if ("layout/my_article_adapter_0".equals(tag)) {
                return new MyArticleAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_article_adapter is invalid. Received: " + tag);
        }
        case 171: {
            if ("layout/my_article_fragment_0".equals(tag)) {
                return new MyArticleFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_article_fragment is invalid. Received: " + tag);
        }
        // my_dynamic_fragment builds ToggleVisibilityBinding. The numbered variants
        // ToggleVisibilityBinding2 and ToggleVisibilityBinding3 are built for codes 254 and 258.
        case 172: {
            if ("layout/my_dynamic_fragment_0".equals(tag)) {
                return new ToggleVisibilityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_dynamic_fragment is invalid. Received: " + tag);
        }
        case 173: {
            if ("layout/my_dynamic_new_message_adapter_0".equals(tag)) {
                return new MyDynamicNewMessageAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_dynamic_new_message_adapter is invalid. Received: " + tag);
        }
        case 174: {
            if ("layout/my_level_fragment_0".equals(tag)) {
                return new MyLevelFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_level_fragment is invalid. Received: " + tag);
        }
        // my_live_adapter builds DayLiveBinding, while my_live_fragment at 176 builds
        // MyLiveFragmentBinding.
        case 175: {
            if ("layout/my_live_adapter_0".equals(tag)) {
                return new DayLiveBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_live_adapter is invalid. Received: " + tag);
        }
        case 176: {
            if ("layout/my_live_fragment_0".equals(tag)) {
                return new MyLiveFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for my_live_fragment is invalid. Received: " + tag);
        }
        // password_df, code 177, builds InputCardBinding; "password" sorts after every "my_" name,
        // which is why it follows code 176.
        case 177: {
            if ("layout/password_df_0".equals(tag)) {
                return new InputCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for password_df is invalid. Received: " + tag);
        }
        case 178: {
            if ("layout/phone_bind_fragment_0".equals(tag)) {
                return new PhoneBindFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for phone_bind_fragment is invalid. Received: " + tag);
        }
        // pk_big_level_layout, code 179, is a View[] layout; the root is wrapped here, and case
        // 179 of the multi-root overload builds PkBigLevelLayoutBinding from every root.
        case 179: {
            if ("layout/pk_big_level_layout_0".equals(tag)) {
                return new PkBigLevelLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for pk_big_level_layout is invalid. Received: " + tag);
        }
        case 180: {
            if ("layout/pk_contribute_adapter_0".equals(tag)) {
                return new PkContributeAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_contribute_adapter is invalid. Received: " + tag);
        }
        case 181: {
            if ("layout/pk_contribute_df_0".equals(tag)) {
                return new PkContributeDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_contribute_df is invalid. Received: " + tag);
        }
        // In the static table, code 182 is keyed by the literal 2131493202, and LayoutIdMap maps
        // this tag to the same literal. This case is reached when the layout id passed to
        // getDataBinder is exactly that number.
        case 182: {
            if ("layout/pk_contribute_first_adapter_0".equals(tag)) {
                return new PkContributeFirstAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_contribute_first_adapter is invalid. Received: " + tag);
        }
        case 183: {
            if ("layout/pk_df_0".equals(tag)) {
                return new PkDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_df is invalid. Received: " + tag);
        }
        // pk_invite_view, code 184, is a View[] layout paired with case 184 of the multi-root
        // overload.
        case 184: {
            if ("layout/pk_invite_view_0".equals(tag)) {
                return new PkInviteViewBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for pk_invite_view is invalid. Received: " + tag);
        }
        // pk_launch_fragment builds PkRankBinding; pk_level_layout at 186 and pk_list_adapter at
        // 187 follow it in sorted order.
        case 185: {
            if ("layout/pk_launch_fragment_0".equals(tag)) {
                return new PkRankBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_launch_fragment is invalid. Received: " + tag);
        }
        // pk_level_layout, code 186, wraps its root for the View[] constructor, paired with case
        // 186 of the multi-root overload.
        case 186: {
            if ("layout/pk_level_layout_0".equals(tag)) {
                return new PkLevelLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for pk_level_layout is invalid. Received: " + tag);
        }
        case 187: {
            if ("layout/pk_list_adapter_0".equals(tag)) {
                return new PkListAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_list_adapter is invalid. Received: " + tag);
        }
        // pk_list_fragment, code 188, builds ExpandableBinding3, the numbered sibling of
        // ExpandableBinding2 at code 42.
        case 188: {
            if ("layout/pk_list_fragment_0".equals(tag)) {
                return new ExpandableBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_list_fragment is invalid. Received: " + tag);
        }
        case 189: {
            if ("layout/pk_matching_fragment_0".equals(tag)) {
                return new PkMatchItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_matching_fragment is invalid. Received: " + tag);
        }
        // pk_num, code 190, is the last View[] code in this block; case 190 of the multi-root
        // overload builds ImagePairBinding2 from every root.
        case 190: {
            if ("layout/pk_num_0".equals(tag)) {
                return new ImagePairBinding2(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for pk_num is invalid. Received: " + tag);
        }
        // pk_record_adapter builds PkResultBinding and pk_record_df at 192 builds
        // PkRecordDfBinding; the two tags differ after "pk_record_".
        case 191: {
            if ("layout/pk_record_adapter_0".equals(tag)) {
                return new PkResultBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_record_adapter is invalid. Received: " + tag);
        }
        case 192: {
            if ("layout/pk_record_df_0".equals(tag)) {
                return new PkRecordDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_record_df is invalid. Received: " + tag);
        }
        // pk_view_fragment, code 193, builds PkBattleBinding; it is the last pk_ name in sorted
        // order.
        case 193: {
            if ("layout/pk_view_fragment_0".equals(tag)) {
                return new PkBattleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for pk_view_fragment is invalid. Received: " + tag);
        }
        case 194: {
            if ("layout/prop_adapter_0".equals(tag)) {
                return new PropAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for prop_adapter is invalid. Received: " + tag);
        }
        case 195: {
            if ("layout/prop_fragment_0".equals(tag)) {
                return new PropFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for prop_fragment is invalid. Received: " + tag);
        }
        case 196: {
            if ("layout/rank_fans_adapter_0".equals(tag)) {
                return new RankFansAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rank_fans_adapter is invalid. Received: " + tag);
        }
        case 197: {
            if ("layout/rank_fans_df_0".equals(tag)) {
                return new RankFansDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rank_fans_df is invalid. Received: " + tag);
        }
        // rank_fans_fragment builds RankItemBinding. RankItemBinding2 is a separate class that
        // code 214 builds for rich_list_adapter.
        case 198: {
            if ("layout/rank_fans_fragment_0".equals(tag)) {
                return new RankItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rank_fans_fragment is invalid. Received: " + tag);
        }
        case 199: {
            if ("layout/rank_list_fragment_0".equals(tag)) {
                return new RankListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rank_list_fragment is invalid. Received: " + tag);
        }
        // This is the block's last code, recommend_topic_adapter at 200: (200 - 1) / 50 = 3.
        // recommend_topic_fragment at 201 gives 200 / 50 = 4 and is handled by the next method.
        case 200: {
            if ("layout/recommend_topic_adapter_0".equals(tag)) {
                return new RecommendTopicAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for recommend_topic_adapter is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Builds the binding for codes 201 to 250, where (code - 1) / 50 = 4. The two halves of the
   * recommend_topic pair sit in different methods because 200 and 201 fall on opposite sides of a
   * block edge.
   */
  private final ViewDataBinding createBindingsGroup5(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch (layoutId) {
        // recommend_topic_fragment builds ViewPagerBinding; its adapter sibling at code 200 is
        // handled by the previous method.
        case 201: {
            if ("layout/recommend_topic_fragment_0".equals(tag)) {
                return new ViewPagerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for recommend_topic_fragment is invalid. Received: " + tag);
        }
        case 202: {
            if ("layout/red_packet_chat_layout_0".equals(tag)) {
                return new TextContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_chat_layout is invalid. Received: " + tag);
        }
        // red_packet_countdown_layout, code 203, builds CountDownBinding. This is a different
        // class from CountdownBindingImpl at code 360; the two names differ in one letter's case.
        case 203: {
            if ("layout/red_packet_countdown_layout_0".equals(tag)) {
                return new CountDownBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_countdown_layout is invalid. Received: " + tag);
        }
        case 204: {
            if ("layout/red_packet_df_0".equals(tag)) {
                return new SimpleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_df is invalid. Received: " + tag);
        }
        case 205: {
            if ("layout/red_packet_receive_df_0".equals(tag)) {
                return new RedPacketReceiveDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_receive_df is invalid. Received: " + tag);
        }
        // red_packet_result1_df (here, code 206) and red_packet_result_df (code 207) differ only
        // by the 1. Exact tag matching sends "layout/red_packet_result1_df_0" to CoinRecordBinding
        // and "layout/red_packet_result_df_0" to RedPacketResultDfBinding.
        case 206: {
            if ("layout/red_packet_result1_df_0".equals(tag)) {
                return new CoinRecordBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_result1_df is invalid. Received: " + tag);
        }
        case 207: {
            if ("layout/red_packet_result_df_0".equals(tag)) {
                return new RedPacketResultDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_result_df is invalid. Received: " + tag);
        }
        case 208: {
            if ("layout/red_packet_send_df_0".equals(tag)) {
                return new RedPacketSendDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for red_packet_send_df is invalid. Received: " + tag);
        }
        case 209: {
            if ("layout/register_fragment_0".equals(tag)) {
                return new RegisterFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case 210: {
            if ("layout/report_adapter_0".equals(tag)) {
                return new ReportAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
        }
        // report_fragment builds ReportDialogBinding; report_adapter at 210 and
        // report_notice_fragment at 212 have classes of their own.
        case 211: {
            if ("layout/report_fragment_0".equals(tag)) {
                return new ReportDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
        }
        case 212: {
            if ("layout/report_notice_fragment_0".equals(tag)) {
                return new ReportNoticeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for report_notice_fragment is invalid. Received: " + tag);
        }
        case 213: {
            if ("layout/reward_layout_0".equals(tag)) {
                return new RewardLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for reward_layout is invalid. Received: " + tag);
        }
        // rich_list_adapter builds RankItemBinding2 and rich_list_first_adapter at 215 builds
        // UserInfoItemBinding, so the first-row adapter has a separate tag and class.
        case 214: {
            if ("layout/rich_list_adapter_0".equals(tag)) {
                return new RankItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rich_list_adapter is invalid. Received: " + tag);
        }
        case 215: {
            if ("layout/rich_list_first_adapter_0".equals(tag)) {
                return new UserInfoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rich_list_first_adapter is invalid. Received: " + tag);
        }
        case 216: {
            if ("layout/rich_list_fragment_0".equals(tag)) {
                return new ListBackgroundBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for rich_list_fragment is invalid. Received: " + tag);
        }
        case 217: {
            if ("layout/room_act_adapter_0".equals(tag)) {
                return new ActionItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_act_adapter is invalid. Received: " + tag);
        }
        case 218: {
            if ("layout/room_card_df_0".equals(tag)) {
                return new RoomCardDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_card_df is invalid. Received: " + tag);
        }
        // room_controller_df, code 219, builds StickerBinding; the sticker layouts at 241 to 243
        // build other classes.
        case 219: {
            if ("layout/room_controller_df_0".equals(tag)) {
                return new StickerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_controller_df is invalid. Received: " + tag);
        }
        case 220: {
            if ("layout/room_manage_fragment_0".equals(tag)) {
                return new RoomManageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_manage_fragment is invalid. Received: " + tag);
        }
        case 221: {
            if ("layout/room_notice_0".equals(tag)) {
                return new RoomNoticeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_notice is invalid. Received: " + tag);
        }
        // The tag literal is "layout/room_task_adapter1_0", with the 1 kept before "_0". This is
        // the only room_task adapter code, and room_task_df follows at 223.
        case 222: {
            if ("layout/room_task_adapter1_0".equals(tag)) {
                return new RoomTaskAdapter1Binding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_task_adapter1 is invalid. Received: " + tag);
        }
        case 223: {
            if ("layout/room_task_df_0".equals(tag)) {
                return new RoomTaskDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_task_df is invalid. Received: " + tag);
        }
        case 224: {
            if ("layout/room_user_adapter_0".equals(tag)) {
                return new UserItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_user_adapter is invalid. Received: " + tag);
        }
        case 225: {
            if ("layout/room_user_df_0".equals(tag)) {
                return new RoomUserDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_user_df is invalid. Received: " + tag);
        }
        case 226: {
            if ("layout/room_user_fragment_0".equals(tag)) {
                return new RoomUserFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_user_fragment is invalid. Received: " + tag);
        }
        // room_user_head builds GuardBadgeBinding; the room_user layouts take codes 224 to 227 in
        // the order adapter, df, fragment, head.
        case 227: {
            if ("layout/room_user_head_0".equals(tag)) {
                return new GuardBadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_user_head is invalid. Received: " + tag);
        }
        case 228: {
            if ("layout/room_warn_df_0".equals(tag)) {
                return new TitleContentDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for room_warn_df is invalid. Received: " + tag);
        }
        // search_activity builds InputBarBinding2 and search_adapter at 230 builds
        // UserInfoBinding; "search_ac" sorts before "search_ad".
        case 229: {
            if ("layout/search_activity_0".equals(tag)) {
                return new InputBarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case 230: {
            if ("layout/search_adapter_0".equals(tag)) {
                return new UserInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_adapter is invalid. Received: " + tag);
        }
        case 231: {
            if ("layout/search_anchor_adapter_0".equals(tag)) {
                return new SearchAnchorAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_anchor_adapter is invalid. Received: " + tag);
        }
        // search_user_fragment builds SearchBinding2, which is distinct from SearchBindingImpl at
        // code 299.
        case 232: {
            if ("layout/search_user_fragment_0".equals(tag)) {
                return new SearchBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for search_user_fragment is invalid. Received: " + tag);
        }
        case 233: {
            if ("layout/select_photo_adapter_0".equals(tag)) {
                return new SelectPhotoAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for select_photo_adapter is invalid. Received: " + tag);
        }
        case 234: {
            if ("layout/sell_tree_layout_0".equals(tag)) {
                return new SellTreeLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sell_tree_layout is invalid. Received: " + tag);
        }
        case 235: {
            if ("layout/setting_fragment_0".equals(tag)) {
                return new SettingFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case 236: {
            if ("layout/share_df_0".equals(tag)) {
                return new ShareDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for share_df is invalid. Received: " + tag);
        }
        // sign_result_df, code 237, builds ReceiveNumBinding. "sign_" sorts before "signed"
        // because the underscore comes before "e" in character order.
        case 237: {
            if ("layout/sign_result_df_0".equals(tag)) {
                return new ReceiveNumBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sign_result_df is invalid. Received: " + tag);
        }
        case 238: {
            if ("layout/signed_adapter_0".equals(tag)) {
                return new SignedAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for signed_adapter is invalid. Received: " + tag);
        }
        case 239: {
            if ("layout/signed_df_0".equals(tag)) {
                return new SignedDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for signed_df is invalid. Received: " + tag);
        }
        case 240: {
            if ("layout/skin_beauty_df_0".equals(tag)) {
                return new BeautyPanelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for skin_beauty_df is invalid. Received: " + tag);
        }
        case 241: {
            if ("layout/sticker_adapter_0".equals(tag)) {
                return new StickerItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sticker_adapter is invalid. Received: " + tag);
        }
        // sticker_df builds TitleListBinding and sticker_layout at 243 builds CommentInputBinding;
        // neither uses StickerItemBinding, which belongs to code 241.
        case 242: {
            if ("layout/sticker_df_0".equals(tag)) {
                return new TitleListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sticker_df is invalid. Received: " + tag);
        }
        case 243: {
            if ("layout/sticker_layout_0".equals(tag)) {
                return new CommentInputBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
        }
        case 244: {
            if ("layout/super_tube_kit_df_0".equals(tag)) {
                return new SuperTubeKitDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for super_tube_kit_df is invalid. Received: " + tag);
        }
        case 245: {
            if ("layout/svga_fragment_0".equals(tag)) {
                return new AnimBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for svga_fragment is invalid. Received: " + tag);
        }
        case 246: {
            if ("layout/system_chat_layout_0".equals(tag)) {
                return new SystemChatLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for system_chat_layout is invalid. Received: " + tag);
        }
        case 247: {
            if ("layout/system_yellow_chat_0".equals(tag)) {
                return new SystemYellowChatBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for system_yellow_chat is invalid. Received: " + tag);
        }
        // top_layer_fragment builds LiveRoomFragmentBinding. "top_" sorts before "topic" because
        // the underscore comes before "i".
        case 248: {
            if ("layout/top_layer_fragment_0".equals(tag)) {
                return new LiveRoomFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for top_layer_fragment is invalid. Received: " + tag);
        }
        case 249: {
            if ("layout/topic_adapter_0".equals(tag)) {
                return new TopicAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_adapter is invalid. Received: " + tag);
        }
        // This is the block's last code, topic_detail_fragment at 250: (250 - 1) / 50 = 4.
        // topic_dynamic_list_fragment at 251 starts the next block.
        case 250: {
            if ("layout/topic_detail_fragment_0".equals(tag)) {
                return new StickyTopicBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_detail_fragment is invalid. Received: " + tag);
        }
    }
    return null;
  }

  /**
   * Builds the binding for codes 251 to 300, where (code - 1) / 50 = 5. Codes 251 to 271 finish
   * the sorted names, and from 272 on the codes follow their own table order.
   */
  private final ViewDataBinding createBindingsGroup6(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    switch (layoutId) {
        // topic_dynamic_list_fragment builds PlayerControlsBinding; its code, 251, gives (251 - 1)
        // / 50 = 5.
        case 251: {
            if ("layout/topic_dynamic_list_fragment_0".equals(tag)) {
                return new PlayerControlsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_dynamic_list_fragment is invalid. Received: " + tag);
        }
        // topic_layout, code 252, is a View[] layout, paired with case 252 of the multi-root
        // overload that builds TopicLayoutBinding from every root.
        case 252: {
            if ("layout/topic_layout_0".equals(tag)) {
                return new TopicLayoutBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for topic_layout is invalid. Received: " + tag);
        }
        case 253: {
            if ("layout/topic_list_adapter_0".equals(tag)) {
                return new TopicFollowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_list_adapter is invalid. Received: " + tag);
        }
        // topic_list_fragment builds ToggleVisibilityBinding2, one of three numbered
        // ToggleVisibilityBinding classes, the others being at codes 172 and 258.
        case 254: {
            if ("layout/topic_list_fragment_0".equals(tag)) {
                return new ToggleVisibilityBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_list_fragment is invalid. Received: " + tag);
        }
        case 255: {
            if ("layout/topic_square_fragment_0".equals(tag)) {
                return new IndicatorPagerBinding4(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for topic_square_fragment is invalid. Received: " + tag);
        }
        // update_df, code 256, builds ButtonBarBinding2, which is separate from ButtonBarBinding
        // at code 133.
        case 256: {
            if ("layout/update_df_0".equals(tag)) {
                return new ButtonBarBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
        }
        case 257: {
            if ("layout/user_agreement_df_0".equals(tag)) {
                return new UserAgreementDfBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_agreement_df is invalid. Received: " + tag);
        }
        case 258: {
            if ("layout/user_article_fragment_0".equals(tag)) {
                return new ToggleVisibilityBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_article_fragment is invalid. Received: " + tag);
        }
        // user_card_df builds ProfileBinding3; the user_ layouts take codes 257 to 262 in sorted
        // order.
        case 259: {
            if ("layout/user_card_df_0".equals(tag)) {
                return new ProfileBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_card_df is invalid. Received: " + tag);
        }
        case 260: {
            if ("layout/user_center_fragment_0".equals(tag)) {
                return new UserCenterFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
        }
        case 261: {
            if ("layout/user_dynamic_fragment_0".equals(tag)) {
                return new MiniStatusBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_dynamic_fragment is invalid. Received: " + tag);
        }
        case 262: {
            if ("layout/user_info_fragment_0".equals(tag)) {
                return new UserInfoFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        // video_fragment builds VideoPlayerBinding and video_play_df at 264 builds
        // VideoPlayerBinding2, so the numbered classes stay tied to their own tags.
        case 263: {
            if ("layout/video_fragment_0".equals(tag)) {
                return new VideoPlayerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
        }
        case 264: {
            if ("layout/video_play_df_0".equals(tag)) {
                return new VideoPlayerBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_play_df is invalid. Received: " + tag);
        }
        case 265: {
            if ("layout/vip_adapter_0".equals(tag)) {
                return new VipAdapterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vip_adapter is invalid. Received: " + tag);
        }
        // vip_enter_view, code 266, is a View[] layout paired with case 266 of the multi-root
        // overload.
        case 266: {
            if ("layout/vip_enter_view_0".equals(tag)) {
                return new LiveStarBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for vip_enter_view is invalid. Received: " + tag);
        }
        case 267: {
            if ("layout/vip_fragment_0".equals(tag)) {
                return new PanelVisibilityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        // vip_open_layout, code 268, is a View[] layout; case 268 of the multi-root overload
        // builds TextPairBinding from every root.
        case 268: {
            if ("layout/vip_open_layout_0".equals(tag)) {
                return new TextPairBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for vip_open_layout is invalid. Received: " + tag);
        }
        case 269: {
            if ("layout/watch_end_fragment_0".equals(tag)) {
                return new LiveItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for watch_end_fragment is invalid. Received: " + tag);
        }
        case 270: {
            if ("layout/web_view_df_0".equals(tag)) {
                return new WebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for web_view_df is invalid. Received: " + tag);
        }
        // writer_center_fragment, code 271, is the last layout in sorted name order. From code 272
        // onward the names are short and the codes follow table order, not the alphabet.
        case 271: {
            if ("layout/writer_center_fragment_0".equals(tag)) {
                return new StatisticsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for writer_center_fragment is invalid. Received: " + tag);
        }
        // e8 opens the run of short layout names at code 272. As with every case, the tag is
        // "layout/" + name + "_0", so here it is exactly "layout/e8_0".
        case 272: {
            if ("layout/e8_0".equals(tag)) {
                return new SingleItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for e8 is invalid. Received: " + tag);
        }
        // hb, code 273, builds AnchorSimpleBindingImpl; its tag is "layout/hb_0".
        case 273: {
            if ("layout/hb_0".equals(tag)) {
                return new AnchorSimpleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hb is invalid. Received: " + tag);
        }
        case 274: {
            if ("layout/cu_0".equals(tag)) {
                return new ItemStatsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cu is invalid. Received: " + tag);
        }
        // e2, code 275, builds TextListBindingImpl; its tag, "layout/e2_0", is unrelated to e8 at
        // 272 despite the shared first letter.
        case 275: {
            if ("layout/e2_0".equals(tag)) {
                return new TextListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for e2 is invalid. Received: " + tag);
        }
        case 276: {
            if ("layout/hd_0".equals(tag)) {
                return new ButtonCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hd is invalid. Received: " + tag);
        }
        case 277: {
            if ("layout/f8_0".equals(tag)) {
                return new UserBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f8 is invalid. Received: " + tag);
        }
        case 278: {
            if ("layout/ek_0".equals(tag)) {
                return new GuidedStatsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ek is invalid. Received: " + tag);
        }
        case 279: {
            if ("layout/hh_0".equals(tag)) {
                return new ButtonPanelBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hh is invalid. Received: " + tag);
        }
        case 280: {
            if ("layout/ec_0".equals(tag)) {
                return new InputBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ec is invalid. Received: " + tag);
        }
        // fragment_settings, code 281, builds SettingsBindingImpl. It sits among the short names
        // because codes from 272 on follow table order.
        case 281: {
            if ("layout/fragment_settings_0".equals(tag)) {
                return new SettingsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // fragment_family, code 282, builds ExpandableListBindingImpl, a class separate from
        // ExpandableBinding2 and ExpandableBinding3.
        case 282: {
            if ("layout/fragment_family_0".equals(tag)) {
                return new ExpandableListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_family is invalid. Received: " + tag);
        }
        // fragment_language builds LanguageBindingImpl, imported from the binding package rather
        // than app.binding. It is separate from LanguageFragmentBinding, which code 123 builds for
        // language_fragment.
        case 283: {
            if ("layout/fragment_language_0".equals(tag)) {
                return new LanguageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        // fd, code 284, builds FdBindingImpl, the other class imported from the binding package.
        case 284: {
            if ("layout/fd_0".equals(tag)) {
                return new FdBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fd is invalid. Received: " + tag);
        }
        case 285: {
            if ("layout/fy_0".equals(tag)) {
                return new IndicatorBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fy is invalid. Received: " + tag);
        }
        case 286: {
            if ("layout/e6_0".equals(tag)) {
                return new IndicatorPagerBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for e6 is invalid. Received: " + tag);
        }
        // lx, code 287, builds HomeBinding2Impl; its tag is "layout/lx_0".
        case 287: {
            if ("layout/lx_0".equals(tag)) {
                return new HomeBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lx is invalid. Received: " + tag);
        }
        // j2, code 288, builds IndicatorPagerBindingImpl; the other indicator-pager classes are
        // IndicatorPagerBinding2Impl at 286 and IndicatorPagerBinding4 at 255.
        case 288: {
            if ("layout/j2_0".equals(tag)) {
                return new IndicatorPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for j2 is invalid. Received: " + tag);
        }
        case 289: {
            if ("layout/jp_0".equals(tag)) {
                return new ToggleBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jp is invalid. Received: " + tag);
        }
        case 290: {
            if ("layout/cv_0".equals(tag)) {
                return new RecyclerLoadingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cv is invalid. Received: " + tag);
        }
        case 291: {
            if ("layout/c2_0".equals(tag)) {
                return new ToggleRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for c2 is invalid. Received: " + tag);
        }
        case 292: {
            if ("layout/ag_0".equals(tag)) {
                return new HeaderBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ag is invalid. Received: " + tag);
        }
        // For the layout e_, appending "_0" to the name gives a double underscore, so only
        // "layout/e__0" matches. A tag written as "layout/e_0" would reach the throw.
        case 293: {
            if ("layout/e__0".equals(tag)) {
                return new ItemFormBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for e_ is invalid. Received: " + tag);
        }
        case 294: {
            if ("layout/iw_0".equals(tag)) {
                return new ToggleRowBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iw is invalid. Received: " + tag);
        }
        case 295: {
            if ("layout/ga_0".equals(tag)) {
                return new SwitchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ga is invalid. Received: " + tag);
        }
        case 296: {
            if ("layout/a5_0".equals(tag)) {
                return new ToggleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for a5 is invalid. Received: " + tag);
        }
        // av, code 297, builds AppBarPagerBindingImpl; its tag is "layout/av_0".
        case 297: {
            if ("layout/av_0".equals(tag)) {
                return new AppBarPagerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for av is invalid. Received: " + tag);
        }
        case 298: {
            if ("layout/lz_0".equals(tag)) {
                return new DetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lz is invalid. Received: " + tag);
        }
        // jx, code 299, builds SearchBindingImpl, which is distinct from SearchBinding2 at 232 and
        // SearchHeaderBindingImpl at 301.
        case 299: {
            if ("layout/jx_0".equals(tag)) {
                return new SearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jx is invalid. Received: " + tag);
        }
        // This is the last code of the block, hk at 300: (300 - 1) / 50 = 5. Code 301 gives 300 /
        // 50 = 6 and is handled by the last method.
        case 300: {
            if ("layout/hk_0".equals(tag)) {
                return new CheckableBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hk is invalid. Received: " + tag);
        }
    }
    // Reached for a code from 251 to 300 that has no case.
    return null;
  }

  /**
   * Handles codes 301 to 400: the layouts that screens inflate by their short names.
   */
  private final ViewDataBinding createBindingsGroup7(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The dispatcher routes codes 301 to 350 (division result 6) and 351 to 400 (division result
    // 7) to this switch. The table's highest code is 383, so its 83 cases cover every code the
    // static table can produce above 300.
    switch (layoutId) {
        // c5, code 301, builds SearchHeaderBindingImpl and is the first code routed here: (301 -
        // 1) / 50 = 6.
        case 301: {
            if ("layout/c5_0".equals(tag)) {
                return new SearchHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for c5 is invalid. Received: " + tag);
        }
        case 302: {
            if ("layout/cr_0".equals(tag)) {
                return new ConstraintFlowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cr is invalid. Received: " + tag);
        }
        case 303: {
            if ("layout/ew_0".equals(tag)) {
                return new ListPanelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ew is invalid. Received: " + tag);
        }
        case 304: {
            if ("layout/e5_0".equals(tag)) {
                return new TabPagerBinding5Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for e5 is invalid. Received: " + tag);
        }
        case 305: {
            if ("layout/ar_0".equals(tag)) {
                return new RecyclerPanelBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ar is invalid. Received: " + tag);
        }
        case 306: {
            if ("layout/h7_0".equals(tag)) {
                return new ConstraintListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for h7 is invalid. Received: " + tag);
        }
        case 307: {
            if ("layout/hn_0".equals(tag)) {
                return new ProgressCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hn is invalid. Received: " + tag);
        }
        case 308: {
            if ("layout/ac_0".equals(tag)) {
                return new ItemButtonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ac is invalid. Received: " + tag);
        }
        case 309: {
            if ("layout/c4_0".equals(tag)) {
                return new ChatBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for c4 is invalid. Received: " + tag);
        }
        // dialog_contacts, code 310, builds ActionBarBinding2Impl; its tag keeps the full name,
        // "layout/dialog_contacts_0".
        case 310: {
            if ("layout/dialog_contacts_0".equals(tag)) {
                return new ActionBarBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_contacts is invalid. Received: " + tag);
        }
        case 311: {
            if ("layout/j0_0".equals(tag)) {
                return new TabPagerBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for j0 is invalid. Received: " + tag);
        }
        case 312: {
            if ("layout/dg_0".equals(tag)) {
                return new IconLabelDividerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dg is invalid. Received: " + tag);
        }
        case 313: {
            if ("layout/ea_0".equals(tag)) {
                return new InputActionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ea is invalid. Received: " + tag);
        }
        case 314: {
            if ("layout/f5_0".equals(tag)) {
                return new ItemRecyclerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f5 is invalid. Received: " + tag);
        }
        case 315: {
            if ("layout/h8_0".equals(tag)) {
                return new ClickButtonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for h8 is invalid. Received: " + tag);
        }
        // For the layout h_, the accepted tag is "layout/h__0", with the name's own underscore
        // followed by the "_0" suffix.
        case 316: {
            if ("layout/h__0".equals(tag)) {
                return new ListEmptyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for h_ is invalid. Received: " + tag);
        }
        case 317: {
            if ("layout/bl_0".equals(tag)) {
                return new ItemDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bl is invalid. Received: " + tag);
        }
        case 318: {
            if ("layout/gb_0".equals(tag)) {
                return new GiftAnimBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for gb is invalid. Received: " + tag);
        }
        case 319: {
            if ("layout/ie_0".equals(tag)) {
                return new FrameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ie is invalid. Received: " + tag);
        }
        case 320: {
            if ("layout/b6_0".equals(tag)) {
                return new FragmentProductListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for b6 is invalid. Received: " + tag);
        }
        case 321: {
            if ("layout/ip_0".equals(tag)) {
                return new LiveRoomBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ip is invalid. Received: " + tag);
        }
        case 322: {
            if ("layout/j8_0".equals(tag)) {
                return new ProfileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for j8 is invalid. Received: " + tag);
        }
        // j_ follows the same rule as e_ and h_: its tag is "layout/j__0", and a single underscore
        // would not match.
        case 323: {
            if ("layout/j__0".equals(tag)) {
                return new SummaryBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for j_ is invalid. Received: " + tag);
        }
        case 324: {
            if ("layout/ja_0".equals(tag)) {
                return new EditProfileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ja is invalid. Received: " + tag);
        }
        case 325: {
            if ("layout/f9_0".equals(tag)) {
                return new BottomBarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f9 is invalid. Received: " + tag);
        }
        case 326: {
            if ("layout/jl_0".equals(tag)) {
                return new CommentListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jl is invalid. Received: " + tag);
        }
        case 327: {
            if ("layout/g9_0".equals(tag)) {
                return new DetailBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for g9 is invalid. Received: " + tag);
        }
        case 328: {
            if ("layout/jw_0".equals(tag)) {
                return new SimpleTabBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jw is invalid. Received: " + tag);
        }
        case 329: {
            if ("layout/hf_0".equals(tag)) {
                return new CardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hf is invalid. Received: " + tag);
        }
        case 330: {
            if ("layout/kd_0".equals(tag)) {
                return new ListHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kd is invalid. Received: " + tag);
        }
        case 331: {
            if ("layout/ig_0".equals(tag)) {
                return new FrameOnlyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ig is invalid. Received: " + tag);
        }
        case 332: {
            if ("layout/hi_0".equals(tag)) {
                return new RecyclerPanelBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hi is invalid. Received: " + tag);
        }
        case 333: {
            if ("layout/a6_0".equals(tag)) {
                return new TabPagerBinding6Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for a6 is invalid. Received: " + tag);
        }
        case 334: {
            if ("layout/dw_0".equals(tag)) {
                return new PosterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dw is invalid. Received: " + tag);
        }
        // item_gift_barrage, code 335, builds DualItemBindingImpl. Its tag must be the full
        // "layout/item_gift_barrage_0"; an item_gift root, code 118, carries a tag that fails this
        // test.
        case 335: {
            if ("layout/item_gift_barrage_0".equals(tag)) {
                return new DualItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_gift_barrage is invalid. Received: " + tag);
        }
        case 336: {
            if ("layout/d2_0".equals(tag)) {
                return new IconLabelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for d2 is invalid. Received: " + tag);
        }
        case 337: {
            if ("layout/ha_0".equals(tag)) {
                return new InfoCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ha is invalid. Received: " + tag);
        }
        case 338: {
            if ("layout/f0_0".equals(tag)) {
                return new ItemUserBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f0 is invalid. Received: " + tag);
        }
        case 339: {
            if ("layout/li_0".equals(tag)) {
                return new TwoIconTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for li is invalid. Received: " + tag);
        }
        case 340: {
            if ("layout/ic_0".equals(tag)) {
                return new RatingBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ic is invalid. Received: " + tag);
        }
        case 341: {
            if ("layout/de_0".equals(tag)) {
                return new AvatarBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for de is invalid. Received: " + tag);
        }
        case 342: {
            if ("layout/jc_0".equals(tag)) {
                return new RadioRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jc is invalid. Received: " + tag);
        }
        case 343: {
            if ("layout/ed_0".equals(tag)) {
                return new ImageItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ed is invalid. Received: " + tag);
        }
        case 344: {
            if ("layout/k3_0".equals(tag)) {
                return new AvatarBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for k3 is invalid. Received: " + tag);
        }
        case 345: {
            if ("layout/hj_0".equals(tag)) {
                return new SevenTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hj is invalid. Received: " + tag);
        }
        case 346: {
            if ("layout/k8_0".equals(tag)) {
                return new AvatarBinding4Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for k8 is invalid. Received: " + tag);
        }
        case 347: {
            if ("layout/bw_0".equals(tag)) {
                return new ContentBinding3Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bw is invalid. Received: " + tag);
        }
        case 348: {
            if ("layout/kc_0".equals(tag)) {
                return new ItemHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kc is invalid. Received: " + tag);
        }
        case 349: {
            if ("layout/ee_0".equals(tag)) {
                return new InfoTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ee is invalid. Received: " + tag);
        }
        case 350: {
            if ("layout/bj_0".equals(tag)) {
                return new TopicGridBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bj is invalid. Received: " + tag);
        }
        // iu, code 351, is the first code for which (code - 1) / 50 = 7 (350 / 50 = 7); the
        // dispatcher's case 7 sends it here just as case 6 sends 301 to 350.
        case 351: {
            if ("layout/iu_0".equals(tag)) {
                return new UserInfoBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iu is invalid. Received: " + tag);
        }
        case 352: {
            if ("layout/d8_0".equals(tag)) {
                return new ItemSummaryBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for d8 is invalid. Received: " + tag);
        }
        case 353: {
            if ("layout/eu_0".equals(tag)) {
                return new ItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for eu is invalid. Received: " + tag);
        }
        // For the layout g_, only "layout/g__0" is accepted, with the double underscore formed by
        // the name's own underscore and "_0".
        case 354: {
            if ("layout/g__0".equals(tag)) {
                return new OrderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for g_ is invalid. Received: " + tag);
        }
        case 355: {
            if ("layout/iz_0".equals(tag)) {
                return new ConstraintInfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for iz is invalid. Received: " + tag);
        }
        case 356: {
            if ("layout/fe_0".equals(tag)) {
                return new ButtonRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fe is invalid. Received: " + tag);
        }
        case 357: {
            if ("layout/ev_0".equals(tag)) {
                return new StatsBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ev is invalid. Received: " + tag);
        }
        case 358: {
            if ("layout/bq_0".equals(tag)) {
                return new ContentBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bq is invalid. Received: " + tag);
        }
        case 359: {
            if ("layout/jt_0".equals(tag)) {
                return new AvatarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jt is invalid. Received: " + tag);
        }
        case 360: {
            if ("layout/lf_0".equals(tag)) {
                return new CountdownBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for lf is invalid. Received: " + tag);
        }
        case 361: {
            if ("layout/ma_0".equals(tag)) {
                return new InfoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ma is invalid. Received: " + tag);
        }
        case 362: {
            if ("layout/es_0".equals(tag)) {
                return new ItemUserBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for es is invalid. Received: " + tag);
        }
        // d_, code 363, follows the same tag rule: its tag is "layout/d__0".
        case 363: {
            if ("layout/d__0".equals(tag)) {
                return new FarmUserBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for d_ is invalid. Received: " + tag);
        }
        case 364: {
            if ("layout/ah_0".equals(tag)) {
                return new DetailHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ah is invalid. Received: " + tag);
        }
        case 365: {
            if ("layout/cn_0".equals(tag)) {
                return new DonorItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for cn is invalid. Received: " + tag);
        }
        // fragment_about, code 366, builds FourTextBindingImpl. It is a different layout from
        // about_fragment at code 1, and the word order in the tag decides which case accepts a
        // view.
        case 366: {
            if ("layout/fragment_about_0".equals(tag)) {
                return new FourTextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // fragment_edit_signature, code 367, builds InputBinding2Impl, which is distinct from
        // EditSignFragmentBinding at code 76 for edit_sign_fragment.
        case 367: {
            if ("layout/fragment_edit_signature_0".equals(tag)) {
                return new InputBinding2Impl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_signature is invalid. Received: " + tag);
        }
        case 368: {
            if ("layout/eh_0".equals(tag)) {
                return new ClickableCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for eh is invalid. Received: " + tag);
        }
        case 369: {
            if ("layout/g8_0".equals(tag)) {
                return new ItemRowBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for g8 is invalid. Received: " + tag);
        }
        // fragment_room_members builds ItemListBindingImpl and fragment_room_settings at 371
        // builds OrderDetailBindingImpl, so each room layout has its own tag and class.
        case 370: {
            if ("layout/fragment_room_members_0".equals(tag)) {
                return new ItemListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_room_members is invalid. Received: " + tag);
        }
        case 371: {
            if ("layout/fragment_room_settings_0".equals(tag)) {
                return new OrderDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_room_settings is invalid. Received: " + tag);
        }
        case 372: {
            if ("layout/hm_0".equals(tag)) {
                return new ItemNameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for hm is invalid. Received: " + tag);
        }
        case 373: {
            if ("layout/a3_0".equals(tag)) {
                return new ContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for a3 is invalid. Received: " + tag);
        }
        case 374: {
            if ("layout/bi_0".equals(tag)) {
                return new BreakEggMessageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for bi is invalid. Received: " + tag);
        }
        case 375: {
            if ("layout/jf_0".equals(tag)) {
                return new TextOnlyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jf is invalid. Received: " + tag);
        }
        case 376: {
            if ("layout/jq_0".equals(tag)) {
                return new TitleOnlyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for jq is invalid. Received: " + tag);
        }
        case 377: {
            if ("layout/kw_0".equals(tag)) {
                return new TitleBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kw is invalid. Received: " + tag);
        }
        case 378: {
            if ("layout/f6_0".equals(tag)) {
                return new TextBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f6 is invalid. Received: " + tag);
        }
        case 379: {
            if ("layout/kx_0".equals(tag)) {
                return new CaptionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for kx is invalid. Received: " + tag);
        }
        // For the layout b_, the accepted tag is "layout/b__0".
        case 380: {
            if ("layout/b__0".equals(tag)) {
                return new StatsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for b_ is invalid. Received: " + tag);
        }
        case 381: {
            if ("layout/f3_0".equals(tag)) {
                return new QuadItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for f3 is invalid. Received: " + tag);
        }
        case 382: {
            if ("layout/c7_0".equals(tag)) {
                return new ItemGuidelineBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for c7 is invalid. Received: " + tag);
        }
        // ex, code 383, is the highest code in the table, giving (383 - 1) / 50 = 7. Codes 384 to
        // 400 would reach this method with no case and return null.
        case 383: {
            if ("layout/ex_0".equals(tag)) {
                return new PanelFrameBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ex is invalid. Received: " + tag);
        }
    }
    // Reached for a code from 301 to 400 that has no case.
    return null;
  }

  /**
   * Returns the mapper for the library's own base adapters so that the data binding library can
   * also ask it for layouts missing from this table. A fresh list and a fresh mapper are made on
   * each call, with the list sized for its one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the dependency class is also named
    // DataBinderMapperImpl, and a plain name here would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  static {
    // Each put ties one layout resource id to its dense code. Codes 1 to 271 are assigned in
    // sorted name order, and 272 to 383 are assigned in the order listed. SparseIntArray keeps
    // keys sorted for its binary search, so the order of these calls does not affect lookups.
    layoutIdToCode.put(R.layout.about_fragment, 1);
    layoutIdToCode.put(R.layout.activity_adapter, 2);
    layoutIdToCode.put(R.layout.activity_center_adapter, 3);
    layoutIdToCode.put(R.layout.activity_center_fragment, 4);
    layoutIdToCode.put(R.layout.activity_df, 5);
    layoutIdToCode.put(R.layout.add_article_df, 6);
    layoutIdToCode.put(R.layout.add_dynamic_df, 7);
    layoutIdToCode.put(R.layout.album_list_adapter, 8);
    layoutIdToCode.put(R.layout.alert_df, 9);
    layoutIdToCode.put(R.layout.anchor_label_layout, 10);
    layoutIdToCode.put(R.layout.anchor_level_df, 11);
    layoutIdToCode.put(R.layout.anchor_list_fragment, 12);
    layoutIdToCode.put(R.layout.anchor_manage_adapter, 13);
    layoutIdToCode.put(R.layout.anchor_manage_fragment, 14);
    layoutIdToCode.put(R.layout.area_layout, 15);
    layoutIdToCode.put(R.layout.article_adapter, 16);
    layoutIdToCode.put(R.layout.article_collect_adapter, 17);
    layoutIdToCode.put(R.layout.article_collect_fragment, 18);
    layoutIdToCode.put(R.layout.article_comment_adapter, 19);
    layoutIdToCode.put(R.layout.article_detail_fragment, 20);
    layoutIdToCode.put(R.layout.article_donate_df, 21);
    layoutIdToCode.put(R.layout.article_draft_adapter, 22);
    layoutIdToCode.put(R.layout.article_draft_fragment, 23);
    layoutIdToCode.put(R.layout.article_fragment, 24);
    layoutIdToCode.put(R.layout.article_image_adapter, 25);
    layoutIdToCode.put(R.layout.article_list_fragment, 26);
    layoutIdToCode.put(R.layout.backpack_fragment, 27);
    layoutIdToCode.put(R.layout.beautiful_enter_view, 28);
    layoutIdToCode.put(R.layout.beauty_adapter, 29);
    layoutIdToCode.put(R.layout.beauty_fragment, 30);
    layoutIdToCode.put(R.layout.beauty_item, 31);
    layoutIdToCode.put(R.layout.beauty_preview_df, 32);
    layoutIdToCode.put(R.layout.beauty_preview_view, 33);
    layoutIdToCode.put(R.layout.beauty_use_df, 34);
    layoutIdToCode.put(R.layout.beauty_view, 35);
    layoutIdToCode.put(R.layout.billing_adapter, 36);
    layoutIdToCode.put(R.layout.billing_df, 37);
    layoutIdToCode.put(R.layout.billing_fragment, 38);
    layoutIdToCode.put(R.layout.billing_google_adapter, 39);
    layoutIdToCode.put(R.layout.billing_type_adapter, 40);
    layoutIdToCode.put(R.layout.black_list_adapter, 41);
    layoutIdToCode.put(R.layout.black_list_fragment, 42);
    layoutIdToCode.put(R.layout.break_egg_df, 43);
    layoutIdToCode.put(R.layout.break_egg_empty_df, 44);
    layoutIdToCode.put(R.layout.break_egg_layout, 45);
    layoutIdToCode.put(R.layout.break_egg_record_adapter, 46);
    layoutIdToCode.put(R.layout.break_egg_record_df, 47);
    layoutIdToCode.put(R.layout.break_egg_win_df, 48);
    layoutIdToCode.put(R.layout.choice_gift_adapter, 49);
    layoutIdToCode.put(R.layout.comment_adapter, 50);
    layoutIdToCode.put(R.layout.comment_detail_fragment, 51);
    layoutIdToCode.put(R.layout.comment_df, 52);
    layoutIdToCode.put(R.layout.contact_adapter, 53);
    layoutIdToCode.put(R.layout.contact_df, 54);
    layoutIdToCode.put(R.layout.contact_fragment, 55);
    layoutIdToCode.put(R.layout.contact_list_fragment, 56);
    layoutIdToCode.put(R.layout.conversation_center_adapter, 57);
    layoutIdToCode.put(R.layout.conversation_df, 58);
    layoutIdToCode.put(R.layout.conversation_fragment, 59);
    layoutIdToCode.put(R.layout.conversation_left_adapter, 60);
    layoutIdToCode.put(R.layout.conversation_right_adapter, 61);
    layoutIdToCode.put(R.layout.donate_list_adapter, 62);
    layoutIdToCode.put(R.layout.donate_list_fragment, 63);
    layoutIdToCode.put(R.layout.double_date_picker_df, 64);
    layoutIdToCode.put(R.layout.dynamic_adapter, 65);
    layoutIdToCode.put(R.layout.dynamic_detail_fragment, 66);
    layoutIdToCode.put(R.layout.dynamic_fragment, 67);
    layoutIdToCode.put(R.layout.dynamic_list_fragment, 68);
    layoutIdToCode.put(R.layout.dynamic_message_adapter, 69);
    layoutIdToCode.put(R.layout.dynamic_message_fragment, 70);
    layoutIdToCode.put(R.layout.edit_family_notice_fragment, 71);
    layoutIdToCode.put(R.layout.edit_nickname_fragment, 72);
    layoutIdToCode.put(R.layout.edit_profile_fragment, 73);
    layoutIdToCode.put(R.layout.edit_room_name_fragment, 74);
    layoutIdToCode.put(R.layout.edit_room_notice_fragment, 75);
    layoutIdToCode.put(R.layout.edit_sign_fragment, 76);
    layoutIdToCode.put(R.layout.empty_layout, 77);
    layoutIdToCode.put(R.layout.end_live_fragment, 78);
    layoutIdToCode.put(R.layout.family_center_fragment, 79);
    layoutIdToCode.put(R.layout.family_data_detail_fragment, 80);
    layoutIdToCode.put(R.layout.family_data_fragment, 81);
    layoutIdToCode.put(R.layout.family_member_adapter, 82);
    layoutIdToCode.put(R.layout.farm_df, 83);
    layoutIdToCode.put(R.layout.farm_list_adapter, 84);
    layoutIdToCode.put(R.layout.farm_list_df, 85);
    layoutIdToCode.put(R.layout.farm_list_fragment, 86);
    layoutIdToCode.put(R.layout.farm_messae_adapter, 87);
    layoutIdToCode.put(R.layout.farm_messae_df, 88);
    layoutIdToCode.put(R.layout.farm_paopao_layoout, 89);
    layoutIdToCode.put(R.layout.firework_reward_df, 90);
    layoutIdToCode.put(R.layout.firework_reward_list_adapter, 91);
    layoutIdToCode.put(R.layout.firework_reward_list_df, 92);
    layoutIdToCode.put(R.layout.follow_anchor_adapter, 93);
    layoutIdToCode.put(R.layout.follow_anchor_fragment, 94);
    layoutIdToCode.put(R.layout.follow_guide_layout, 95);
    layoutIdToCode.put(R.layout.follow_offline_fragment, 96);
    // This entry and the one for code 182 use a numeric literal as the key instead of a named
    // layout field. The same literal appears in LayoutIdMap for the matching tag, so getLayoutId
    // hands back a value that this table maps to 97.
    layoutIdToCode.put(2131493026, 97);
    layoutIdToCode.put(R.layout.follow_recommend_adapter, 98);
    layoutIdToCode.put(R.layout.font_adjust_fragment, 99);
    layoutIdToCode.put(R.layout.game_adapter, 100);
    layoutIdToCode.put(R.layout.get_tree_layout, 101);
    layoutIdToCode.put(R.layout.gift_guide_df, 102);
    layoutIdToCode.put(R.layout.golden_egg_df, 103);
    layoutIdToCode.put(R.layout.guard_open_layout, 104);
    layoutIdToCode.put(R.layout.head_adapter, 105);
    layoutIdToCode.put(R.layout.head_fragment, 106);
    layoutIdToCode.put(R.layout.home_activity, 107);
    layoutIdToCode.put(R.layout.home_child_fragment, 108);
    layoutIdToCode.put(R.layout.home_fragment, 109);
    layoutIdToCode.put(R.layout.hot_anchor_adapter, 110);
    layoutIdToCode.put(R.layout.hot_banner_adapter, 111);
    layoutIdToCode.put(R.layout.hot_fragment, 112);
    layoutIdToCode.put(R.layout.info_type_in_fragment, 113);
    layoutIdToCode.put(R.layout.input_cash_df, 114);
    layoutIdToCode.put(R.layout.input_warn_df, 115);
    layoutIdToCode.put(R.layout.invite_code_fragment, 116);
    layoutIdToCode.put(R.layout.item_drawer, 117);
    layoutIdToCode.put(R.layout.item_gift, 118);
    layoutIdToCode.put(R.layout.item_recycle_message, 119);
    layoutIdToCode.put(R.layout.join_family_activity, 120);
    layoutIdToCode.put(R.layout.join_family_fragment, 121);
    layoutIdToCode.put(R.layout.language_adapter, 122);
    layoutIdToCode.put(R.layout.language_fragment, 123);
    layoutIdToCode.put(R.layout.launch_challenge_adapter, 124);
    layoutIdToCode.put(R.layout.launch_challenge_df, 125);
    layoutIdToCode.put(R.layout.like_list_adapter, 126);
    layoutIdToCode.put(R.layout.like_list_fragment, 127);
    layoutIdToCode.put(R.layout.live_data_adapter, 128);
    layoutIdToCode.put(R.layout.live_data_detail_adapter, 129);
    layoutIdToCode.put(R.layout.live_data_fragment, 130);
    layoutIdToCode.put(R.layout.live_fragment, 131);
    layoutIdToCode.put(R.layout.live_preview, 132);
    layoutIdToCode.put(R.layout.live_type_df, 133);
    layoutIdToCode.put(R.layout.loading_layout, 134);
    layoutIdToCode.put(R.layout.login_fragment, 135);
    layoutIdToCode.put(R.layout.lucky_call_layout, 136);
    layoutIdToCode.put(R.layout.lucky_star_anchor_record_adapter, 137);
    layoutIdToCode.put(R.layout.lucky_star_anchor_record_detail_adapter, 138);
    layoutIdToCode.put(R.layout.lucky_star_anchor_record_df, 139);
    layoutIdToCode.put(R.layout.lucky_star_chat, 140);
    layoutIdToCode.put(R.layout.lucky_star_df, 141);
    layoutIdToCode.put(R.layout.lucky_star_user_record_adapter, 142);
    layoutIdToCode.put(R.layout.lucky_star_user_record_df, 143);
    layoutIdToCode.put(R.layout.main_fragment, 144);
    layoutIdToCode.put(R.layout.manage_list_adapter, 145);
    layoutIdToCode.put(R.layout.me_fragment, 146);
    layoutIdToCode.put(R.layout.message_df, 147);
    layoutIdToCode.put(R.layout.message_fragment, 148);
    layoutIdToCode.put(R.layout.message_list_adapter, 149);
    layoutIdToCode.put(R.layout.message_list_fragment, 150);
    layoutIdToCode.put(R.layout.mobile_login_fragment, 151);
    layoutIdToCode.put(R.layout.modify_sex_fragment, 152);
    layoutIdToCode.put(R.layout.more_menu_df, 153);
    layoutIdToCode.put(R.layout.mount_adapter, 154);
    layoutIdToCode.put(R.layout.mount_fragment, 155);
    layoutIdToCode.put(R.layout.mount_preview_df, 156);
    layoutIdToCode.put(R.layout.multi_video_fragment, 157);
    layoutIdToCode.put(R.layout.mv_invite_confirm_df, 158);
    layoutIdToCode.put(R.layout.mv_invite_up_phone_adapter, 159);
    layoutIdToCode.put(R.layout.mv_invite_up_phone_df, 160);
    layoutIdToCode.put(R.layout.mv_phone_layout, 161);
    layoutIdToCode.put(R.layout.mv_room_adapter, 162);
    layoutIdToCode.put(R.layout.mv_room_manager_adapter, 163);
    layoutIdToCode.put(R.layout.mv_room_manager_adapter1, 164);
    layoutIdToCode.put(R.layout.mv_room_manager_fragment, 165);
    layoutIdToCode.put(R.layout.mv_room_menu_df, 166);
    layoutIdToCode.put(R.layout.mv_room_setting_fragment, 167);
    layoutIdToCode.put(R.layout.mv_wait_connect_adapter, 168);
    layoutIdToCode.put(R.layout.mv_wait_connect_df, 169);
    layoutIdToCode.put(R.layout.my_article_adapter, 170);
    layoutIdToCode.put(R.layout.my_article_fragment, 171);
    layoutIdToCode.put(R.layout.my_dynamic_fragment, 172);
    layoutIdToCode.put(R.layout.my_dynamic_new_message_adapter, 173);
    layoutIdToCode.put(R.layout.my_level_fragment, 174);
    layoutIdToCode.put(R.layout.my_live_adapter, 175);
    layoutIdToCode.put(R.layout.my_live_fragment, 176);
    layoutIdToCode.put(R.layout.password_df, 177);
    layoutIdToCode.put(R.layout.phone_bind_fragment, 178);
    layoutIdToCode.put(R.layout.pk_big_level_layout, 179);
    layoutIdToCode.put(R.layout.pk_contribute_adapter, 180);
    layoutIdToCode.put(R.layout.pk_contribute_df, 181);
    // The key is a literal here as well. LayoutIdMap gives "layout/pk_contribute_first_adapter_0"
    // the same literal, so the round trip from tag to layout id to code ends at case 182.
    layoutIdToCode.put(2131493202, 182);
    layoutIdToCode.put(R.layout.pk_df, 183);
    layoutIdToCode.put(R.layout.pk_invite_view, 184);
    layoutIdToCode.put(R.layout.pk_launch_fragment, 185);
    layoutIdToCode.put(R.layout.pk_level_layout, 186);
    layoutIdToCode.put(R.layout.pk_list_adapter, 187);
    layoutIdToCode.put(R.layout.pk_list_fragment, 188);
    layoutIdToCode.put(R.layout.pk_matching_fragment, 189);
    layoutIdToCode.put(R.layout.pk_num, 190);
    layoutIdToCode.put(R.layout.pk_record_adapter, 191);
    layoutIdToCode.put(R.layout.pk_record_df, 192);
    layoutIdToCode.put(R.layout.pk_view_fragment, 193);
    layoutIdToCode.put(R.layout.prop_adapter, 194);
    layoutIdToCode.put(R.layout.prop_fragment, 195);
    layoutIdToCode.put(R.layout.rank_fans_adapter, 196);
    layoutIdToCode.put(R.layout.rank_fans_df, 197);
    layoutIdToCode.put(R.layout.rank_fans_fragment, 198);
    layoutIdToCode.put(R.layout.rank_list_fragment, 199);
    layoutIdToCode.put(R.layout.recommend_topic_adapter, 200);
    layoutIdToCode.put(R.layout.recommend_topic_fragment, 201);
    layoutIdToCode.put(R.layout.red_packet_chat_layout, 202);
    layoutIdToCode.put(R.layout.red_packet_countdown_layout, 203);
    layoutIdToCode.put(R.layout.red_packet_df, 204);
    layoutIdToCode.put(R.layout.red_packet_receive_df, 205);
    layoutIdToCode.put(R.layout.red_packet_result1_df, 206);
    layoutIdToCode.put(R.layout.red_packet_result_df, 207);
    layoutIdToCode.put(R.layout.red_packet_send_df, 208);
    layoutIdToCode.put(R.layout.register_fragment, 209);
    layoutIdToCode.put(R.layout.report_adapter, 210);
    layoutIdToCode.put(R.layout.report_fragment, 211);
    layoutIdToCode.put(R.layout.report_notice_fragment, 212);
    layoutIdToCode.put(R.layout.reward_layout, 213);
    layoutIdToCode.put(R.layout.rich_list_adapter, 214);
    layoutIdToCode.put(R.layout.rich_list_first_adapter, 215);
    layoutIdToCode.put(R.layout.rich_list_fragment, 216);
    layoutIdToCode.put(R.layout.room_act_adapter, 217);
    layoutIdToCode.put(R.layout.room_card_df, 218);
    layoutIdToCode.put(R.layout.room_controller_df, 219);
    layoutIdToCode.put(R.layout.room_manage_fragment, 220);
    layoutIdToCode.put(R.layout.room_notice, 221);
    layoutIdToCode.put(R.layout.room_task_adapter1, 222);
    layoutIdToCode.put(R.layout.room_task_df, 223);
    layoutIdToCode.put(R.layout.room_user_adapter, 224);
    layoutIdToCode.put(R.layout.room_user_df, 225);
    layoutIdToCode.put(R.layout.room_user_fragment, 226);
    layoutIdToCode.put(R.layout.room_user_head, 227);
    layoutIdToCode.put(R.layout.room_warn_df, 228);
    layoutIdToCode.put(R.layout.search_activity, 229);
    layoutIdToCode.put(R.layout.search_adapter, 230);
    layoutIdToCode.put(R.layout.search_anchor_adapter, 231);
    layoutIdToCode.put(R.layout.search_user_fragment, 232);
    layoutIdToCode.put(R.layout.select_photo_adapter, 233);
    layoutIdToCode.put(R.layout.sell_tree_layout, 234);
    layoutIdToCode.put(R.layout.setting_fragment, 235);
    layoutIdToCode.put(R.layout.share_df, 236);
    layoutIdToCode.put(R.layout.sign_result_df, 237);
    layoutIdToCode.put(R.layout.signed_adapter, 238);
    layoutIdToCode.put(R.layout.signed_df, 239);
    layoutIdToCode.put(R.layout.skin_beauty_df, 240);
    layoutIdToCode.put(R.layout.sticker_adapter, 241);
    layoutIdToCode.put(R.layout.sticker_df, 242);
    layoutIdToCode.put(R.layout.sticker_layout, 243);
    layoutIdToCode.put(R.layout.super_tube_kit_df, 244);
    layoutIdToCode.put(R.layout.svga_fragment, 245);
    layoutIdToCode.put(R.layout.system_chat_layout, 246);
    layoutIdToCode.put(R.layout.system_yellow_chat, 247);
    layoutIdToCode.put(R.layout.top_layer_fragment, 248);
    layoutIdToCode.put(R.layout.topic_adapter, 249);
    layoutIdToCode.put(R.layout.topic_detail_fragment, 250);
    layoutIdToCode.put(R.layout.topic_dynamic_list_fragment, 251);
    layoutIdToCode.put(R.layout.topic_layout, 252);
    layoutIdToCode.put(R.layout.topic_list_adapter, 253);
    layoutIdToCode.put(R.layout.topic_list_fragment, 254);
    layoutIdToCode.put(R.layout.topic_square_fragment, 255);
    layoutIdToCode.put(R.layout.update_df, 256);
    layoutIdToCode.put(R.layout.user_agreement_df, 257);
    layoutIdToCode.put(R.layout.user_article_fragment, 258);
    layoutIdToCode.put(R.layout.user_card_df, 259);
    layoutIdToCode.put(R.layout.user_center_fragment, 260);
    layoutIdToCode.put(R.layout.user_dynamic_fragment, 261);
    layoutIdToCode.put(R.layout.user_info_fragment, 262);
    layoutIdToCode.put(R.layout.video_fragment, 263);
    layoutIdToCode.put(R.layout.video_play_df, 264);
    layoutIdToCode.put(R.layout.vip_adapter, 265);
    layoutIdToCode.put(R.layout.vip_enter_view, 266);
    layoutIdToCode.put(R.layout.vip_fragment, 267);
    layoutIdToCode.put(R.layout.vip_open_layout, 268);
    layoutIdToCode.put(R.layout.watch_end_fragment, 269);
    layoutIdToCode.put(R.layout.web_view_df, 270);
    // writer_center_fragment receives 271, the last code assigned in sorted name order.
    layoutIdToCode.put(R.layout.writer_center_fragment, 271);
    // From here the codes continue from 272 in the order written; a new layout added at the end
    // would take 384, which the dispatcher's block 7 covers up to 400.
    layoutIdToCode.put(R.layout.e8, 272);
    layoutIdToCode.put(R.layout.hb, 273);
    layoutIdToCode.put(R.layout.cu, 274);
    layoutIdToCode.put(R.layout.e2, 275);
    layoutIdToCode.put(R.layout.hd, 276);
    layoutIdToCode.put(R.layout.f8, 277);
    layoutIdToCode.put(R.layout.ek, 278);
    layoutIdToCode.put(R.layout.hh, 279);
    layoutIdToCode.put(R.layout.ec, 280);
    layoutIdToCode.put(R.layout.fragment_settings, 281);
    layoutIdToCode.put(R.layout.fragment_family, 282);
    layoutIdToCode.put(R.layout.fragment_language, 283);
    layoutIdToCode.put(R.layout.fd, 284);
    layoutIdToCode.put(R.layout.fy, 285);
    layoutIdToCode.put(R.layout.e6, 286);
    layoutIdToCode.put(R.layout.lx, 287);
    layoutIdToCode.put(R.layout.j2, 288);
    layoutIdToCode.put(R.layout.jp, 289);
    layoutIdToCode.put(R.layout.cv, 290);
    layoutIdToCode.put(R.layout.c2, 291);
    layoutIdToCode.put(R.layout.ag, 292);
    layoutIdToCode.put(R.layout.e_, 293);
    layoutIdToCode.put(R.layout.iw, 294);
    layoutIdToCode.put(R.layout.ga, 295);
    layoutIdToCode.put(R.layout.a5, 296);
    layoutIdToCode.put(R.layout.av, 297);
    layoutIdToCode.put(R.layout.lz, 298);
    layoutIdToCode.put(R.layout.jx, 299);
    layoutIdToCode.put(R.layout.hk, 300);
    layoutIdToCode.put(R.layout.c5, 301);
    layoutIdToCode.put(R.layout.cr, 302);
    layoutIdToCode.put(R.layout.ew, 303);
    layoutIdToCode.put(R.layout.e5, 304);
    layoutIdToCode.put(R.layout.ar, 305);
    layoutIdToCode.put(R.layout.h7, 306);
    layoutIdToCode.put(R.layout.hn, 307);
    layoutIdToCode.put(R.layout.ac, 308);
    layoutIdToCode.put(R.layout.c4, 309);
    layoutIdToCode.put(R.layout.dialog_contacts, 310);
    layoutIdToCode.put(R.layout.j0, 311);
    layoutIdToCode.put(R.layout.dg, 312);
    layoutIdToCode.put(R.layout.ea, 313);
    layoutIdToCode.put(R.layout.f5, 314);
    layoutIdToCode.put(R.layout.h8, 315);
    layoutIdToCode.put(R.layout.h_, 316);
    layoutIdToCode.put(R.layout.bl, 317);
    layoutIdToCode.put(R.layout.gb, 318);
    layoutIdToCode.put(R.layout.ie, 319);
    layoutIdToCode.put(R.layout.b6, 320);
    layoutIdToCode.put(R.layout.ip, 321);
    layoutIdToCode.put(R.layout.j8, 322);
    layoutIdToCode.put(R.layout.j_, 323);
    layoutIdToCode.put(R.layout.ja, 324);
    layoutIdToCode.put(R.layout.f9, 325);
    layoutIdToCode.put(R.layout.jl, 326);
    layoutIdToCode.put(R.layout.g9, 327);
    layoutIdToCode.put(R.layout.jw, 328);
    layoutIdToCode.put(R.layout.hf, 329);
    layoutIdToCode.put(R.layout.kd, 330);
    layoutIdToCode.put(R.layout.ig, 331);
    layoutIdToCode.put(R.layout.hi, 332);
    layoutIdToCode.put(R.layout.a6, 333);
    layoutIdToCode.put(R.layout.dw, 334);
    layoutIdToCode.put(R.layout.item_gift_barrage, 335);
    layoutIdToCode.put(R.layout.d2, 336);
    layoutIdToCode.put(R.layout.ha, 337);
    layoutIdToCode.put(R.layout.f0, 338);
    layoutIdToCode.put(R.layout.li, 339);
    layoutIdToCode.put(R.layout.ic, 340);
    layoutIdToCode.put(R.layout.de, 341);
    layoutIdToCode.put(R.layout.jc, 342);
    layoutIdToCode.put(R.layout.ed, 343);
    layoutIdToCode.put(R.layout.k3, 344);
    layoutIdToCode.put(R.layout.hj, 345);
    layoutIdToCode.put(R.layout.k8, 346);
    layoutIdToCode.put(R.layout.bw, 347);
    layoutIdToCode.put(R.layout.kc, 348);
    layoutIdToCode.put(R.layout.ee, 349);
    layoutIdToCode.put(R.layout.bj, 350);
    layoutIdToCode.put(R.layout.iu, 351);
    layoutIdToCode.put(R.layout.d8, 352);
    layoutIdToCode.put(R.layout.eu, 353);
    layoutIdToCode.put(R.layout.g_, 354);
    layoutIdToCode.put(R.layout.iz, 355);
    layoutIdToCode.put(R.layout.fe, 356);
    layoutIdToCode.put(R.layout.ev, 357);
    layoutIdToCode.put(R.layout.bq, 358);
    layoutIdToCode.put(R.layout.jt, 359);
    layoutIdToCode.put(R.layout.lf, 360);
    layoutIdToCode.put(R.layout.ma, 361);
    layoutIdToCode.put(R.layout.es, 362);
    layoutIdToCode.put(R.layout.d_, 363);
    layoutIdToCode.put(R.layout.ah, 364);
    layoutIdToCode.put(R.layout.cn, 365);
    layoutIdToCode.put(R.layout.fragment_about, 366);
    layoutIdToCode.put(R.layout.fragment_edit_signature, 367);
    layoutIdToCode.put(R.layout.eh, 368);
    layoutIdToCode.put(R.layout.g8, 369);
    layoutIdToCode.put(R.layout.fragment_room_members, 370);
    layoutIdToCode.put(R.layout.fragment_room_settings, 371);
    layoutIdToCode.put(R.layout.hm, 372);
    layoutIdToCode.put(R.layout.a3, 373);
    layoutIdToCode.put(R.layout.bi, 374);
    layoutIdToCode.put(R.layout.jf, 375);
    layoutIdToCode.put(R.layout.jq, 376);
    layoutIdToCode.put(R.layout.kw, 377);
    layoutIdToCode.put(R.layout.f6, 378);
    layoutIdToCode.put(R.layout.kx, 379);
    layoutIdToCode.put(R.layout.b_, 380);
    layoutIdToCode.put(R.layout.f3, 381);
    layoutIdToCode.put(R.layout.c7, 382);
    // The highest code, 383, is what the createBindingsGroup7 switch ends on; every code from 1 to
    // 383 appears once in this block.
    layoutIdToCode.put(R.layout.ex, 383);
  }

  /**
   * Does nothing: all state lives in static tables filled when the class is initialized.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a binding for a single inflated root. It turns the layout id into a dense code,
   * requires the root to carry a tag, and picks one of seven group methods by (code - 1) / 50.
   * Those methods either construct the binding or throw when the tag names another layout. A
   * layout with no entry returns null without looking at the tag, so another mapper can handle it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layout id yields 0 from SparseIntArray.get, and the check below then skips
    // straight to the null return.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag is read here; the group methods compare it with the expected
      // "layout/<name>_0" string and pass the view itself to the binding constructor.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be confirmed, so this path fails with a
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each createBindingsGroup method handles a block of 50 consecutive codes
      switch((localizedLayoutId - 1) / 50) {
        // Example: code 37 (billing_df) gives (37 - 1) / 50 = 0, in integer division, and is
        // handled by the first group.
        case  0: {
          return createBindingsGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Code 97 gives 96 / 50 = 1; codes 51 to 100 arrive here.
        case  1: {
          return createBindingsGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Code 101 gives 100 / 50 = 2; codes 101 to 150 arrive here.
        case  2: {
          return createBindingsGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Codes 151 to 200 give 3, for example 182 - 1 = 181 and 181 / 50 = 3.
        case  3: {
          return createBindingsGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Codes 201 to 250 give 4, for example 250 - 1 = 249 and 249 / 50 = 4.
        case  4: {
          return createBindingsGroup5(bindingComponent, view, localizedLayoutId, tag);
        }
        // Codes 251 to 300 give 5, for example 272 - 1 = 271 and 271 / 50 = 5.
        case  5: {
          return createBindingsGroup6(bindingComponent, view, localizedLayoutId, tag);
        }
        // Results 6 and 7 cover codes 301 to 400 and share one method; code 383, the highest,
        // gives 382 / 50 = 7.
        case  6:
        case  7: {
          return createBindingsGroup7(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout, or for a division result outside 0 to 7, which no code
    // from 1 to 383 produces.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several roots. Only the sixteen codes whose
   * bindings are constructed from a View array are handled, and the tag check uses the first root.
   * Any other registered code, for example 1, falls out of the switch and returns null, because
   * such layouts are built by the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always has an
    // element to read.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same dense code as the single-view overload; 0 means the layout is not registered here.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check uses only the first root; the remaining roots are passed on to the
      // constructor unchecked.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout with an untagged first root throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch runs over dense codes directly rather than through the group methods, because
      // only sixteen codes need the multi-root form. Each case must match its counterpart in the
      // group methods, where the lone root is wrapped as new View[]{view}.
      switch(localizedLayoutId) {
        // Code 10, anchor_label_layout, receives every root. Its group-method case wraps a single
        // root, so both paths reach the same constructor.
        case  10: {
          if ("layout/anchor_label_layout_0".equals(tag)) {
            return new AnchorLabelLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        // Code 28, beautiful_enter_view, matches the tag its single-view case accepts and builds
        // the same ProfileHeaderBinding.
        case  28: {
          if ("layout/beautiful_enter_view_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        // Code 33, beauty_preview_view, passes the whole array to EmptyIdBinding.
        case  33: {
          if ("layout/beauty_preview_view_0".equals(tag)) {
            return new EmptyIdBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for beauty_preview_view is invalid. Received: " + tag);
        }
        // Code 35, beauty_view, gives ItemTextBindingImpl every root.
        case  35: {
          if ("layout/beauty_view_0".equals(tag)) {
            return new ItemTextBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        // Code 77, empty_layout, is the only multi-root code between 51 and 100.
        case  77: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new EmptyLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // Code 89 uses the same exact tag spelling, farm_paopao_layoout, as its single-view case
        // and LayoutIdMap.
        case  89: {
          if ("layout/farm_paopao_layoout_0".equals(tag)) {
            return new FarmPaopaoLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for farm_paopao_layoout is invalid. Received: " + tag);
        }
        // Code 104, guard_open_layout, is handled here and in the third group method with the same
        // tag and class.
        case  104: {
          if ("layout/guard_open_layout_0".equals(tag)) {
            return new GuardOpenLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for guard_open_layout is invalid. Received: " + tag);
        }
        // Code 134, loading_layout, passes all roots to LoadingLayoutBinding.
        case  134: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        // Code 161, mv_phone_layout, is the first of five multi-root codes in the 151 to 200
        // range.
        case  161: {
          if ("layout/mv_phone_layout_0".equals(tag)) {
            return new MvPhoneLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for mv_phone_layout is invalid. Received: " + tag);
        }
        // Code 179, pk_big_level_layout; pk_level_layout at 186 is a separate multi-root code with
        // its own tag.
        case  179: {
          if ("layout/pk_big_level_layout_0".equals(tag)) {
            return new PkBigLevelLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pk_big_level_layout is invalid. Received: " + tag);
        }
        // Code 184, pk_invite_view, gives every root to PkInviteViewBinding.
        case  184: {
          if ("layout/pk_invite_view_0".equals(tag)) {
            return new PkInviteViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pk_invite_view is invalid. Received: " + tag);
        }
        // Code 186, pk_level_layout; its tag lacks "big_", so it cannot be confused with code 179.
        case  186: {
          if ("layout/pk_level_layout_0".equals(tag)) {
            return new PkLevelLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pk_level_layout is invalid. Received: " + tag);
        }
        // Code 190, pk_num, builds ImagePairBinding2 from every root.
        case  190: {
          if ("layout/pk_num_0".equals(tag)) {
            return new ImagePairBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for pk_num is invalid. Received: " + tag);
        }
        // Code 252, topic_layout, is the only multi-root code from 201 to 250 or 251 to 300 apart
        // from 266 and 268.
        case  252: {
          if ("layout/topic_layout_0".equals(tag)) {
            return new TopicLayoutBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for topic_layout is invalid. Received: " + tag);
        }
        // Code 266, vip_enter_view, gives all roots to LiveStarBinding.
        case  266: {
          if ("layout/vip_enter_view_0".equals(tag)) {
            return new LiveStarBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for vip_enter_view is invalid. Received: " + tag);
        }
        // Code 268, vip_open_layout, is the highest multi-root code; no code from 272 to 383 is
        // built from a View array.
        case  268: {
          if ("layout/vip_open_layout_0".equals(tag)) {
            return new TextPairBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for vip_open_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unregistered layout or for any registered code outside the sixteen cases
    // above.
    return null;
  }

  /**
   * Names the variable ids that the bindings pass to notifyPropertyChanged and setVariable.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, such as 1, 2, 5, 7, 9 to 12, or any id of 18 and
    // above, because SparseArray.get gives null for absent keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A holder class, so the array is built only when convertBrIdToString first touches it; Java
   * initializes a nested class on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Maps variable ids to their names; the initial size of 10 matches the ten entries put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);
    static {
      // Id 0 is named "_all", the id the data binding library uses to signal that every property
      // changed.
      sKeys.put(0, "_all");
      // The remaining ids are not consecutive (3, 4, 6, 8, 13 to 17), so the lookup uses a
      // SparseArray rather than an indexed array.
      sKeys.put(3, "clickListener");
      sKeys.put(4, "order");
      sKeys.put(6, "expanded");
      sKeys.put(8, "status");
      sKeys.put(13, "selectedPosition");
      sKeys.put(14, "header");
      sKeys.put(15, "footer");
      sKeys.put(16, "mode");
      sKeys.put(17, "showing");
    }
  }

  /**
   * Turns a root view's tag string back into a layout resource id, the reverse of the check in the
   * group methods. For example, "layout/e8_0" gives the id the static table maps to code 272. Both
   * a null tag and an unregistered tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag never reaches the map lookup and simply yields
    // 0.
    if (tag == null) {
      return 0;
    }
    // Reading LayoutIdMap here is what triggers its static initializer, so the map is built on the
    // first call to this method.
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    // A missing key yields 0, the same "not handled here" value that layoutIdToCode gives in
    // getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A holder class: the map is filled only when getLayoutId first needs it, so apps that never
   * convert tags never build it.
   */
  private static class LayoutIdMap {
    /**
     * Maps each tag string to its layout resource id. Every key here matches, character for
     * character, the literal that one case of the group methods accepts.
     */
    static final HashMap<String, Integer> tagToLayoutId;
    static {
      // Initial capacity 271; the HashMap grows as the later puts are added.
      tagToLayoutId = new HashMap<String, Integer>(271);
      // Each tag is "layout/" + layout name + "_0", exactly the string the matching case compares
      // against. For example, "layout/about_fragment_0" returns the id that the static table maps
      // to code 1.
      tagToLayoutId.put("layout/about_fragment_0", R.layout.about_fragment);
      tagToLayoutId.put("layout/activity_adapter_0", R.layout.activity_adapter);
      tagToLayoutId.put("layout/activity_center_adapter_0", R.layout.activity_center_adapter);
      tagToLayoutId.put("layout/activity_center_fragment_0", R.layout.activity_center_fragment);
      tagToLayoutId.put("layout/activity_df_0", R.layout.activity_df);
      tagToLayoutId.put("layout/add_article_df_0", R.layout.add_article_df);
      tagToLayoutId.put("layout/add_dynamic_df_0", R.layout.add_dynamic_df);
      tagToLayoutId.put("layout/album_list_adapter_0", R.layout.album_list_adapter);
      tagToLayoutId.put("layout/alert_df_0", R.layout.alert_df);
      tagToLayoutId.put("layout/anchor_label_layout_0", R.layout.anchor_label_layout);
      tagToLayoutId.put("layout/anchor_level_df_0", R.layout.anchor_level_df);
      tagToLayoutId.put("layout/anchor_list_fragment_0", R.layout.anchor_list_fragment);
      tagToLayoutId.put("layout/anchor_manage_adapter_0", R.layout.anchor_manage_adapter);
      tagToLayoutId.put("layout/anchor_manage_fragment_0", R.layout.anchor_manage_fragment);
      tagToLayoutId.put("layout/area_layout_0", R.layout.area_layout);
      tagToLayoutId.put("layout/article_adapter_0", R.layout.article_adapter);
      tagToLayoutId.put("layout/article_collect_adapter_0", R.layout.article_collect_adapter);
      tagToLayoutId.put("layout/article_collect_fragment_0", R.layout.article_collect_fragment);
      tagToLayoutId.put("layout/article_comment_adapter_0", R.layout.article_comment_adapter);
      tagToLayoutId.put("layout/article_detail_fragment_0", R.layout.article_detail_fragment);
      tagToLayoutId.put("layout/article_donate_df_0", R.layout.article_donate_df);
      tagToLayoutId.put("layout/article_draft_adapter_0", R.layout.article_draft_adapter);
      tagToLayoutId.put("layout/article_draft_fragment_0", R.layout.article_draft_fragment);
      tagToLayoutId.put("layout/article_fragment_0", R.layout.article_fragment);
      tagToLayoutId.put("layout/article_image_adapter_0", R.layout.article_image_adapter);
      tagToLayoutId.put("layout/article_list_fragment_0", R.layout.article_list_fragment);
      tagToLayoutId.put("layout/backpack_fragment_0", R.layout.backpack_fragment);
      tagToLayoutId.put("layout/beautiful_enter_view_0", R.layout.beautiful_enter_view);
      tagToLayoutId.put("layout/beauty_adapter_0", R.layout.beauty_adapter);
      tagToLayoutId.put("layout/beauty_fragment_0", R.layout.beauty_fragment);
      tagToLayoutId.put("layout/beauty_item_0", R.layout.beauty_item);
      tagToLayoutId.put("layout/beauty_preview_df_0", R.layout.beauty_preview_df);
      tagToLayoutId.put("layout/beauty_preview_view_0", R.layout.beauty_preview_view);
      tagToLayoutId.put("layout/beauty_use_df_0", R.layout.beauty_use_df);
      tagToLayoutId.put("layout/beauty_view_0", R.layout.beauty_view);
      tagToLayoutId.put("layout/billing_adapter_0", R.layout.billing_adapter);
      tagToLayoutId.put("layout/billing_df_0", R.layout.billing_df);
      tagToLayoutId.put("layout/billing_fragment_0", R.layout.billing_fragment);
      tagToLayoutId.put("layout/billing_google_adapter_0", R.layout.billing_google_adapter);
      tagToLayoutId.put("layout/billing_type_adapter_0", R.layout.billing_type_adapter);
      tagToLayoutId.put("layout/black_list_adapter_0", R.layout.black_list_adapter);
      tagToLayoutId.put("layout/black_list_fragment_0", R.layout.black_list_fragment);
      tagToLayoutId.put("layout/break_egg_df_0", R.layout.break_egg_df);
      tagToLayoutId.put("layout/break_egg_empty_df_0", R.layout.break_egg_empty_df);
      tagToLayoutId.put("layout/break_egg_layout_0", R.layout.break_egg_layout);
      tagToLayoutId.put("layout/break_egg_record_adapter_0", R.layout.break_egg_record_adapter);
      tagToLayoutId.put("layout/break_egg_record_df_0", R.layout.break_egg_record_df);
      tagToLayoutId.put("layout/break_egg_win_df_0", R.layout.break_egg_win_df);
      tagToLayoutId.put("layout/choice_gift_adapter_0", R.layout.choice_gift_adapter);
      tagToLayoutId.put("layout/comment_adapter_0", R.layout.comment_adapter);
      tagToLayoutId.put("layout/comment_detail_fragment_0", R.layout.comment_detail_fragment);
      tagToLayoutId.put("layout/comment_df_0", R.layout.comment_df);
      tagToLayoutId.put("layout/contact_adapter_0", R.layout.contact_adapter);
      tagToLayoutId.put("layout/contact_df_0", R.layout.contact_df);
      tagToLayoutId.put("layout/contact_fragment_0", R.layout.contact_fragment);
      tagToLayoutId.put("layout/contact_list_fragment_0", R.layout.contact_list_fragment);
      tagToLayoutId.put("layout/conversation_center_adapter_0", R.layout.conversation_center_adapter);
      tagToLayoutId.put("layout/conversation_df_0", R.layout.conversation_df);
      tagToLayoutId.put("layout/conversation_fragment_0", R.layout.conversation_fragment);
      tagToLayoutId.put("layout/conversation_left_adapter_0", R.layout.conversation_left_adapter);
      tagToLayoutId.put("layout/conversation_right_adapter_0", R.layout.conversation_right_adapter);
      tagToLayoutId.put("layout/donate_list_adapter_0", R.layout.donate_list_adapter);
      tagToLayoutId.put("layout/donate_list_fragment_0", R.layout.donate_list_fragment);
      tagToLayoutId.put("layout/double_date_picker_df_0", R.layout.double_date_picker_df);
      tagToLayoutId.put("layout/dynamic_adapter_0", R.layout.dynamic_adapter);
      tagToLayoutId.put("layout/dynamic_detail_fragment_0", R.layout.dynamic_detail_fragment);
      tagToLayoutId.put("layout/dynamic_fragment_0", R.layout.dynamic_fragment);
      tagToLayoutId.put("layout/dynamic_list_fragment_0", R.layout.dynamic_list_fragment);
      tagToLayoutId.put("layout/dynamic_message_adapter_0", R.layout.dynamic_message_adapter);
      tagToLayoutId.put("layout/dynamic_message_fragment_0", R.layout.dynamic_message_fragment);
      tagToLayoutId.put("layout/edit_family_notice_fragment_0", R.layout.edit_family_notice_fragment);
      tagToLayoutId.put("layout/edit_nickname_fragment_0", R.layout.edit_nickname_fragment);
      tagToLayoutId.put("layout/edit_profile_fragment_0", R.layout.edit_profile_fragment);
      tagToLayoutId.put("layout/edit_room_name_fragment_0", R.layout.edit_room_name_fragment);
      tagToLayoutId.put("layout/edit_room_notice_fragment_0", R.layout.edit_room_notice_fragment);
      tagToLayoutId.put("layout/edit_sign_fragment_0", R.layout.edit_sign_fragment);
      tagToLayoutId.put("layout/empty_layout_0", R.layout.empty_layout);
      tagToLayoutId.put("layout/end_live_fragment_0", R.layout.end_live_fragment);
      tagToLayoutId.put("layout/family_center_fragment_0", R.layout.family_center_fragment);
      tagToLayoutId.put("layout/family_data_detail_fragment_0", R.layout.family_data_detail_fragment);
      tagToLayoutId.put("layout/family_data_fragment_0", R.layout.family_data_fragment);
      tagToLayoutId.put("layout/family_member_adapter_0", R.layout.family_member_adapter);
      tagToLayoutId.put("layout/farm_df_0", R.layout.farm_df);
      tagToLayoutId.put("layout/farm_list_adapter_0", R.layout.farm_list_adapter);
      tagToLayoutId.put("layout/farm_list_df_0", R.layout.farm_list_df);
      tagToLayoutId.put("layout/farm_list_fragment_0", R.layout.farm_list_fragment);
      tagToLayoutId.put("layout/farm_messae_adapter_0", R.layout.farm_messae_adapter);
      tagToLayoutId.put("layout/farm_messae_df_0", R.layout.farm_messae_df);
      tagToLayoutId.put("layout/farm_paopao_layoout_0", R.layout.farm_paopao_layoout);
      tagToLayoutId.put("layout/firework_reward_df_0", R.layout.firework_reward_df);
      tagToLayoutId.put("layout/firework_reward_list_adapter_0", R.layout.firework_reward_list_adapter);
      tagToLayoutId.put("layout/firework_reward_list_df_0", R.layout.firework_reward_list_df);
      tagToLayoutId.put("layout/follow_anchor_adapter_0", R.layout.follow_anchor_adapter);
      tagToLayoutId.put("layout/follow_anchor_fragment_0", R.layout.follow_anchor_fragment);
      tagToLayoutId.put("layout/follow_guide_layout_0", R.layout.follow_guide_layout);
      tagToLayoutId.put("layout/follow_offline_fragment_0", R.layout.follow_offline_fragment);
      // The value is the same literal that keys code 97 in the static table, so this tag maps back
      // to the id that getDataBinder sends to case 97.
      tagToLayoutId.put("layout/follow_online_fragment_0", 2131493026);
      tagToLayoutId.put("layout/follow_recommend_adapter_0", R.layout.follow_recommend_adapter);
      tagToLayoutId.put("layout/font_adjust_fragment_0", R.layout.font_adjust_fragment);
      tagToLayoutId.put("layout/game_adapter_0", R.layout.game_adapter);
      tagToLayoutId.put("layout/get_tree_layout_0", R.layout.get_tree_layout);
      tagToLayoutId.put("layout/gift_guide_df_0", R.layout.gift_guide_df);
      tagToLayoutId.put("layout/golden_egg_df_0", R.layout.golden_egg_df);
      tagToLayoutId.put("layout/guard_open_layout_0", R.layout.guard_open_layout);
      tagToLayoutId.put("layout/head_adapter_0", R.layout.head_adapter);
      tagToLayoutId.put("layout/head_fragment_0", R.layout.head_fragment);
      tagToLayoutId.put("layout/home_activity_0", R.layout.home_activity);
      tagToLayoutId.put("layout/home_child_fragment_0", R.layout.home_child_fragment);
      tagToLayoutId.put("layout/home_fragment_0", R.layout.home_fragment);
      tagToLayoutId.put("layout/hot_anchor_adapter_0", R.layout.hot_anchor_adapter);
      tagToLayoutId.put("layout/hot_banner_adapter_0", R.layout.hot_banner_adapter);
      tagToLayoutId.put("layout/hot_fragment_0", R.layout.hot_fragment);
      tagToLayoutId.put("layout/info_type_in_fragment_0", R.layout.info_type_in_fragment);
      tagToLayoutId.put("layout/input_cash_df_0", R.layout.input_cash_df);
      tagToLayoutId.put("layout/input_warn_df_0", R.layout.input_warn_df);
      tagToLayoutId.put("layout/invite_code_fragment_0", R.layout.invite_code_fragment);
      tagToLayoutId.put("layout/item_drawer_0", R.layout.item_drawer);
      tagToLayoutId.put("layout/item_gift_0", R.layout.item_gift);
      tagToLayoutId.put("layout/item_recycle_message_0", R.layout.item_recycle_message);
      tagToLayoutId.put("layout/join_family_activity_0", R.layout.join_family_activity);
      tagToLayoutId.put("layout/join_family_fragment_0", R.layout.join_family_fragment);
      tagToLayoutId.put("layout/language_adapter_0", R.layout.language_adapter);
      tagToLayoutId.put("layout/language_fragment_0", R.layout.language_fragment);
      tagToLayoutId.put("layout/launch_challenge_adapter_0", R.layout.launch_challenge_adapter);
      tagToLayoutId.put("layout/launch_challenge_df_0", R.layout.launch_challenge_df);
      tagToLayoutId.put("layout/like_list_adapter_0", R.layout.like_list_adapter);
      tagToLayoutId.put("layout/like_list_fragment_0", R.layout.like_list_fragment);
      tagToLayoutId.put("layout/live_data_adapter_0", R.layout.live_data_adapter);
      tagToLayoutId.put("layout/live_data_detail_adapter_0", R.layout.live_data_detail_adapter);
      tagToLayoutId.put("layout/live_data_fragment_0", R.layout.live_data_fragment);
      tagToLayoutId.put("layout/live_fragment_0", R.layout.live_fragment);
      tagToLayoutId.put("layout/live_preview_0", R.layout.live_preview);
      tagToLayoutId.put("layout/live_type_df_0", R.layout.live_type_df);
      tagToLayoutId.put("layout/loading_layout_0", R.layout.loading_layout);
      tagToLayoutId.put("layout/login_fragment_0", R.layout.login_fragment);
      tagToLayoutId.put("layout/lucky_call_layout_0", R.layout.lucky_call_layout);
      tagToLayoutId.put("layout/lucky_star_anchor_record_adapter_0", R.layout.lucky_star_anchor_record_adapter);
      tagToLayoutId.put("layout/lucky_star_anchor_record_detail_adapter_0", R.layout.lucky_star_anchor_record_detail_adapter);
      tagToLayoutId.put("layout/lucky_star_anchor_record_df_0", R.layout.lucky_star_anchor_record_df);
      tagToLayoutId.put("layout/lucky_star_chat_0", R.layout.lucky_star_chat);
      tagToLayoutId.put("layout/lucky_star_df_0", R.layout.lucky_star_df);
      tagToLayoutId.put("layout/lucky_star_user_record_adapter_0", R.layout.lucky_star_user_record_adapter);
      tagToLayoutId.put("layout/lucky_star_user_record_df_0", R.layout.lucky_star_user_record_df);
      tagToLayoutId.put("layout/main_fragment_0", R.layout.main_fragment);
      tagToLayoutId.put("layout/manage_list_adapter_0", R.layout.manage_list_adapter);
      tagToLayoutId.put("layout/me_fragment_0", R.layout.me_fragment);
      tagToLayoutId.put("layout/message_df_0", R.layout.message_df);
      tagToLayoutId.put("layout/message_fragment_0", R.layout.message_fragment);
      tagToLayoutId.put("layout/message_list_adapter_0", R.layout.message_list_adapter);
      tagToLayoutId.put("layout/message_list_fragment_0", R.layout.message_list_fragment);
      tagToLayoutId.put("layout/mobile_login_fragment_0", R.layout.mobile_login_fragment);
      tagToLayoutId.put("layout/modify_sex_fragment_0", R.layout.modify_sex_fragment);
      tagToLayoutId.put("layout/more_menu_df_0", R.layout.more_menu_df);
      tagToLayoutId.put("layout/mount_adapter_0", R.layout.mount_adapter);
      tagToLayoutId.put("layout/mount_fragment_0", R.layout.mount_fragment);
      tagToLayoutId.put("layout/mount_preview_df_0", R.layout.mount_preview_df);
      tagToLayoutId.put("layout/multi_video_fragment_0", R.layout.multi_video_fragment);
      tagToLayoutId.put("layout/mv_invite_confirm_df_0", R.layout.mv_invite_confirm_df);
      tagToLayoutId.put("layout/mv_invite_up_phone_adapter_0", R.layout.mv_invite_up_phone_adapter);
      tagToLayoutId.put("layout/mv_invite_up_phone_df_0", R.layout.mv_invite_up_phone_df);
      tagToLayoutId.put("layout/mv_phone_layout_0", R.layout.mv_phone_layout);
      tagToLayoutId.put("layout/mv_room_adapter_0", R.layout.mv_room_adapter);
      tagToLayoutId.put("layout/mv_room_manager_adapter_0", R.layout.mv_room_manager_adapter);
      tagToLayoutId.put("layout/mv_room_manager_adapter1_0", R.layout.mv_room_manager_adapter1);
      tagToLayoutId.put("layout/mv_room_manager_fragment_0", R.layout.mv_room_manager_fragment);
      tagToLayoutId.put("layout/mv_room_menu_df_0", R.layout.mv_room_menu_df);
      tagToLayoutId.put("layout/mv_room_setting_fragment_0", R.layout.mv_room_setting_fragment);
      tagToLayoutId.put("layout/mv_wait_connect_adapter_0", R.layout.mv_wait_connect_adapter);
      tagToLayoutId.put("layout/mv_wait_connect_df_0", R.layout.mv_wait_connect_df);
      tagToLayoutId.put("layout/my_article_adapter_0", R.layout.my_article_adapter);
      tagToLayoutId.put("layout/my_article_fragment_0", R.layout.my_article_fragment);
      tagToLayoutId.put("layout/my_dynamic_fragment_0", R.layout.my_dynamic_fragment);
      tagToLayoutId.put("layout/my_dynamic_new_message_adapter_0", R.layout.my_dynamic_new_message_adapter);
      tagToLayoutId.put("layout/my_level_fragment_0", R.layout.my_level_fragment);
      tagToLayoutId.put("layout/my_live_adapter_0", R.layout.my_live_adapter);
      tagToLayoutId.put("layout/my_live_fragment_0", R.layout.my_live_fragment);
      tagToLayoutId.put("layout/password_df_0", R.layout.password_df);
      tagToLayoutId.put("layout/phone_bind_fragment_0", R.layout.phone_bind_fragment);
      tagToLayoutId.put("layout/pk_big_level_layout_0", R.layout.pk_big_level_layout);
      tagToLayoutId.put("layout/pk_contribute_adapter_0", R.layout.pk_contribute_adapter);
      tagToLayoutId.put("layout/pk_contribute_df_0", R.layout.pk_contribute_df);
      // The value is the same literal that keys code 182, so this tag maps back to the id that
      // getDataBinder sends to case 182.
      tagToLayoutId.put("layout/pk_contribute_first_adapter_0", 2131493202);
      tagToLayoutId.put("layout/pk_df_0", R.layout.pk_df);
      tagToLayoutId.put("layout/pk_invite_view_0", R.layout.pk_invite_view);
      tagToLayoutId.put("layout/pk_launch_fragment_0", R.layout.pk_launch_fragment);
      tagToLayoutId.put("layout/pk_level_layout_0", R.layout.pk_level_layout);
      tagToLayoutId.put("layout/pk_list_adapter_0", R.layout.pk_list_adapter);
      tagToLayoutId.put("layout/pk_list_fragment_0", R.layout.pk_list_fragment);
      tagToLayoutId.put("layout/pk_matching_fragment_0", R.layout.pk_matching_fragment);
      tagToLayoutId.put("layout/pk_num_0", R.layout.pk_num);
      tagToLayoutId.put("layout/pk_record_adapter_0", R.layout.pk_record_adapter);
      tagToLayoutId.put("layout/pk_record_df_0", R.layout.pk_record_df);
      tagToLayoutId.put("layout/pk_view_fragment_0", R.layout.pk_view_fragment);
      tagToLayoutId.put("layout/prop_adapter_0", R.layout.prop_adapter);
      tagToLayoutId.put("layout/prop_fragment_0", R.layout.prop_fragment);
      tagToLayoutId.put("layout/rank_fans_adapter_0", R.layout.rank_fans_adapter);
      tagToLayoutId.put("layout/rank_fans_df_0", R.layout.rank_fans_df);
      tagToLayoutId.put("layout/rank_fans_fragment_0", R.layout.rank_fans_fragment);
      tagToLayoutId.put("layout/rank_list_fragment_0", R.layout.rank_list_fragment);
      tagToLayoutId.put("layout/recommend_topic_adapter_0", R.layout.recommend_topic_adapter);
      tagToLayoutId.put("layout/recommend_topic_fragment_0", R.layout.recommend_topic_fragment);
      tagToLayoutId.put("layout/red_packet_chat_layout_0", R.layout.red_packet_chat_layout);
      tagToLayoutId.put("layout/red_packet_countdown_layout_0", R.layout.red_packet_countdown_layout);
      tagToLayoutId.put("layout/red_packet_df_0", R.layout.red_packet_df);
      tagToLayoutId.put("layout/red_packet_receive_df_0", R.layout.red_packet_receive_df);
      tagToLayoutId.put("layout/red_packet_result1_df_0", R.layout.red_packet_result1_df);
      tagToLayoutId.put("layout/red_packet_result_df_0", R.layout.red_packet_result_df);
      tagToLayoutId.put("layout/red_packet_send_df_0", R.layout.red_packet_send_df);
      tagToLayoutId.put("layout/register_fragment_0", R.layout.register_fragment);
      tagToLayoutId.put("layout/report_adapter_0", R.layout.report_adapter);
      tagToLayoutId.put("layout/report_fragment_0", R.layout.report_fragment);
      tagToLayoutId.put("layout/report_notice_fragment_0", R.layout.report_notice_fragment);
      tagToLayoutId.put("layout/reward_layout_0", R.layout.reward_layout);
      tagToLayoutId.put("layout/rich_list_adapter_0", R.layout.rich_list_adapter);
      tagToLayoutId.put("layout/rich_list_first_adapter_0", R.layout.rich_list_first_adapter);
      tagToLayoutId.put("layout/rich_list_fragment_0", R.layout.rich_list_fragment);
      tagToLayoutId.put("layout/room_act_adapter_0", R.layout.room_act_adapter);
      tagToLayoutId.put("layout/room_card_df_0", R.layout.room_card_df);
      tagToLayoutId.put("layout/room_controller_df_0", R.layout.room_controller_df);
      tagToLayoutId.put("layout/room_manage_fragment_0", R.layout.room_manage_fragment);
      tagToLayoutId.put("layout/room_notice_0", R.layout.room_notice);
      tagToLayoutId.put("layout/room_task_adapter1_0", R.layout.room_task_adapter1);
      tagToLayoutId.put("layout/room_task_df_0", R.layout.room_task_df);
      tagToLayoutId.put("layout/room_user_adapter_0", R.layout.room_user_adapter);
      tagToLayoutId.put("layout/room_user_df_0", R.layout.room_user_df);
      tagToLayoutId.put("layout/room_user_fragment_0", R.layout.room_user_fragment);
      tagToLayoutId.put("layout/room_user_head_0", R.layout.room_user_head);
      tagToLayoutId.put("layout/room_warn_df_0", R.layout.room_warn_df);
      tagToLayoutId.put("layout/search_activity_0", R.layout.search_activity);
      tagToLayoutId.put("layout/search_adapter_0", R.layout.search_adapter);
      tagToLayoutId.put("layout/search_anchor_adapter_0", R.layout.search_anchor_adapter);
      tagToLayoutId.put("layout/search_user_fragment_0", R.layout.search_user_fragment);
      tagToLayoutId.put("layout/select_photo_adapter_0", R.layout.select_photo_adapter);
      tagToLayoutId.put("layout/sell_tree_layout_0", R.layout.sell_tree_layout);
      tagToLayoutId.put("layout/setting_fragment_0", R.layout.setting_fragment);
      tagToLayoutId.put("layout/share_df_0", R.layout.share_df);
      tagToLayoutId.put("layout/sign_result_df_0", R.layout.sign_result_df);
      tagToLayoutId.put("layout/signed_adapter_0", R.layout.signed_adapter);
      tagToLayoutId.put("layout/signed_df_0", R.layout.signed_df);
      tagToLayoutId.put("layout/skin_beauty_df_0", R.layout.skin_beauty_df);
      tagToLayoutId.put("layout/sticker_adapter_0", R.layout.sticker_adapter);
      tagToLayoutId.put("layout/sticker_df_0", R.layout.sticker_df);
      tagToLayoutId.put("layout/sticker_layout_0", R.layout.sticker_layout);
      tagToLayoutId.put("layout/super_tube_kit_df_0", R.layout.super_tube_kit_df);
      tagToLayoutId.put("layout/svga_fragment_0", R.layout.svga_fragment);
      tagToLayoutId.put("layout/system_chat_layout_0", R.layout.system_chat_layout);
      tagToLayoutId.put("layout/system_yellow_chat_0", R.layout.system_yellow_chat);
      tagToLayoutId.put("layout/top_layer_fragment_0", R.layout.top_layer_fragment);
      tagToLayoutId.put("layout/topic_adapter_0", R.layout.topic_adapter);
      tagToLayoutId.put("layout/topic_detail_fragment_0", R.layout.topic_detail_fragment);
      tagToLayoutId.put("layout/topic_dynamic_list_fragment_0", R.layout.topic_dynamic_list_fragment);
      tagToLayoutId.put("layout/topic_layout_0", R.layout.topic_layout);
      tagToLayoutId.put("layout/topic_list_adapter_0", R.layout.topic_list_adapter);
      tagToLayoutId.put("layout/topic_list_fragment_0", R.layout.topic_list_fragment);
      tagToLayoutId.put("layout/topic_square_fragment_0", R.layout.topic_square_fragment);
      tagToLayoutId.put("layout/update_df_0", R.layout.update_df);
      tagToLayoutId.put("layout/user_agreement_df_0", R.layout.user_agreement_df);
      tagToLayoutId.put("layout/user_article_fragment_0", R.layout.user_article_fragment);
      tagToLayoutId.put("layout/user_card_df_0", R.layout.user_card_df);
      tagToLayoutId.put("layout/user_center_fragment_0", R.layout.user_center_fragment);
      tagToLayoutId.put("layout/user_dynamic_fragment_0", R.layout.user_dynamic_fragment);
      tagToLayoutId.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
      tagToLayoutId.put("layout/video_fragment_0", R.layout.video_fragment);
      tagToLayoutId.put("layout/video_play_df_0", R.layout.video_play_df);
      tagToLayoutId.put("layout/vip_adapter_0", R.layout.vip_adapter);
      tagToLayoutId.put("layout/vip_enter_view_0", R.layout.vip_enter_view);
      tagToLayoutId.put("layout/vip_fragment_0", R.layout.vip_fragment);
      tagToLayoutId.put("layout/vip_open_layout_0", R.layout.vip_open_layout);
      tagToLayoutId.put("layout/watch_end_fragment_0", R.layout.watch_end_fragment);
      tagToLayoutId.put("layout/web_view_df_0", R.layout.web_view_df);
      tagToLayoutId.put("layout/writer_center_fragment_0", R.layout.writer_center_fragment);
      // From here the tags belong to the short layout names, in the same order as codes 272 onward
      // in the static table.
      tagToLayoutId.put("layout/e8_0", R.layout.e8);
      tagToLayoutId.put("layout/hb_0", R.layout.hb);
      tagToLayoutId.put("layout/cu_0", R.layout.cu);
      tagToLayoutId.put("layout/e2_0", R.layout.e2);
      tagToLayoutId.put("layout/hd_0", R.layout.hd);
      tagToLayoutId.put("layout/f8_0", R.layout.f8);
      tagToLayoutId.put("layout/ek_0", R.layout.ek);
      tagToLayoutId.put("layout/hh_0", R.layout.hh);
      tagToLayoutId.put("layout/ec_0", R.layout.ec);
      tagToLayoutId.put("layout/fragment_settings_0", R.layout.fragment_settings);
      tagToLayoutId.put("layout/fragment_family_0", R.layout.fragment_family);
      tagToLayoutId.put("layout/fragment_language_0", R.layout.fragment_language);
      tagToLayoutId.put("layout/fd_0", R.layout.fd);
      tagToLayoutId.put("layout/fy_0", R.layout.fy);
      tagToLayoutId.put("layout/e6_0", R.layout.e6);
      tagToLayoutId.put("layout/lx_0", R.layout.lx);
      tagToLayoutId.put("layout/j2_0", R.layout.j2);
      tagToLayoutId.put("layout/jp_0", R.layout.jp);
      tagToLayoutId.put("layout/cv_0", R.layout.cv);
      tagToLayoutId.put("layout/c2_0", R.layout.c2);
      tagToLayoutId.put("layout/ag_0", R.layout.ag);
      // For the layout e_, the key is "layout/e__0" with a double underscore, matching the literal
      // that case 293 accepts.
      tagToLayoutId.put("layout/e__0", R.layout.e_);
      tagToLayoutId.put("layout/iw_0", R.layout.iw);
      tagToLayoutId.put("layout/ga_0", R.layout.ga);
      tagToLayoutId.put("layout/a5_0", R.layout.a5);
      tagToLayoutId.put("layout/av_0", R.layout.av);
      tagToLayoutId.put("layout/lz_0", R.layout.lz);
      tagToLayoutId.put("layout/jx_0", R.layout.jx);
      tagToLayoutId.put("layout/hk_0", R.layout.hk);
      tagToLayoutId.put("layout/c5_0", R.layout.c5);
      tagToLayoutId.put("layout/cr_0", R.layout.cr);
      tagToLayoutId.put("layout/ew_0", R.layout.ew);
      tagToLayoutId.put("layout/e5_0", R.layout.e5);
      tagToLayoutId.put("layout/ar_0", R.layout.ar);
      tagToLayoutId.put("layout/h7_0", R.layout.h7);
      tagToLayoutId.put("layout/hn_0", R.layout.hn);
      tagToLayoutId.put("layout/ac_0", R.layout.ac);
      tagToLayoutId.put("layout/c4_0", R.layout.c4);
      tagToLayoutId.put("layout/dialog_contacts_0", R.layout.dialog_contacts);
      tagToLayoutId.put("layout/j0_0", R.layout.j0);
      tagToLayoutId.put("layout/dg_0", R.layout.dg);
      tagToLayoutId.put("layout/ea_0", R.layout.ea);
      tagToLayoutId.put("layout/f5_0", R.layout.f5);
      tagToLayoutId.put("layout/h8_0", R.layout.h8);
      tagToLayoutId.put("layout/h__0", R.layout.h_);
      tagToLayoutId.put("layout/bl_0", R.layout.bl);
      tagToLayoutId.put("layout/gb_0", R.layout.gb);
      tagToLayoutId.put("layout/ie_0", R.layout.ie);
      tagToLayoutId.put("layout/b6_0", R.layout.b6);
      tagToLayoutId.put("layout/ip_0", R.layout.ip);
      tagToLayoutId.put("layout/j8_0", R.layout.j8);
      tagToLayoutId.put("layout/j__0", R.layout.j_);
      tagToLayoutId.put("layout/ja_0", R.layout.ja);
      tagToLayoutId.put("layout/f9_0", R.layout.f9);
      tagToLayoutId.put("layout/jl_0", R.layout.jl);
      tagToLayoutId.put("layout/g9_0", R.layout.g9);
      tagToLayoutId.put("layout/jw_0", R.layout.jw);
      tagToLayoutId.put("layout/hf_0", R.layout.hf);
      tagToLayoutId.put("layout/kd_0", R.layout.kd);
      tagToLayoutId.put("layout/ig_0", R.layout.ig);
      tagToLayoutId.put("layout/hi_0", R.layout.hi);
      tagToLayoutId.put("layout/a6_0", R.layout.a6);
      tagToLayoutId.put("layout/dw_0", R.layout.dw);
      tagToLayoutId.put("layout/item_gift_barrage_0", R.layout.item_gift_barrage);
      tagToLayoutId.put("layout/d2_0", R.layout.d2);
      tagToLayoutId.put("layout/ha_0", R.layout.ha);
      tagToLayoutId.put("layout/f0_0", R.layout.f0);
      tagToLayoutId.put("layout/li_0", R.layout.li);
      tagToLayoutId.put("layout/ic_0", R.layout.ic);
      tagToLayoutId.put("layout/de_0", R.layout.de);
      tagToLayoutId.put("layout/jc_0", R.layout.jc);
      tagToLayoutId.put("layout/ed_0", R.layout.ed);
      tagToLayoutId.put("layout/k3_0", R.layout.k3);
      tagToLayoutId.put("layout/hj_0", R.layout.hj);
      tagToLayoutId.put("layout/k8_0", R.layout.k8);
      tagToLayoutId.put("layout/bw_0", R.layout.bw);
      tagToLayoutId.put("layout/kc_0", R.layout.kc);
      tagToLayoutId.put("layout/ee_0", R.layout.ee);
      tagToLayoutId.put("layout/bj_0", R.layout.bj);
      tagToLayoutId.put("layout/iu_0", R.layout.iu);
      tagToLayoutId.put("layout/d8_0", R.layout.d8);
      tagToLayoutId.put("layout/eu_0", R.layout.eu);
      tagToLayoutId.put("layout/g__0", R.layout.g_);
      tagToLayoutId.put("layout/iz_0", R.layout.iz);
      tagToLayoutId.put("layout/fe_0", R.layout.fe);
      tagToLayoutId.put("layout/ev_0", R.layout.ev);
      tagToLayoutId.put("layout/bq_0", R.layout.bq);
      tagToLayoutId.put("layout/jt_0", R.layout.jt);
      tagToLayoutId.put("layout/lf_0", R.layout.lf);
      tagToLayoutId.put("layout/ma_0", R.layout.ma);
      tagToLayoutId.put("layout/es_0", R.layout.es);
      tagToLayoutId.put("layout/d__0", R.layout.d_);
      tagToLayoutId.put("layout/ah_0", R.layout.ah);
      tagToLayoutId.put("layout/cn_0", R.layout.cn);
      tagToLayoutId.put("layout/fragment_about_0", R.layout.fragment_about);
      tagToLayoutId.put("layout/fragment_edit_signature_0", R.layout.fragment_edit_signature);
      tagToLayoutId.put("layout/eh_0", R.layout.eh);
      tagToLayoutId.put("layout/g8_0", R.layout.g8);
      tagToLayoutId.put("layout/fragment_room_members_0", R.layout.fragment_room_members);
      tagToLayoutId.put("layout/fragment_room_settings_0", R.layout.fragment_room_settings);
      tagToLayoutId.put("layout/hm_0", R.layout.hm);
      tagToLayoutId.put("layout/a3_0", R.layout.a3);
      tagToLayoutId.put("layout/bi_0", R.layout.bi);
      tagToLayoutId.put("layout/jf_0", R.layout.jf);
      tagToLayoutId.put("layout/jq_0", R.layout.jq);
      tagToLayoutId.put("layout/kw_0", R.layout.kw);
      tagToLayoutId.put("layout/f6_0", R.layout.f6);
      tagToLayoutId.put("layout/kx_0", R.layout.kx);
      tagToLayoutId.put("layout/b__0", R.layout.b_);
      tagToLayoutId.put("layout/f3_0", R.layout.f3);
      tagToLayoutId.put("layout/c7_0", R.layout.c7);
      // This is the last tag, matching code 383; the map then holds one tag for each code in the
      // static table.
      tagToLayoutId.put("layout/ex_0", R.layout.ex);
    }
  }
}
