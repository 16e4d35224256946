/*
 * Declares the app's dependency-injection component tree for Dagger with Hilt: an application-wide
 * root, a retained component below it, then activity, fragment and view components, plus branches
 * for services and ViewModels. Each builder module makes one component the child of whatever
 * component installs it and binds that child's builder to a library builder type. Each parent
 * implements the entry point that hands that builder out, so components are built top-down and a
 * child only from a live parent. A child sees its ancestors' bindings but not its siblings'.
 */
package com.aldafen.ssm.app;

import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel_HiltModules;
import com.aldafen.ssm.common.di.AsrModule;
import com.aldafen.ssm.common.di.DINetworkModule;
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5_GeneratedInjector;
import com.aldafen.ssm.common.ui.CommendInputDialog;
import com.aldafen.ssm.common.ui.dialog.BottomDialogRecharge_GeneratedInjector;
import com.aldafen.ssm.common.ui.dialog.CommendInputDialogV2;
import com.aldafen.ssm.common.viewmodel.CommonViewModel_HiltModules;
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule;
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel_HiltModules;
import com.aldafen.ssm.module.call.CallActivity_GeneratedInjector;
import com.aldafen.ssm.module.criticize.common.api.DICriticizeServiceModule;
import com.aldafen.ssm.module.criticize.create.CreateCriticizeActivity_GeneratedInjector;
import com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel_HiltModules;
import com.aldafen.ssm.module.criticize.main.CriticizeActivity_GeneratedInjector;
import com.aldafen.ssm.module.criticize.main.CriticizeFragment_GeneratedInjector;
import com.aldafen.ssm.module.criticize.main.CriticizeSubFragment_GeneratedInjector;
import com.aldafen.ssm.module.criticize.main.MyCriticizeFragment_GeneratedInjector;
import com.aldafen.ssm.module.criticize.main.dialog.BottomDialogCriticizeComment_GeneratedInjector;
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel_HiltModules;
import com.aldafen.ssm.module.dialog.DialogCallActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.AntiBiddingActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.BrandStoryActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.BrandStoryFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.MerchantsHomeActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.MerchantsLicenseActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.PaySuccessActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureActivityListActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureTabEditActivity_GeneratedInjector;
import com.aldafen.ssm.module.goods.di.DIGoodsNetServiceModule;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsAuctionBind_GeneratedInjector;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsBidHistory_GeneratedInjector;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsDetail_GeneratedInjector;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5_GeneratedInjector;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime_GeneratedInjector;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsReviewList_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.GoodsActivityDetailItemFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionListFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.GoodsNormalDetailItemFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarHistoryListFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarListFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureAuctionDepositFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment_GeneratedInjector;
import com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.GoodsViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel_HiltModules;
import com.aldafen.ssm.module.home.activity.AMapActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.FollowFanActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.HomeActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.RealNameAuthenticationActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.RealNameSuccessActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.ReportActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.SearchActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.SearchInputActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.SetTeenPassWordActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.SplashActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.activity.TeenagerActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.di.DIHomeNetServiceModule;
import com.aldafen.ssm.module.home.dialog.DialogHomeActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.ActivityFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.HomeEmptyFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchDefaultFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.HomeNewFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.HomeTabActivityFragment_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.SsmCommonSearchListFrm_GeneratedInjector;
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm_GeneratedInjector;
import com.aldafen.ssm.module.home.im.GroupListActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.im.GroupSettingActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.im.MyConversationActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.im.SettingNoticeActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.im.ShareFeedActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.vm.ChatViewModel_HiltModules;
import com.aldafen.ssm.module.home.vm.HomeViewModel_HiltModules;
import com.aldafen.ssm.module.home.vm.SearchViewModel_HiltModules;
import com.aldafen.ssm.module.home.webview.BrowserActivity_GeneratedInjector;
import com.aldafen.ssm.module.home.webview.fragment.WebViewFragment_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveAnchorApplyActivity_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveEndActivity_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2Hoster_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2AudienceContainer_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Audience_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Host_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveStartActivityV2_GeneratedInjector;
import com.aldafen.ssm.module.live.activity.LiveStartFragment_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveBeauty_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveCategorySelect_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveFilter_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveInfoCard_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveModeSelect_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreAudience_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreHost_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionExplain_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionSelect_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogOnlineUserList_GeneratedInjector;
import com.aldafen.ssm.module.live.dialog.BottomDialogUserSingleList_GeneratedInjector;
import com.aldafen.ssm.module.live.fragment.DialogOnlineUserItemFragment_GeneratedInjector;
import com.aldafen.ssm.module.live.fragment.PromotionListExplainFragment_GeneratedInjector;
import com.aldafen.ssm.module.live.vm.DILiveNetServiceModule;
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel_HiltModules;
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel_HiltModules;
import com.aldafen.ssm.module.live.vm.LiveViewModel_HiltModules;
import com.aldafen.ssm.module.login.activity.BindPhoneFailActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.activity.CancelSuccessActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.activity.CancelUserActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.activity.LoginActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.activity.LoginVerifyCodeActivity_GeneratedInjector;
import com.aldafen.ssm.module.login.di.DILoginNetServiceModule;
import com.aldafen.ssm.module.login.vm.LoginViewModel_HiltModules;
import com.aldafen.ssm.module.message.activity.MessageActivity_GeneratedInjector;
import com.aldafen.ssm.module.message.activity.MessageCollectionActivity_GeneratedInjector;
import com.aldafen.ssm.module.message.activity.MessageCustomerMessageActivity_GeneratedInjector;
import com.aldafen.ssm.module.message.activity.MessageInteractionCollectionActivity_GeneratedInjector;
import com.aldafen.ssm.module.message.activity.MessageTradeCollectionActivity_GeneratedInjector;
import com.aldafen.ssm.module.message.fragment.ConversationListFragment_GeneratedInjector;
import com.aldafen.ssm.module.message.fragment.MessageCollectionFragment_GeneratedInjector;
import com.aldafen.ssm.module.message.fragment.MessageFragment_GeneratedInjector;
import com.aldafen.ssm.module.message.fragment.MessageReceivedQuestionFragment_GeneratedInjector;
import com.aldafen.ssm.module.message.vm.MessageViewModel_HiltModules;
import com.aldafen.ssm.module.my.activity.AboutActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.BlackListActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.EditAddressActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.ErrorPostActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.InviteCodeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.ModifyInfoActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyAddressActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyEditInfoActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyNotifySettingActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyOrderActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MySettingsActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MySexAgeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.MySuggestionListActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.PrivacyActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.QuickActionActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.RewardDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.SuggestionActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.SuggestionDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.SuggestionSuccessActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.UserAgreementActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.history.MyHistoryFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.history.MyHistoryActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.history.MyViewHistoryActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.home.MineHomeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.interact.InteractActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.interact.InteractFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.interact.InteractVideoImageFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.interact.MyQuestionFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionEditActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionManageActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageReeditedActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageReeditedFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageCollectionFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageListActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.BindWithDrawTypeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.MyIncomeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.MyWalletActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.RechargeActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.RefundApplyActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.WithDrawRecordActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.WithdrawActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.activity.wallet.bank.BankCardActivity_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.MyAggregatorInformationFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.MyLikePageFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.MyOrderFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.MySharePageFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.OtherWorkPageFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.fans.FollowFanFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.fans.FollowedMerchantsFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.fans.MyFollowFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.fragment.mine.MineFragment_GeneratedInjector;
import com.aldafen.ssm.module.my.vm.MyViewModel_HiltModules;
import com.aldafen.ssm.module.publish.activity.PublishActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule;
import com.aldafen.ssm.module.share.main.Interact.InteractMyCrowdfundingFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.Interact.InteractMyDemandFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.Interact.InteractMyWorkFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.ShareFeedFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.SharePublishFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundEditActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingFeedFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingPublishFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeListActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.ShareBListFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalWatchActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.my.MyCrowdfundingFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailHostActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandEditActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandEditFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyDemandFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyShareActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.MyWorkFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.ShareAMixedListFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.pay.SharePayActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.zbj.ZBJCreateWorkActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksActivity_GeneratedInjector;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksFragment_GeneratedInjector;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel_HiltModules;
import com.aldafen.ssm.module.together.TogetherFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.TogetherJoinActivity_GeneratedInjector;
import com.aldafen.ssm.module.together.api.DITogetherServiceModule;
import com.aldafen.ssm.module.together.circle.CircleFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.circle.PostDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.together.circle.PostDetailFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.detail.TogetherDetailActivity_GeneratedInjector;
import com.aldafen.ssm.module.together.publish.QslsEditActivity_GeneratedInjector;
import com.aldafen.ssm.module.together.publish.QslsEditFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.publish.TogetherPublishActivity_GeneratedInjector;
import com.aldafen.ssm.module.together.publish.TogetherPublishFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.qsls.QslsFragment_GeneratedInjector;
import com.aldafen.ssm.module.together.vm.TogetherViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.CreativityActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.DetailEmptyActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.HistoryActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.InviteActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.LocationSelectActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.PublishHistoryActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.activity.SelectUserActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.bestfriend.BestFriendListFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.creation.CreationListActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule;
import com.aldafen.ssm.module.ugsc.dialog.copyright.CopyrightFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.edit.EditContentActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.edit.EditPhotoActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore_HiltModules;
import com.aldafen.ssm.module.ugsc.fragment.AUIVideoListPlayerFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.fragment.EnterpriseFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.fragment.InteractUserFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.fragment.PictureTextListFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPublishActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.publish.PenNameActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.topic.TopicActivity_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.topic.TopicVideoFragment_GeneratedInjector;
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; it has no state or behaviour of its own. Read
 * the nesting as a parent-to-child map: the modules attribute of each component names the builder
 * modules it installs, and each builder module names one child. Traced from the root: SingletonC
 * to ActivityRetainedC and ServiceC; ActivityRetainedC to ActivityC and ViewModelC; ActivityC to
 * FragmentC and ViewC; FragmentC to ViewWithFragmentC. Changing which component installs a builder
 * module moves a whole subtree and changes what bindings every class beneath it can reach.
 */
public final class AppApplication_HiltComponents {
  /**
   * Private, so the holder is never instantiated; only its nested types are referenced, and each
   * is static so it needs no outer instance.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * Declares ViewWithFragmentC as a subcomponent of any component that installs this module. Only
   * FragmentC installs it, so a ViewWithFragmentC is always a child of some fragment's component
   * and sees that fragment's bindings plus those of the activity, retained and singleton
   * components above it. If FragmentC stopped installing this module, ViewWithFragmentC would have
   * no parent and nothing in the tree could provide its builder.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Makes FragmentC a child of the component that installs this module, and only ActivityC does. A
   * fragment's component therefore always hangs under its activity's component: the activity's
   * component must exist first, and a fragment's injected classes can use any activity-level
   * binding, including the activity instance seeded into ActivityC.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * Aliases the library FragmentComponentBuilder to FragmentC.Builder. ActivityC implements
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, and that entry point's builder
     * request is satisfied through this binding, which is how each fragment reaches its own child
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of the component that installs this module, which is only ActivityC. A
   * view built this way sees activity-level and above bindings but nothing that lives only in a
   * FragmentC; views attached under a fragment go through ViewWithFragmentC instead.
   */
  @dagger.Module(subcomponents = ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * Aliases the library ViewComponentBuilder to ViewC.Builder; ActivityC exposes it through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of the component that installs this module, which is
   * ActivityRetainedC and not ActivityC. As a result a ViewModel's dependencies can come only from
   * ViewModelC, ActivityRetainedC and SingletonC; the activity instance and anything bound only in
   * ActivityC or FragmentC are out of reach, and requesting them from a ViewModel is a
   * missing-binding error when Dagger checks the graph at build time.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases the library ViewModelComponentBuilder to ViewModelC.Builder, so the ViewModel
     * factory, which asks for the library type, can build a ViewModelC whenever it needs to create
     * one of the ViewModels bound below.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of the component that installs this module, which is only
   * ActivityRetainedC. An activity's component is therefore built from its retained component, so
   * the retained component has to exist before the activity can be injected.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases the library ActivityComponentBuilder to ActivityC.Builder; ActivityRetainedC hands
     * it out through ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of the component that installs this module, which is only the
   * root SingletonC, so retained components see every application-level binding.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Aliases the library ActivityRetainedComponentBuilder to ActivityRetainedC.Builder; the root
     * exposes it through the ActivityRetainedComponentBuilderEntryPoint wrapper it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of the component that installs this module, which is only the root.
   * Services therefore see singleton bindings and nothing from the activity, fragment, view or
   * ViewModel branches.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * Aliases the library ServiceComponentBuilder to ServiceC.Builder; the root exposes it through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AsrModule.class,
          DICommonNetServiceModule.class,
          DICriticizeServiceModule.class,
          DIGoodsNetServiceModule.class,
          DIHomeNetServiceModule.class,
          com.aldafen.ssm.module.message.di.DIHomeNetServiceModule.class,
          com.aldafen.ssm.module.my.di.DIHomeNetServiceModule.class,
          DILiveNetServiceModule.class,
          DILoginNetServiceModule.class,
          DINetworkModule.class,
          DIShareServiceModule.class,
          DITogetherServiceModule.class,
          DIUSGCNetServiceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      CommendInputDialog.CommendInputDialogEntryPoint,
      CommendInputDialogV2.CommendInputDialogV2EntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component in which ViewModels are created. Each BindsModule adds its ViewModel's provider to
   * the keyed collection that HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes, and the
   * wrapper module supplies what the factory itself needs. Each of these 32 ViewModel names also
   * appears, as a KeyModule, in ActivityRetainedC's list, and the two lists must stay in step: a
   * ViewModel added to only one of them has either a key with no provider or a provider the
   * factory never looks up. Classes listed here can depend on bindings from ViewModelC,
   * ActivityRetainedC and SingletonC only.
   */
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.BindsModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          CreateCriticizeViewModel_HiltModules.BindsModule.class,
          CriticizeViewModel_HiltModules.BindsModule.class,
          CrowdfundingViewModel_HiltModules.BindsModule.class,
          EditContentViewModel_HiltModules.BindsModule.class,
          EmptyViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          GoodsCommentViewModel_HiltModules.BindsModule.class,
          GoodsSharedViewModel_HiltModules.BindsModule.class,
          GoodsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeTraditionalCultureOrderViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InteractViewModel_HiltModules.BindsModule.class,
          LiveAudienceContainerViewModel_HiltModules.BindsModule.class,
          LiveConfigViewModel_HiltModules.BindsModule.class,
          LiveViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MyShareViewModel_HiltModules.BindsModule.class,
          MyViewModel_HiltModules.BindsModule.class,
          PictureTextPublishViewModel_HiltModules.BindsModule.class,
          PostInteractStore_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SharePayViewModel_HiltModules.BindsModule.class,
          ThemePromptViewModel_HiltModules.BindsModule.class,
          TogetherViewModel_HiltModules.BindsModule.class,
          TopicViewModel_HiltModules.BindsModule.class,
          TraditionalCultureRecommendViewModel_HiltModules.BindsModule.class,
          UGSCViewModel_HiltModules.BindsModule.class,
          ZBJFeedViewModel_HiltModules.BindsModule.class,
          ZBJViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder through which a ViewModelC is created; Dagger supplies its implementation. Values
    // passed through the ViewModelComponentBuilder methods before build(), such as the
    // SavedStateHandle, become bindings inside that ViewModelC, which is how a ViewModel can
    // inject them although no module in the list provides them.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for each activity. The two builder modules attach fragment and view components
   * beneath it; the two wrapper modules contribute activity-level bindings, among them what
   * DefaultViewModelFactories.ActivityEntryPoint reads to produce the activity's default ViewModel
   * factory. Every activity's injector interface listed in the class declaration becomes a member
   * Dagger must implement using bindings visible here, so an activity's fields can be filled only
   * from ActivityC and its ancestors. An activity whose injector is missing from the list is not
   * injected at all, and any binding one of them needs that no visible module provides fails the
   * build.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements CallActivity_GeneratedInjector,
      CreateCriticizeActivity_GeneratedInjector,
      CriticizeActivity_GeneratedInjector,
      DialogCallActivity_GeneratedInjector,
      AntiBiddingActivity_GeneratedInjector,
      BrandStoryActivity_GeneratedInjector,
      GoodsDetailsActivity_GeneratedInjector,
      GoodsQuestionActivity_GeneratedInjector,
      GoodsQuestionDetailActivity_GeneratedInjector,
      MerchantsHomeActivity_GeneratedInjector,
      MerchantsLicenseActivity_GeneratedInjector,
      PaySuccessActivity_GeneratedInjector,
      TraditionalCultureActivityListActivity_GeneratedInjector,
      TraditionalCultureTabEditActivity_GeneratedInjector,
      AMapActivity_GeneratedInjector,
      FollowFanActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      RealNameAuthenticationActivity_GeneratedInjector,
      RealNameSuccessActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SearchInputActivity_GeneratedInjector,
      SetTeenPassWordActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      TeenagerActivity_GeneratedInjector,
      GroupListActivity_GeneratedInjector,
      GroupSettingActivity_GeneratedInjector,
      MyConversationActivity_GeneratedInjector,
      SettingNoticeActivity_GeneratedInjector,
      ShareFeedActivity_GeneratedInjector,
      BrowserActivity_GeneratedInjector,
      LiveAnchorApplyActivity_GeneratedInjector,
      LiveEndActivity_GeneratedInjector,
      LiveRoomActivityV2Hoster_GeneratedInjector,
      LiveRoomActivityV2_GeneratedInjector,
      LiveStartActivityV2_GeneratedInjector,
      BindPhoneFailActivity_GeneratedInjector,
      BindPhoneNumberActivity_GeneratedInjector,
      CancelSuccessActivity_GeneratedInjector,
      CancelUserActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginVerifyCodeActivity_GeneratedInjector,
      MessageActivity_GeneratedInjector,
      MessageCollectionActivity_GeneratedInjector,
      MessageCustomerMessageActivity_GeneratedInjector,
      MessageInteractionCollectionActivity_GeneratedInjector,
      MessageTradeCollectionActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      BlackListActivity_GeneratedInjector,
      EditAddressActivity_GeneratedInjector,
      ErrorPostActivity_GeneratedInjector,
      InviteCodeActivity_GeneratedInjector,
      ModifyInfoActivity_GeneratedInjector,
      MyAccountSecurityActivity_GeneratedInjector,
      MyAddressActivity_GeneratedInjector,
      MyEditInfoActivity_GeneratedInjector,
      MyNotifySettingActivity_GeneratedInjector,
      MyOrderActivity_GeneratedInjector,
      MyProfileMoreActivity_GeneratedInjector,
      MySettingsActivity_GeneratedInjector,
      MySexAgeActivity_GeneratedInjector,
      MySuggestionListActivity_GeneratedInjector,
      PrivacyActivity_GeneratedInjector,
      QuickActionActivity_GeneratedInjector,
      RewardDetailActivity_GeneratedInjector,
      SuggestionActivity_GeneratedInjector,
      SuggestionDetailActivity_GeneratedInjector,
      SuggestionSuccessActivity_GeneratedInjector,
      UserAgreementActivity_GeneratedInjector,
      MyViewHistoryActivity_GeneratedInjector,
      MyHistoryActivity_GeneratedInjector,
      MineHomeActivity_GeneratedInjector,
      OtherHomeDetailActivity_GeneratedInjector,
      InteractActivity_GeneratedInjector,
      MyVideoImageCollectionEditActivity_GeneratedInjector,
      MyVideoImageCollectionManageActivity_GeneratedInjector,
      MyVideoImageReeditedActivity_GeneratedInjector,
      VideoImageListActivity_GeneratedInjector,
      BindWithDrawTypeActivity_GeneratedInjector,
      MyIncomeActivity_GeneratedInjector,
      MyWalletActivity_GeneratedInjector,
      RechargeActivity_GeneratedInjector,
      RechargeRecordActivity_GeneratedInjector,
      RefundApplyActivity_GeneratedInjector,
      WithDrawRecordActivity_GeneratedInjector,
      WithdrawActivity_GeneratedInjector,
      BankCardActivity_GeneratedInjector,
      PublishActivity_GeneratedInjector,
      CrowdfundEditActivity_GeneratedInjector,
      CrowdfundingDetailsHostActivity_GeneratedInjector,
      CrowdfundingTypeListActivity_GeneratedInjector,
      WithdrawalActivity_GeneratedInjector,
      WithdrawalWatchActivity_GeneratedInjector,
      MyDemandDetailActivity_GeneratedInjector,
      MyDemandDetailHostActivity_GeneratedInjector,
      MyDemandEditActivity_GeneratedInjector,
      MyShareActivity_GeneratedInjector,
      SharePayActivity_GeneratedInjector,
      ZBJCreateWorkActivity_GeneratedInjector,
      ZBJWorkRanksActivity_GeneratedInjector,
      TogetherJoinActivity_GeneratedInjector,
      PostDetailActivity_GeneratedInjector,
      TogetherDetailActivity_GeneratedInjector,
      QslsEditActivity_GeneratedInjector,
      TogetherPublishActivity_GeneratedInjector,
      AUIVideoListPlayerActivity_GeneratedInjector,
      CreativityActivity_GeneratedInjector,
      DetailEmptyActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      InviteActivity_GeneratedInjector,
      InviteMemberActivity_GeneratedInjector,
      LocationSelectActivity_GeneratedInjector,
      PublishHistoryActivity_GeneratedInjector,
      SelectUserActivity_GeneratedInjector,
      CreationListActivity_GeneratedInjector,
      EditContentActivity_GeneratedInjector,
      EditPhotoActivity_GeneratedInjector,
      PictureTextPublishActivity_GeneratedInjector,
      PenNameActivity_GeneratedInjector,
      PublishVideoActivity_GeneratedInjector,
      TopicActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC. The activity instance is passed in through ActivityComponentBuilder
    // before build(), which makes it a binding for everything in ActivityC and in its fragment and
    // view children; that is why those levels can ask for the activity while ViewModelC, a sibling
    // branch, cannot.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          CreateCriticizeViewModel_HiltModules.KeyModule.class,
          CriticizeViewModel_HiltModules.KeyModule.class,
          CrowdfundingViewModel_HiltModules.KeyModule.class,
          EditContentViewModel_HiltModules.KeyModule.class,
          EmptyViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          GoodsCommentViewModel_HiltModules.KeyModule.class,
          GoodsSharedViewModel_HiltModules.KeyModule.class,
          GoodsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeTraditionalCultureOrderViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InteractViewModel_HiltModules.KeyModule.class,
          LiveAudienceContainerViewModel_HiltModules.KeyModule.class,
          LiveConfigViewModel_HiltModules.KeyModule.class,
          LiveViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MyShareViewModel_HiltModules.KeyModule.class,
          MyViewModel_HiltModules.KeyModule.class,
          PictureTextPublishViewModel_HiltModules.KeyModule.class,
          PostInteractStore_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SharePayViewModel_HiltModules.KeyModule.class,
          ThemePromptViewModel_HiltModules.KeyModule.class,
          TogetherViewModel_HiltModules.KeyModule.class,
          TopicViewModel_HiltModules.KeyModule.class,
          TraditionalCultureRecommendViewModel_HiltModules.KeyModule.class,
          UGSCViewModel_HiltModules.KeyModule.class,
          ZBJFeedViewModel_HiltModules.KeyModule.class,
          ZBJViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC. It is requested from the root through the builder entry point
    // the root implements; the ActivityRetainedLifecycleEntryPoint on ActivityRetainedC then gives
    // access to the retained lifecycle held at this level.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for services. It installs no modules and implements no injector interfaces, so it
   * adds no bindings of its own: whatever a service obtains from it is a singleton binding or the
   * service instance seeded through its builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for ServiceC; the service instance passed in through ServiceComponentBuilder before
     * build() becomes a binding inside that ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity. It installs no modules and lists no
   * injectors, so it only exposes the seeded view plus the bindings of ActivityC,
   * ActivityRetainedC and the root.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC, handed out by ActivityC's view builder entry point; the view instance
     * given through ViewComponentBuilder before build() becomes a binding inside that ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for each fragment, dialog fragment included. The injectors listed in the class
   * declaration are satisfied from fragment-level bindings and everything above;
   * DialogHomeActivity's injector sits in this list and so is served from fragment-level bindings.
   * Two injector interfaces share the simple name InteractFragment_GeneratedInjector: the one from
   * module.my.activity.interact is imported, while the one from module.ugsc.fragment is written in
   * full. DefaultViewModelFactories.FragmentEntryPoint serves the fragment's default ViewModel
   * factory, and ViewWithFragmentComponentBuilderEntryPoint hands out ViewWithFragmentC builders.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements CommonBottomDialogH5_GeneratedInjector,
      BottomDialogRecharge_GeneratedInjector,
      CriticizeFragment_GeneratedInjector,
      CriticizeSubFragment_GeneratedInjector,
      MyCriticizeFragment_GeneratedInjector,
      BottomDialogCriticizeComment_GeneratedInjector,
      BrandStoryFragment_GeneratedInjector,
      BottomDialogGoodsAuctionBind_GeneratedInjector,
      BottomDialogGoodsBidHistory_GeneratedInjector,
      BottomDialogGoodsDetail_GeneratedInjector,
      BottomDialogGoodsH5_GeneratedInjector,
      BottomDialogGoodsLogisticsTime_GeneratedInjector,
      BottomDialogGoodsReviewList_GeneratedInjector,
      GoodsActivityDetailItemFragment_GeneratedInjector,
      GoodsInteractQuestionFragment_GeneratedInjector,
      GoodsInteractQuestionListFragment_GeneratedInjector,
      GoodsNormalDetailItemFragment_GeneratedInjector,
      HomeCulturalBazaarHistoryListFragment_GeneratedInjector,
      HomeCulturalBazaarListFragment_GeneratedInjector,
      HomeTraditionalCultureAuctionDepositFragment_GeneratedInjector,
      HomeTraditionalCultureFragment_GeneratedInjector,
      HomeTraditionalCultureOrderFragment_GeneratedInjector,
      DialogHomeActivity_GeneratedInjector,
      ActivityFragment_GeneratedInjector,
      HomeEmptyFragment_GeneratedInjector,
      HomeMessageSearchDefaultFragment_GeneratedInjector,
      HomeMessageSearchFragment_GeneratedInjector,
      HomeNewFragment_GeneratedInjector,
      HomeTabActivityFragment_GeneratedInjector,
      SsmCommonSearchListFrm_GeneratedInjector,
      SsmSearchAllListFrm_GeneratedInjector,
      WebViewFragment_GeneratedInjector,
      LiveRoomFragmentV2AudienceContainer_GeneratedInjector,
      LiveRoomFragmentV2Audience_GeneratedInjector,
      LiveRoomFragmentV2Host_GeneratedInjector,
      LiveStartFragment_GeneratedInjector,
      BottomDialogLiveBeauty_GeneratedInjector,
      BottomDialogLiveCategorySelect_GeneratedInjector,
      BottomDialogLiveFilter_GeneratedInjector,
      BottomDialogLiveInfoCard_GeneratedInjector,
      BottomDialogLiveModeSelect_GeneratedInjector,
      BottomDialogLiveMoreAudience_GeneratedInjector,
      BottomDialogLiveMoreHost_GeneratedInjector,
      BottomDialogLivePromotionExplain_GeneratedInjector,
      BottomDialogLivePromotionSelect_GeneratedInjector,
      BottomDialogOnlineUserList_GeneratedInjector,
      BottomDialogUserSingleList_GeneratedInjector,
      DialogOnlineUserItemFragment_GeneratedInjector,
      PromotionListExplainFragment_GeneratedInjector,
      ConversationListFragment_GeneratedInjector,
      MessageCollectionFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MessageReceivedQuestionFragment_GeneratedInjector,
      MyHistoryFragment_GeneratedInjector,
      InteractFragment_GeneratedInjector,
      InteractVideoImageFragment_GeneratedInjector,
      MyQuestionFragment_GeneratedInjector,
      MyVideoImageReeditedFragment_GeneratedInjector,
      VideoImageCollectionFragment_GeneratedInjector,
      VideoImageFragment_GeneratedInjector,
      MyAggregatorInformationFragment_GeneratedInjector,
      MyLikePageFragment_GeneratedInjector,
      MyOrderFragment_GeneratedInjector,
      MySharePageFragment_GeneratedInjector,
      OtherWorkPageFragment_GeneratedInjector,
      FollowFanFragment_GeneratedInjector,
      FollowedMerchantsFragment_GeneratedInjector,
      MyFollowFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      InteractMyCrowdfundingFragment_GeneratedInjector,
      InteractMyDemandFragment_GeneratedInjector,
      InteractMyWorkFragment_GeneratedInjector,
      ShareFeedFragment_GeneratedInjector,
      SharePublishFragment_GeneratedInjector,
      CrowdfundingDetailsFragment_GeneratedInjector,
      CrowdfundingFeedFragment_GeneratedInjector,
      CrowdfundingPublishFragment_GeneratedInjector,
      CrowdfundingTypeFragment_GeneratedInjector,
      ShareBListFragment_GeneratedInjector,
      MyCrowdfundingFragment_GeneratedInjector,
      MyDemandDetailFragment_GeneratedInjector,
      MyDemandEditFragment_GeneratedInjector,
      MyDemandFragment_GeneratedInjector,
      MyWorkFragment_GeneratedInjector,
      ShareAMixedListFragment_GeneratedInjector,
      ZBJFeedFragment_GeneratedInjector,
      ZBJPublishFragment_GeneratedInjector,
      ZBJWorkRanksFragment_GeneratedInjector,
      TogetherFragment_GeneratedInjector,
      CircleFragment_GeneratedInjector,
      PostDetailFragment_GeneratedInjector,
      QslsEditFragment_GeneratedInjector,
      TogetherPublishFragment_GeneratedInjector,
      QslsFragment_GeneratedInjector,
      BestFriendListFragment_GeneratedInjector,
      CopyrightFragment_GeneratedInjector,
      AUIVideoListPlayerFragment_GeneratedInjector,
      EnterpriseFragment_GeneratedInjector,
      FriendRecommendFragment_GeneratedInjector,
      com.aldafen.ssm.module.ugsc.fragment.InteractFragment_GeneratedInjector,
      InteractUserFragment_GeneratedInjector,
      PictureTextListFragment_GeneratedInjector,
      PictureTextPlayerFragment_GeneratedInjector,
      TopicVideoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC, reached through the FragmentComponentBuilderEntryPoint on the parent
    // ActivityC. The fragment instance given through FragmentComponentBuilder before build()
    // becomes a binding, so fragment-level classes and ViewWithFragmentC children can request it.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views built with a fragment context. It installs no modules and lists no
   * injectors; its bindings are the seeded view plus everything from FragmentC, ActivityC,
   * ActivityRetainedC and the root, which is the longest chain of ancestors in this tree.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, handed out by FragmentC's entry point; the view given through
     * ViewWithFragmentComponentBuilder before build() becomes a binding inside that component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
