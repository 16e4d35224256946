/*
 * Wires every object graph the app's dependency-injection scopes hand out, from one
 * application-wide singleton graph down to per-activity, per-fragment, per-view, per-service and
 * per-ViewModel graphs. A Builder collects the module instances and builds SingletonCImpl, whose
 * cached providers create the OkHttp clients, Retrofit instances, API services and shared
 * repositories once each. Each child scope is made by its own builder, keeps references to its
 * parent implementations, and reaches shared objects through the singleton's providers.
 * ViewModelCImpl builds a fresh ViewModel and fresh repositories on each request but reuses the
 * singleton API services beneath them. Class names are matched to ViewModel providers through
 * string-keyed maps that must stay in step with the matching switch cases.
 */
package com.aldafen.ssm.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel;
import com.aldafen.ssm.base.mvvm.vm.EmptyViewModel_HiltModules;
import com.aldafen.ssm.common.aliyun.AliyunOssMediaUploader;
import com.aldafen.ssm.common.aliyun.AliyunVodUploader;
import com.aldafen.ssm.common.aliyun.VideoCoverMediaFactory;
import com.aldafen.ssm.common.asr.TencentAsrManager;
import com.aldafen.ssm.common.channel.DataChannel;
import com.aldafen.ssm.common.di.AsrModule_ProvideTencentAsrManagerFactory;
import com.aldafen.ssm.common.di.DINetworkModule;
import com.aldafen.ssm.common.di.DINetworkModule_ProvideLongTimeoutOkHttpClientFactory;
import com.aldafen.ssm.common.di.DINetworkModule_ProvideLongTimeoutRetrofitFactory;
import com.aldafen.ssm.common.di.DINetworkModule_ProvideMainRetrofitFactory;
import com.aldafen.ssm.common.di.DINetworkModule_ProvideOkHttpClientFactory;
import com.aldafen.ssm.common.dialog.CommonBottomDialogH5;
import com.aldafen.ssm.common.ui.dialog.BottomDialogRecharge;
import com.aldafen.ssm.common.viewmodel.CommonApiService;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorApiService;
import com.aldafen.ssm.common.viewmodel.CommonBehaviorRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository;
import com.aldafen.ssm.common.viewmodel.CommonRepository_Factory;
import com.aldafen.ssm.common.viewmodel.CommonRepository_MembersInjector;
import com.aldafen.ssm.common.viewmodel.CommonViewModel;
import com.aldafen.ssm.common.viewmodel.CommonViewModel_HiltModules;
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule;
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule_ProvideBehaviorApiServiceFactory;
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule_ProvideLoginApiServiceFactory;
import com.aldafen.ssm.common.viewmodel.DICommonNetServiceModule_ProvidePersonalApiServiceFactory;
import com.aldafen.ssm.common.viewmodel.PersonalApiService;
import com.aldafen.ssm.common.viewmodel.PersonalRepository;
import com.aldafen.ssm.common.viewmodel.PersonalRepository_Factory;
import com.aldafen.ssm.common.viewmodel.PersonalRepository_MembersInjector;
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel;
import com.aldafen.ssm.common.viewmodel.ThemePromptViewModel_HiltModules;
import com.aldafen.ssm.module.call.CallActivity;
import com.aldafen.ssm.module.criticize.common.api.CriticizeService;
import com.aldafen.ssm.module.criticize.common.api.DICriticizeServiceModule;
import com.aldafen.ssm.module.criticize.common.api.DICriticizeServiceModule_ProvideCriticizeServiceFactory;
import com.aldafen.ssm.module.criticize.create.CreateCriticizeActivity;
import com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel;
import com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel_HiltModules;
import com.aldafen.ssm.module.criticize.main.CriticizeActivity;
import com.aldafen.ssm.module.criticize.main.CriticizeFragment;
import com.aldafen.ssm.module.criticize.main.CriticizeSubFragment;
import com.aldafen.ssm.module.criticize.main.MyCriticizeFragment;
import com.aldafen.ssm.module.criticize.main.dialog.BottomDialogCriticizeComment;
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository;
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository_Factory;
import com.aldafen.ssm.module.criticize.main.repository.CreateCriticizeRepository_MembersInjector;
import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository;
import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository_Factory;
import com.aldafen.ssm.module.criticize.main.repository.CriticizeRepository_MembersInjector;
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel;
import com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel_HiltModules;
import com.aldafen.ssm.module.dialog.DialogCallActivity;
import com.aldafen.ssm.module.goods.activity.AntiBiddingActivity;
import com.aldafen.ssm.module.goods.activity.BrandStoryActivity;
import com.aldafen.ssm.module.goods.activity.BrandStoryFragment;
import com.aldafen.ssm.module.goods.activity.GoodsDetailsActivity;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionActivity;
import com.aldafen.ssm.module.goods.activity.GoodsQuestionDetailActivity;
import com.aldafen.ssm.module.goods.activity.MerchantsHomeActivity;
import com.aldafen.ssm.module.goods.activity.MerchantsLicenseActivity;
import com.aldafen.ssm.module.goods.activity.PaySuccessActivity;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureActivityListActivity;
import com.aldafen.ssm.module.goods.activity.TraditionalCultureTabEditActivity;
import com.aldafen.ssm.module.goods.di.DIGoodsNetServiceModule;
import com.aldafen.ssm.module.goods.di.DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory;
import com.aldafen.ssm.module.goods.di.DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsAuctionBind;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsBidHistory;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsDetail;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsH5;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsLogisticsTime;
import com.aldafen.ssm.module.goods.dialog.BottomDialogGoodsReviewList;
import com.aldafen.ssm.module.goods.fragment.GoodsActivityDetailItemFragment;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionFragment;
import com.aldafen.ssm.module.goods.fragment.GoodsInteractQuestionListFragment;
import com.aldafen.ssm.module.goods.fragment.GoodsNormalDetailItemFragment;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarHistoryListFragment;
import com.aldafen.ssm.module.goods.fragment.HomeCulturalBazaarListFragment;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureAuctionDepositFragment;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureFragment;
import com.aldafen.ssm.module.goods.fragment.HomeTraditionalCultureOrderFragment;
import com.aldafen.ssm.module.goods.net.GoodsApiService;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository_Factory;
import com.aldafen.ssm.module.goods.net.repo.GoodsRepository_MembersInjector;
import com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel;
import com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel;
import com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.GoodsViewModel;
import com.aldafen.ssm.module.goods.vm.GoodsViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel;
import com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel_HiltModules;
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel;
import com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel_HiltModules;
import com.aldafen.ssm.module.home.activity.AMapActivity;
import com.aldafen.ssm.module.home.activity.FollowFanActivity;
import com.aldafen.ssm.module.home.activity.HomeActivity;
import com.aldafen.ssm.module.home.activity.HomeActivity_MembersInjector;
import com.aldafen.ssm.module.home.activity.RealNameAuthenticationActivity;
import com.aldafen.ssm.module.home.activity.RealNameSuccessActivity;
import com.aldafen.ssm.module.home.activity.ReportActivity;
import com.aldafen.ssm.module.home.activity.SearchActivity;
import com.aldafen.ssm.module.home.activity.SearchInputActivity;
import com.aldafen.ssm.module.home.activity.SetTeenPassWordActivity;
import com.aldafen.ssm.module.home.activity.SplashActivity;
import com.aldafen.ssm.module.home.activity.TeenagerActivity;
import com.aldafen.ssm.module.home.di.DIHomeNetServiceModule;
import com.aldafen.ssm.module.home.di.DIHomeNetServiceModule_ProvideHomeApiServiceFactory;
import com.aldafen.ssm.module.home.dialog.DialogHomeActivity;
import com.aldafen.ssm.module.home.fragment.ActivityFragment;
import com.aldafen.ssm.module.home.fragment.HomeEmptyFragment;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchDefaultFragment;
import com.aldafen.ssm.module.home.fragment.HomeMessageSearchFragment;
import com.aldafen.ssm.module.home.fragment.HomeNewFragment;
import com.aldafen.ssm.module.home.fragment.HomeTabActivityFragment;
import com.aldafen.ssm.module.home.fragment.SsmCommonSearchListFrm;
import com.aldafen.ssm.module.home.fragment.SsmSearchAllListFrm;
import com.aldafen.ssm.module.home.im.GroupListActivity;
import com.aldafen.ssm.module.home.im.GroupSettingActivity;
import com.aldafen.ssm.module.home.im.MyConversationActivity;
import com.aldafen.ssm.module.home.im.SettingNoticeActivity;
import com.aldafen.ssm.module.home.im.ShareFeedActivity;
import com.aldafen.ssm.module.home.net.HomeApiService;
import com.aldafen.ssm.module.home.net.reop.HomeRepository;
import com.aldafen.ssm.module.home.net.reop.IMMsgRepository;
import com.aldafen.ssm.module.home.vm.ChatViewModel;
import com.aldafen.ssm.module.home.vm.ChatViewModel_HiltModules;
import com.aldafen.ssm.module.home.vm.HomeViewModel;
import com.aldafen.ssm.module.home.vm.HomeViewModel_HiltModules;
import com.aldafen.ssm.module.home.vm.SearchViewModel;
import com.aldafen.ssm.module.home.vm.SearchViewModel_HiltModules;
import com.aldafen.ssm.module.home.webview.BrowserActivity;
import com.aldafen.ssm.module.home.webview.fragment.WebViewFragment;
import com.aldafen.ssm.module.live.activity.LiveAnchorApplyActivity;
import com.aldafen.ssm.module.live.activity.LiveEndActivity;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2;
import com.aldafen.ssm.module.live.activity.LiveRoomActivityV2Hoster;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Audience;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2AudienceContainer;
import com.aldafen.ssm.module.live.activity.LiveRoomFragmentV2Host;
import com.aldafen.ssm.module.live.activity.LiveStartActivityV2;
import com.aldafen.ssm.module.live.activity.LiveStartFragment;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveBeauty;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveCategorySelect;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveFilter;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveInfoCard;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveModeSelect;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreAudience;
import com.aldafen.ssm.module.live.dialog.BottomDialogLiveMoreHost;
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionExplain;
import com.aldafen.ssm.module.live.dialog.BottomDialogLivePromotionSelect;
import com.aldafen.ssm.module.live.dialog.BottomDialogOnlineUserList;
import com.aldafen.ssm.module.live.dialog.BottomDialogUserSingleList;
import com.aldafen.ssm.module.live.fragment.DialogOnlineUserItemFragment;
import com.aldafen.ssm.module.live.fragment.PromotionListExplainFragment;
import com.aldafen.ssm.module.live.vm.DILiveNetServiceModule;
import com.aldafen.ssm.module.live.vm.DILiveNetServiceModule_ProvideLoginApiServiceFactory;
import com.aldafen.ssm.module.live.vm.LiveApiService;
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel;
import com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel_HiltModules;
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel;
import com.aldafen.ssm.module.live.vm.LiveConfigViewModel_HiltModules;
import com.aldafen.ssm.module.live.vm.LiveRepository;
import com.aldafen.ssm.module.live.vm.LiveRepository_Factory;
import com.aldafen.ssm.module.live.vm.LiveRepository_MembersInjector;
import com.aldafen.ssm.module.live.vm.LiveViewModel;
import com.aldafen.ssm.module.live.vm.LiveViewModel_HiltModules;
import com.aldafen.ssm.module.login.LoginApiService;
import com.aldafen.ssm.module.login.activity.BindPhoneFailActivity;
import com.aldafen.ssm.module.login.activity.BindPhoneNumberActivity;
import com.aldafen.ssm.module.login.activity.CancelSuccessActivity;
import com.aldafen.ssm.module.login.activity.CancelUserActivity;
import com.aldafen.ssm.module.login.activity.LoginActivity;
import com.aldafen.ssm.module.login.activity.LoginVerifyCodeActivity;
import com.aldafen.ssm.module.login.di.DILoginNetServiceModule;
import com.aldafen.ssm.module.login.di.DILoginNetServiceModule_ProvideLoginApiServiceFactory;
import com.aldafen.ssm.module.login.net.reop.LoginRepository;
import com.aldafen.ssm.module.login.net.reop.LoginRepository_Factory;
import com.aldafen.ssm.module.login.net.reop.LoginRepository_MembersInjector;
import com.aldafen.ssm.module.login.vm.LoginViewModel;
import com.aldafen.ssm.module.login.vm.LoginViewModel_HiltModules;
import com.aldafen.ssm.module.message.activity.MessageActivity;
import com.aldafen.ssm.module.message.activity.MessageCollectionActivity;
import com.aldafen.ssm.module.message.activity.MessageCustomerMessageActivity;
import com.aldafen.ssm.module.message.activity.MessageInteractionCollectionActivity;
import com.aldafen.ssm.module.message.activity.MessageTradeCollectionActivity;
import com.aldafen.ssm.module.message.di.reop.MessageRepository;
import com.aldafen.ssm.module.message.di.reop.MessageRepository_Factory;
import com.aldafen.ssm.module.message.di.reop.MessageRepository_MembersInjector;
import com.aldafen.ssm.module.message.fragment.ConversationListFragment;
import com.aldafen.ssm.module.message.fragment.MessageCollectionFragment;
import com.aldafen.ssm.module.message.fragment.MessageFragment;
import com.aldafen.ssm.module.message.fragment.MessageReceivedQuestionFragment;
import com.aldafen.ssm.module.message.net.MessageApiService;
import com.aldafen.ssm.module.message.vm.MessageViewModel;
import com.aldafen.ssm.module.message.vm.MessageViewModel_HiltModules;
import com.aldafen.ssm.module.my.activity.AboutActivity;
import com.aldafen.ssm.module.my.activity.BlackListActivity;
import com.aldafen.ssm.module.my.activity.EditAddressActivity;
import com.aldafen.ssm.module.my.activity.ErrorPostActivity;
import com.aldafen.ssm.module.my.activity.InviteCodeActivity;
import com.aldafen.ssm.module.my.activity.ModifyInfoActivity;
import com.aldafen.ssm.module.my.activity.MyAccountSecurityActivity;
import com.aldafen.ssm.module.my.activity.MyAddressActivity;
import com.aldafen.ssm.module.my.activity.MyEditInfoActivity;
import com.aldafen.ssm.module.my.activity.MyNotifySettingActivity;
import com.aldafen.ssm.module.my.activity.MyOrderActivity;
import com.aldafen.ssm.module.my.activity.MyProfileMoreActivity;
import com.aldafen.ssm.module.my.activity.MySettingsActivity;
import com.aldafen.ssm.module.my.activity.MySexAgeActivity;
import com.aldafen.ssm.module.my.activity.MySuggestionListActivity;
import com.aldafen.ssm.module.my.activity.PrivacyActivity;
import com.aldafen.ssm.module.my.activity.QuickActionActivity;
import com.aldafen.ssm.module.my.activity.RewardDetailActivity;
import com.aldafen.ssm.module.my.activity.SuggestionActivity;
import com.aldafen.ssm.module.my.activity.SuggestionDetailActivity;
import com.aldafen.ssm.module.my.activity.SuggestionSuccessActivity;
import com.aldafen.ssm.module.my.activity.UserAgreementActivity;
import com.aldafen.ssm.module.my.activity.history.MyHistoryFragment;
import com.aldafen.ssm.module.my.activity.history.MyHistoryActivity;
import com.aldafen.ssm.module.my.activity.history.MyViewHistoryActivity;
import com.aldafen.ssm.module.my.activity.home.MineHomeActivity;
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity;
import com.aldafen.ssm.module.my.activity.home.OtherHomeDetailActivity_MembersInjector;
import com.aldafen.ssm.module.my.activity.interact.InteractActivity;
import com.aldafen.ssm.module.my.activity.interact.InteractFragment;
import com.aldafen.ssm.module.my.activity.interact.InteractVideoImageFragment;
import com.aldafen.ssm.module.my.activity.interact.MyQuestionFragment;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionEditActivity;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageCollectionManageActivity;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageReeditedActivity;
import com.aldafen.ssm.module.my.activity.myvideoimage.MyVideoImageReeditedFragment;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageCollectionFragment;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageFragment;
import com.aldafen.ssm.module.my.activity.myvideoimage.VideoImageListActivity;
import com.aldafen.ssm.module.my.activity.wallet.BindWithDrawTypeActivity;
import com.aldafen.ssm.module.my.activity.wallet.MyIncomeActivity;
import com.aldafen.ssm.module.my.activity.wallet.MyWalletActivity;
import com.aldafen.ssm.module.my.activity.wallet.RechargeActivity;
import com.aldafen.ssm.module.my.activity.wallet.RechargeRecordActivity;
import com.aldafen.ssm.module.my.activity.wallet.RefundApplyActivity;
import com.aldafen.ssm.module.my.activity.wallet.WithDrawRecordActivity;
import com.aldafen.ssm.module.my.activity.wallet.WithdrawActivity;
import com.aldafen.ssm.module.my.activity.wallet.bank.BankCardActivity;
import com.aldafen.ssm.module.my.di.reop.MyRepository;
import com.aldafen.ssm.module.my.di.reop.MyRepository_Factory;
import com.aldafen.ssm.module.my.di.reop.MyRepository_MembersInjector;
import com.aldafen.ssm.module.my.fragment.MyAggregatorInformationFragment;
import com.aldafen.ssm.module.my.fragment.MyLikePageFragment;
import com.aldafen.ssm.module.my.fragment.MyOrderFragment;
import com.aldafen.ssm.module.my.fragment.MySharePageFragment;
import com.aldafen.ssm.module.my.fragment.OtherWorkPageFragment;
import com.aldafen.ssm.module.my.fragment.fans.FollowFanFragment;
import com.aldafen.ssm.module.my.fragment.fans.FollowedMerchantsFragment;
import com.aldafen.ssm.module.my.fragment.fans.MyFollowFragment;
import com.aldafen.ssm.module.my.fragment.fans.MyFollowFragment_MembersInjector;
import com.aldafen.ssm.module.my.fragment.mine.MineFragment;
import com.aldafen.ssm.module.my.net.MyApiService;
import com.aldafen.ssm.module.my.vm.MyViewModel;
import com.aldafen.ssm.module.my.vm.MyViewModel_HiltModules;
import com.aldafen.ssm.module.publish.activity.PublishActivity;
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule;
import com.aldafen.ssm.module.share.common.api.DIShareServiceModule_ProvideShareServiceFactory;
import com.aldafen.ssm.module.share.common.api.ShareService;
import com.aldafen.ssm.module.share.main.Interact.InteractMyCrowdfundingFragment;
import com.aldafen.ssm.module.share.main.Interact.InteractMyDemandFragment;
import com.aldafen.ssm.module.share.main.Interact.InteractMyWorkFragment;
import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository;
import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository_Factory;
import com.aldafen.ssm.module.share.main.Interact.repository.InteractRepository_MembersInjector;
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel;
import com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.ShareFeedFragment;
import com.aldafen.ssm.module.share.main.SharePublishFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundEditActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingDetailsHostActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingFeedFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingPublishFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.CrowdfundingTypeListActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.ShareBListFragment;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.WithdrawalWatchActivity;
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository;
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository_Factory;
import com.aldafen.ssm.module.share.main.crowdfunding.repository.CrowdfundingRepository_MembersInjector;
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel;
import com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.my.MyCrowdfundingFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandDetailHostActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandEditActivity;
import com.aldafen.ssm.module.share.main.my.MyDemandEditFragment;
import com.aldafen.ssm.module.share.main.my.MyDemandFragment;
import com.aldafen.ssm.module.share.main.my.MyShareActivity;
import com.aldafen.ssm.module.share.main.my.MyWorkFragment;
import com.aldafen.ssm.module.share.main.my.ShareAMixedListFragment;
import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository;
import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository_Factory;
import com.aldafen.ssm.module.share.main.my.repository.MyShareViewRepository_MembersInjector;
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel;
import com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.pay.SharePayActivity;
import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository;
import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository_Factory;
import com.aldafen.ssm.module.share.main.pay.repository.SharePayViewRepository_MembersInjector;
import com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel;
import com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.zbj.ZBJCreateWorkActivity;
import com.aldafen.ssm.module.share.main.zbj.ZBJFeedFragment;
import com.aldafen.ssm.module.share.main.zbj.ZBJPublishFragment;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksActivity;
import com.aldafen.ssm.module.share.main.zbj.ZBJWorkRanksFragment;
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository;
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository_Factory;
import com.aldafen.ssm.module.share.main.zbj.repository.ZBJRepository_MembersInjector;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel_HiltModules;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel;
import com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel_HiltModules;
import com.aldafen.ssm.module.together.TogetherFragment;
import com.aldafen.ssm.module.together.TogetherJoinActivity;
import com.aldafen.ssm.module.together.api.DITogetherServiceModule;
import com.aldafen.ssm.module.together.api.DITogetherServiceModule_ProvideTogetherApiServiceFactory;
import com.aldafen.ssm.module.together.api.TogetherService;
import com.aldafen.ssm.module.together.circle.CircleFragment;
import com.aldafen.ssm.module.together.circle.PostDetailActivity;
import com.aldafen.ssm.module.together.circle.PostDetailFragment;
import com.aldafen.ssm.module.together.detail.TogetherDetailActivity;
import com.aldafen.ssm.module.together.publish.QslsEditActivity;
import com.aldafen.ssm.module.together.publish.QslsEditFragment;
import com.aldafen.ssm.module.together.publish.TogetherPublishActivity;
import com.aldafen.ssm.module.together.publish.TogetherPublishFragment;
import com.aldafen.ssm.module.together.qsls.QslsFragment;
import com.aldafen.ssm.module.together.vm.TogetherRepository;
import com.aldafen.ssm.module.together.vm.TogetherRepository_Factory;
import com.aldafen.ssm.module.together.vm.TogetherRepository_MembersInjector;
import com.aldafen.ssm.module.together.vm.TogetherViewModel;
import com.aldafen.ssm.module.together.vm.TogetherViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.UgscApiService;
import com.aldafen.ssm.module.ugsc.activity.AUIVideoListPlayerActivity;
import com.aldafen.ssm.module.ugsc.activity.CreativityActivity;
import com.aldafen.ssm.module.ugsc.activity.DetailEmptyActivity;
import com.aldafen.ssm.module.ugsc.activity.HistoryActivity;
import com.aldafen.ssm.module.ugsc.activity.InviteActivity;
import com.aldafen.ssm.module.ugsc.activity.InviteMemberActivity;
import com.aldafen.ssm.module.ugsc.activity.LocationSelectActivity;
import com.aldafen.ssm.module.ugsc.activity.PublishHistoryActivity;
import com.aldafen.ssm.module.ugsc.activity.SelectUserActivity;
import com.aldafen.ssm.module.ugsc.bestfriend.BestFriendListFragment;
import com.aldafen.ssm.module.ugsc.creation.CreationListActivity;
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule;
import com.aldafen.ssm.module.ugsc.di.DIUSGCNetServiceModule_ProvideLoginApiServiceFactory;
import com.aldafen.ssm.module.ugsc.dialog.copyright.CopyrightFragment;
import com.aldafen.ssm.module.ugsc.edit.EditContentActivity;
import com.aldafen.ssm.module.ugsc.edit.EditPhotoActivity;
import com.aldafen.ssm.module.ugsc.edit.repository.EditContentRepository;
import com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel;
import com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel;
import com.aldafen.ssm.module.ugsc.feed.FeedViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore;
import com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore_HiltModules;
import com.aldafen.ssm.module.ugsc.fragment.AUIVideoListPlayerFragment;
import com.aldafen.ssm.module.ugsc.fragment.EnterpriseFragment;
import com.aldafen.ssm.module.ugsc.fragment.FriendRecommendFragment;
import com.aldafen.ssm.module.ugsc.fragment.InteractUserFragment;
import com.aldafen.ssm.module.ugsc.fragment.PictureTextListFragment;
import com.aldafen.ssm.module.ugsc.net.repo.FeedRepository;
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository;
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository_Factory;
import com.aldafen.ssm.module.ugsc.net.repo.UgscRepository_MembersInjector;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPlayerFragment_MembersInjector;
import com.aldafen.ssm.module.ugsc.picture.PictureTextPublishActivity;
import com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel;
import com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.publish.PenNameActivity;
import com.aldafen.ssm.module.ugsc.publish.PublishVideoActivity;
import com.aldafen.ssm.module.ugsc.topic.TopicActivity;
import com.aldafen.ssm.module.ugsc.topic.TopicVideoFragment;
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository;
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository_Factory;
import com.aldafen.ssm.module.ugsc.topic.repository.TopicRepository_MembersInjector;
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel;
import com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel_HiltModules;
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel;
import com.aldafen.ssm.module.ugsc.vm.UGSCViewModel_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point of the whole injection graph: a maintainer reaches it only through builder(), and
 * every nested builder and implementation below it keeps references up the chain (singleton, then
 * retained activity, then activity, then fragment or view), so a child can always read the objects
 * its ancestors hold. The suppressed warnings cover the unchecked casts of (T) inside each
 * switching provider and the raw Provider casts used when ViewModel providers are put into typed
 * maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppApplication_HiltComponents_SingletonC {
  // Private and empty so the class is never instantiated; it serves only as a namespace for the
  // static builder() and the nested component types.
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder each call, so two callers never share half-filled module state; each
  // build() call on a separate builder yields a separate, independent singleton graph.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the singleton graph exists; every setter stores its argument
  // and returns the same builder so calls can be chained in any order, and build() turns the
  // collected state into one SingletonCImpl.
  public static final class Builder {
    /**
     * The only module that build() insists on: it is the source of the application Context handed
     * to the ASR manager, the uploaders and the video cover factory, so it has no default.
     */
    private ApplicationContextModule applicationContextModule;

    private DICommonNetServiceModule dICommonNetServiceModule;

    private DICriticizeServiceModule dICriticizeServiceModule;

    private DIGoodsNetServiceModule dIGoodsNetServiceModule;

    private DIHomeNetServiceModule dIHomeNetServiceModule;

    /**
     * Separate field for the module type that shares the simple name DIHomeNetServiceModule but
     * lives in the message package; it supplies the MessageApiService rather than the home
     * service.
     */
    private com.aldafen.ssm.module.message.di.DIHomeNetServiceModule dIMessageHomeNetServiceModule;

    /**
     * Same simple name again, this time from the my package; it supplies the MyApiService, so
     * mixing up these three fields would wire the wrong Retrofit interface into a repository.
     */
    private com.aldafen.ssm.module.my.di.DIHomeNetServiceModule dIMyHomeNetServiceModule;

    private DILiveNetServiceModule dILiveNetServiceModule;

    private DILoginNetServiceModule dILoginNetServiceModule;

    private DINetworkModule dINetworkModule;

    private DIShareServiceModule dIShareServiceModule;

    private DITogetherServiceModule dITogetherServiceModule;

    private DIUSGCNetServiceModule dIUSGCNetServiceModule;

    /**
     * Private so only builder() creates builders; every module field starts null, which build()
     * reads as "not supplied".
     */
    private Builder() {
    }

    /**
     * Rejects null right away through checkNotNull, which throws NullPointerException, so a
     * missing context module surfaces at the call site instead of at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Optional override; when never called, build() creates a default DICommonNetServiceModule,
     * which then supplies the CommonApiService, CommonBehaviorApiService and PersonalApiService.
     */
    public Builder dICommonNetServiceModule(DICommonNetServiceModule dICommonNetServiceModule) {
      this.dICommonNetServiceModule = Preconditions.checkNotNull(dICommonNetServiceModule);
      return this;
    }

    /**
     * Optional override for the module that turns the main Retrofit into CriticizeService; both
     * criticize repositories read the resulting singleton.
     */
    public Builder dICriticizeServiceModule(DICriticizeServiceModule dICriticizeServiceModule) {
      this.dICriticizeServiceModule = Preconditions.checkNotNull(dICriticizeServiceModule);
      return this;
    }

    /**
     * Optional override for the goods module, which supplies two distinct GoodsApiService
     * instances: one on the main Retrofit and one on the long-timeout Retrofit.
     */
    public Builder dIGoodsNetServiceModule(DIGoodsNetServiceModule dIGoodsNetServiceModule) {
      this.dIGoodsNetServiceModule = Preconditions.checkNotNull(dIGoodsNetServiceModule);
      return this;
    }

    /**
     * First of three overloads sharing one method name; Java picks among them by the argument's
     * static type, so passing the home-package module lands in dIHomeNetServiceModule.
     */
    public Builder dIHomeNetServiceModule(DIHomeNetServiceModule dIHomeNetServiceModule) {
      this.dIHomeNetServiceModule = Preconditions.checkNotNull(dIHomeNetServiceModule);
      return this;
    }

    /**
     * Overload for the message-package module; the parameter type alone routes it to
     * dIMessageHomeNetServiceModule, so a caller holding a reference typed as the wrong package
     * type would fill the wrong slot.
     */
    public Builder dIHomeNetServiceModule(
        com.aldafen.ssm.module.message.di.DIHomeNetServiceModule dIHomeNetServiceModule) {
      this.dIMessageHomeNetServiceModule = Preconditions.checkNotNull(dIHomeNetServiceModule);
      return this;
    }

    /**
     * Overload for the my-package module, stored in dIMyHomeNetServiceModule; like the other two
     * it rejects null before storing.
     */
    public Builder dIHomeNetServiceModule(
        com.aldafen.ssm.module.my.di.DIHomeNetServiceModule dIHomeNetServiceModule) {
      this.dIMyHomeNetServiceModule = Preconditions.checkNotNull(dIHomeNetServiceModule);
      return this;
    }

    /**
     * Optional override for the live module, whose factory turns the main Retrofit into the
     * LiveApiService that LiveRepository receives.
     */
    public Builder dILiveNetServiceModule(DILiveNetServiceModule dILiveNetServiceModule) {
      this.dILiveNetServiceModule = Preconditions.checkNotNull(dILiveNetServiceModule);
      return this;
    }

    /**
     * Optional override for the login module that produces the LoginApiService injected into
     * LoginRepository.
     */
    public Builder dILoginNetServiceModule(DILoginNetServiceModule dILoginNetServiceModule) {
      this.dILoginNetServiceModule = Preconditions.checkNotNull(dILoginNetServiceModule);
      return this;
    }

    /**
     * Optional override for the network module, which is the root of both HTTP chains: it builds
     * the ordinary and long-timeout OkHttpClient and the Retrofit built on each, so replacing it
     * changes the transport for every API service below.
     */
    public Builder dINetworkModule(DINetworkModule dINetworkModule) {
      this.dINetworkModule = Preconditions.checkNotNull(dINetworkModule);
      return this;
    }

    /**
     * Optional override for the share module; its single ShareService feeds five repositories
     * (crowdfunding, interact, my-share, share-pay and ZBJ).
     */
    public Builder dIShareServiceModule(DIShareServiceModule dIShareServiceModule) {
      this.dIShareServiceModule = Preconditions.checkNotNull(dIShareServiceModule);
      return this;
    }

    /**
     * Optional override for the module providing TogetherService, consumed only by
     * TogetherRepository.
     */
    public Builder dITogetherServiceModule(DITogetherServiceModule dITogetherServiceModule) {
      this.dITogetherServiceModule = Preconditions.checkNotNull(dITogetherServiceModule);
      return this;
    }

    /**
     * Optional override for the module that turns the main Retrofit into UgscApiService, shared by
     * UgscRepository and TopicRepository.
     */
    public Builder dIUSGCNetServiceModule(DIUSGCNetServiceModule dIUSGCNetServiceModule) {
      this.dIUSGCNetServiceModule = Preconditions.checkNotNull(dIUSGCNetServiceModule);
      return this;
    }

    /**
     * Finishes the builder: the context module must already be set, every other null module is
     * replaced by a new default instance, and all thirteen modules go into one SingletonCImpl;
     * calling build() twice on the same builder reuses the same module objects in two separate
     * graphs.
     */
    public AppApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set, because no default
      // exists for the Context it wraps.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each null check below leaves a caller-supplied module untouched and fills only the missing
      // ones, so tests can swap a single module while the rest fall back to defaults.
      if (dICommonNetServiceModule == null) {
        this.dICommonNetServiceModule = new DICommonNetServiceModule();
      }
      if (dICriticizeServiceModule == null) {
        this.dICriticizeServiceModule = new DICriticizeServiceModule();
      }
      if (dIGoodsNetServiceModule == null) {
        this.dIGoodsNetServiceModule = new DIGoodsNetServiceModule();
      }
      if (dIHomeNetServiceModule == null) {
        this.dIHomeNetServiceModule = new DIHomeNetServiceModule();
      }
      if (dIMessageHomeNetServiceModule == null) {
        this.dIMessageHomeNetServiceModule = new com.aldafen.ssm.module.message.di.DIHomeNetServiceModule();
      }
      if (dIMyHomeNetServiceModule == null) {
        this.dIMyHomeNetServiceModule = new com.aldafen.ssm.module.my.di.DIHomeNetServiceModule();
      }
      if (dILiveNetServiceModule == null) {
        this.dILiveNetServiceModule = new DILiveNetServiceModule();
      }
      if (dILoginNetServiceModule == null) {
        this.dILoginNetServiceModule = new DILoginNetServiceModule();
      }
      if (dINetworkModule == null) {
        this.dINetworkModule = new DINetworkModule();
      }
      if (dIShareServiceModule == null) {
        this.dIShareServiceModule = new DIShareServiceModule();
      }
      if (dITogetherServiceModule == null) {
        this.dITogetherServiceModule = new DITogetherServiceModule();
      }
      if (dIUSGCNetServiceModule == null) {
        this.dIUSGCNetServiceModule = new DIUSGCNetServiceModule();
      }
      // Argument order here must match the SingletonCImpl constructor's parameter list; the three
      // DIHomeNetServiceModule types are distinct, so a swap among them fails to compile rather
      // than misroute.
      return new SingletonCImpl(applicationContextModule, dICommonNetServiceModule, dICriticizeServiceModule, dIGoodsNetServiceModule, dIHomeNetServiceModule, dIMessageHomeNetServiceModule, dIMyHomeNetServiceModule, dILiveNetServiceModule, dILoginNetServiceModule, dINetworkModule, dIShareServiceModule, dITogetherServiceModule, dIUSGCNetServiceModule);
    }
  }

  // Application-wide graph: it keeps every module and, through DoubleCheck-wrapped switching
  // providers, creates each network object and shared repository at most once, on first request.
  // Child builders receive this instance so every scope below reads the same cached objects.
  private static final class SingletonCImpl extends AppApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DICommonNetServiceModule dICommonNetServiceModule;

    private final DICriticizeServiceModule dICriticizeServiceModule;

    private final DIGoodsNetServiceModule dIGoodsNetServiceModule;

    private final DIHomeNetServiceModule dIHomeNetServiceModule;

    private final com.aldafen.ssm.module.message.di.DIHomeNetServiceModule dIMessageHomeNetServiceModule;

    private final com.aldafen.ssm.module.my.di.DIHomeNetServiceModule dIMyHomeNetServiceModule;

    private final DILiveNetServiceModule dILiveNetServiceModule;

    private final DILoginNetServiceModule dILoginNetServiceModule;

    private final DINetworkModule dINetworkModule;

    private final DIShareServiceModule dIShareServiceModule;

    private final DITogetherServiceModule dITogetherServiceModule;

    private final DIUSGCNetServiceModule dIUSGCNetServiceModule;

    /**
     * Self reference handed to every SwitchingProvider and child builder; the providers read
     * sibling provider fields through it when get() runs, not when they are constructed.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached ordinary OkHttpClient (id 2); the main Retrofit is built on it, so every API service
     * except the long-timeout goods service goes through this one client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Cached main Retrofit (id 1); eleven service providers call get() on it, so it is built once,
     * on the first request for any of those services, and shared afterwards.
     */
    private Provider<Retrofit> provideMainRetrofitProvider;

    private Provider<CommonApiService> provideCommonApiServiceProvider;

    /**
     * Cached DataChannel (id 3), one instance shared by CommonRepository, FeedViewModel,
     * OtherHomeDetailActivity, MyFollowFragment and PictureTextPlayerFragment, so state put into
     * it by one is seen by the others.
     */
    private Provider<DataChannel> dataChannelProvider;

    private Provider<HomeApiService> provideHomeApiServiceProvider;

    /**
     * Cached HomeRepository (id 4); ChatViewModel, HomeViewModel and SearchViewModel all receive
     * this same instance, unlike most repositories, which are rebuilt per ViewModel.
     */
    private Provider<HomeRepository> homeRepositoryProvider;

    /**
     * Cached TencentAsrManager (id 6), built from the application Context, so all ChatViewModel
     * instances share one manager.
     */
    private Provider<TencentAsrManager> provideTencentAsrManagerProvider;

    private Provider<CriticizeService> provideCriticizeServiceProvider;

    private Provider<ShareService> provideShareServiceProvider;

    private Provider<CommonBehaviorApiService> provideBehaviorApiServiceProvider;

    private Provider<UgscApiService> provideUgscApiServiceProvider;

    /**
     * GoodsApiService on the main Retrofit (id 12); the same interface type also has a
     * long-timeout instance below, and the two must not be swapped when wiring GoodsRepository.
     */
    private Provider<GoodsApiService> provideGoodsApiServiceProvider;

    /**
     * Second OkHttpClient (id 15), separate from the ordinary one; only the long-timeout Retrofit
     * and the long-timeout goods service sit on top of it.
     */
    private Provider<OkHttpClient> provideLongTimeoutOkHttpClientProvider;

    private Provider<Retrofit> provideLongTimeoutRetrofitProvider;

    /**
     * GoodsApiService built on the long-timeout Retrofit (id 13); it reaches GoodsRepository only
     * through injectMLongApi.
     */
    private Provider<GoodsApiService> provideLongTimeoutGoodsApiServiceProvider;

    /**
     * Cached GoodsRepository (id 11), shared by GoodsSharedViewModel, GoodsViewModel,
     * HomeTraditionalCultureOrderViewModel and TraditionalCultureRecommendViewModel, so all of
     * them see one repository instance.
     */
    private Provider<GoodsRepository> goodsRepositoryProvider;

    private Provider<LiveApiService> provideLiveApiServiceProvider;

    private Provider<LoginApiService> provideLoginApiServiceProvider;

    private Provider<MessageApiService> provideMessageApiServiceProvider;

    private Provider<MyApiService> provideMyApiServiceProvider;

    private Provider<PersonalApiService> providePersonalApiServiceProvider;

    private Provider<TogetherService> provideTogetherApiServiceProvider;

    /**
     * Stores every module before initialize() runs, because the switching providers read these
     * module fields when they are first asked for a value.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DICommonNetServiceModule dICommonNetServiceModuleParam,
        DICriticizeServiceModule dICriticizeServiceModuleParam,
        DIGoodsNetServiceModule dIGoodsNetServiceModuleParam,
        DIHomeNetServiceModule dIHomeNetServiceModuleParam,
        com.aldafen.ssm.module.message.di.DIHomeNetServiceModule dIMessageHomeNetServiceModuleParam,
        com.aldafen.ssm.module.my.di.DIHomeNetServiceModule dIMyHomeNetServiceModuleParam,
        DILiveNetServiceModule dILiveNetServiceModuleParam,
        DILoginNetServiceModule dILoginNetServiceModuleParam,
        DINetworkModule dINetworkModuleParam, DIShareServiceModule dIShareServiceModuleParam,
        DITogetherServiceModule dITogetherServiceModuleParam,
        DIUSGCNetServiceModule dIUSGCNetServiceModuleParam) {
      // Field assignment order differs from the parameter order, which is harmless: these are
      // plain stores and nothing reads them until a provider's get() runs after construction.
      this.applicationContextModule = applicationContextModuleParam;
      this.dICommonNetServiceModule = dICommonNetServiceModuleParam;
      this.dINetworkModule = dINetworkModuleParam;
      this.dIHomeNetServiceModule = dIHomeNetServiceModuleParam;
      this.dICriticizeServiceModule = dICriticizeServiceModuleParam;
      this.dIShareServiceModule = dIShareServiceModuleParam;
      this.dIUSGCNetServiceModule = dIUSGCNetServiceModuleParam;
      this.dIGoodsNetServiceModule = dIGoodsNetServiceModuleParam;
      this.dILiveNetServiceModule = dILiveNetServiceModuleParam;
      this.dILoginNetServiceModule = dILoginNetServiceModuleParam;
      this.dIMessageHomeNetServiceModule = dIMessageHomeNetServiceModuleParam;
      this.dIMyHomeNetServiceModule = dIMyHomeNetServiceModuleParam;
      this.dITogetherServiceModule = dITogetherServiceModuleParam;
      // Called last in the constructor so every module field is already set; the providers it
      // creates do not call get() yet, so no network object is built here.
      initialize(applicationContextModuleParam, dICommonNetServiceModuleParam, dICriticizeServiceModuleParam, dIGoodsNetServiceModuleParam, dIHomeNetServiceModuleParam, dIMessageHomeNetServiceModuleParam, dIMyHomeNetServiceModuleParam, dILiveNetServiceModuleParam, dILoginNetServiceModuleParam, dINetworkModuleParam, dIShareServiceModuleParam, dITogetherServiceModuleParam, dIUSGCNetServiceModuleParam);

    }

    /**
     * Creates one DoubleCheck-wrapped SwitchingProvider per singleton binding; DoubleCheck caches
     * the first value its delegate returns and locks around creation, so concurrent first calls
     * still yield a single instance. The module parameters go unread here, because the providers
     * read the stored fields instead.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DICommonNetServiceModule dICommonNetServiceModuleParam,
        final DICriticizeServiceModule dICriticizeServiceModuleParam,
        final DIGoodsNetServiceModule dIGoodsNetServiceModuleParam,
        final DIHomeNetServiceModule dIHomeNetServiceModuleParam,
        final com.aldafen.ssm.module.message.di.DIHomeNetServiceModule dIMessageHomeNetServiceModuleParam,
        final com.aldafen.ssm.module.my.di.DIHomeNetServiceModule dIMyHomeNetServiceModuleParam,
        final DILiveNetServiceModule dILiveNetServiceModuleParam,
        final DILoginNetServiceModule dILoginNetServiceModuleParam,
        final DINetworkModule dINetworkModuleParam,
        final DIShareServiceModule dIShareServiceModuleParam,
        final DITogetherServiceModule dITogetherServiceModuleParam,
        final DIUSGCNetServiceModule dIUSGCNetServiceModuleParam) {
      // Provider fields are assigned in dependency order (client, then Retrofit, then service),
      // but correctness does not rest on it: each SwitchingProvider looks its dependencies up only
      // when get() is called, by which time every field here is set.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideMainRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      // Trace of a first commonApiService() call: id 0 asks provideMainRetrofitProvider, whose id
      // 1 asks provideOkHttpClientProvider, whose id 2 builds the client; each result is then
      // cached, so a second call returns the stored service without entering any factory.
      this.provideCommonApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommonApiService>(singletonCImpl, 0));
      // DataChannel has a plain no-arg construction in case 3, but wrapping it in DoubleCheck is
      // what makes it one shared instance rather than a new one per injection site.
      this.dataChannelProvider = DoubleCheck.provider(new SwitchingProvider<DataChannel>(singletonCImpl, 3));
      this.provideHomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<HomeApiService>(singletonCImpl, 5));
      this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 4));
      this.provideTencentAsrManagerProvider = DoubleCheck.provider(new SwitchingProvider<TencentAsrManager>(singletonCImpl, 6));
      this.provideCriticizeServiceProvider = DoubleCheck.provider(new SwitchingProvider<CriticizeService>(singletonCImpl, 7));
      this.provideShareServiceProvider = DoubleCheck.provider(new SwitchingProvider<ShareService>(singletonCImpl, 8));
      this.provideBehaviorApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommonBehaviorApiService>(singletonCImpl, 9));
      this.provideUgscApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UgscApiService>(singletonCImpl, 10));
      // Ids 11 to 15 form the goods chain: 11 (repository) needs 12 (main goods service) and 13
      // (long goods service), 13 needs 14 (long Retrofit), and 14 needs 15 (long client).
      this.provideGoodsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GoodsApiService>(singletonCImpl, 12));
      this.provideLongTimeoutOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 15));
      this.provideLongTimeoutRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      this.provideLongTimeoutGoodsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GoodsApiService>(singletonCImpl, 13));
      // Assigned after both goods service providers, though only at get() time does
      // GoodsRepository actually read them through injectGoodsRepository.
      this.goodsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GoodsRepository>(singletonCImpl, 11));
      this.provideLiveApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LiveApiService>(singletonCImpl, 16));
      this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginApiService>(singletonCImpl, 17));
      this.provideMessageApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MessageApiService>(singletonCImpl, 18));
      this.provideMyApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<MyApiService>(singletonCImpl, 19));
      this.providePersonalApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<PersonalApiService>(singletonCImpl, 20));
      // Last singleton provider; ids run from 0 to 21 without gaps, and each must match a case in
      // SwitchingProvider.get or that get() throws AssertionError.
      this.provideTogetherApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TogetherService>(singletonCImpl, 21));
    }

    /**
     * Public accessor on the singleton component; returns the cached CommonApiService and, on the
     * first call anywhere, builds the whole main-client, Retrofit and service chain.
     */
    @Override
    public CommonApiService commonApiService() {
      return provideCommonApiServiceProvider.get();
    }

    /**
     * Returns an empty set: no binding contributes a value for this Hilt flag, so Hilt decides the
     * fragment getContext behaviour by its own default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder tied to this singleton; Hilt uses it to make one
     * retained-activity graph that survives configuration changes of its activity.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder(
        ) {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Services get their own small graph; the builder carries only this singleton, as ServiceCImpl
     * needs no retained-activity or activity parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty body: the application object has no member fields to fill, yet the method must exist
     * because the component type declares it.
     */
    @Override
    public void injectAppApplication(AppApplication appApplication) {
    }

    /**
     * GoodsRepository is created through its no-arg factory and then receives its two API services
     * by member injection, unlike HomeRepository, which takes its service through the constructor.
     */
    private GoodsRepository injectGoodsRepository(GoodsRepository instance) {
      // The ordinary goods service goes into the field set by injectMApi; reading
      // provideGoodsApiServiceProvider here triggers the main Retrofit chain if nothing else has
      // yet.
      GoodsRepository_MembersInjector.injectMApi(instance, provideGoodsApiServiceProvider.get());
      // The long-timeout goods service goes into the field set by injectMLongApi; swapping these
      // two lines would route each request type through the other client's timeouts.
      GoodsRepository_MembersInjector.injectMLongApi(instance, provideLongTimeoutGoodsApiServiceProvider.get());
      return instance;
    }

    /**
     * One class serves all singleton bindings: the integer id picks which object get() builds,
     * which avoids writing a separate provider class per binding; DoubleCheck in initialize() is
     * what adds caching on top.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction and matched against the switch in get(); an id with no matching case
       * only fails when get() is first called, not when the provider is created.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case builds its binding from the singleton's module fields and from other cached
        // providers, so dependencies are resolved lazily and recursively; for example case 4 calls
        // provideHomeApiServiceProvider.get(), which runs case 5, which in turn needs case 1.
        switch (id) {
          case 0: // com.aldafen.ssm.common.viewmodel.CommonApiService 
          // The factory's method is named provideLoginApiService, yet this case is registered for
          // CommonApiService through the common module and the main Retrofit; the switch id, not
          // the method name, decides which field receives it.
          return (T) DICommonNetServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dICommonNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          // Main Retrofit is built from the network module and the cached ordinary client, so
          // changing the client's configuration affects every service on this Retrofit.
          return (T) DINetworkModule_ProvideMainRetrofitFactory.provideMainRetrofit(singletonCImpl.dINetworkModule, singletonCImpl.provideOkHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Takes only the network module, so the ordinary client is the bottom of the main chain
          // and depends on no other binding.
          return (T) DINetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.dINetworkModule);

          case 3: // com.aldafen.ssm.common.channel.DataChannel 
          // Direct construction with no dependencies; the singleton scoping comes entirely from
          // the DoubleCheck wrapper around this provider.
          return (T) new DataChannel();

          case 4: // com.aldafen.ssm.module.home.net.reop.HomeRepository 
          // Constructor injection of the cached HomeApiService; because provider 4 is itself
          // cached, this repository is built once and shared across ViewModels.
          return (T) new HomeRepository(singletonCImpl.provideHomeApiServiceProvider.get());

          case 5: // com.aldafen.ssm.module.home.net.HomeApiService 
          return (T) DIHomeNetServiceModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.dIHomeNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 6: // com.aldafen.ssm.common.asr.TencentAsrManager 
          // The context is taken fresh from the ApplicationContextModule on each call, but this
          // case runs only once because its provider is cached.
          return (T) AsrModule_ProvideTencentAsrManagerFactory.provideTencentAsrManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.aldafen.ssm.module.criticize.common.api.CriticizeService 
          return (T) DICriticizeServiceModule_ProvideCriticizeServiceFactory.provideCriticizeService(singletonCImpl.dICriticizeServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 8: // com.aldafen.ssm.module.share.common.api.ShareService 
          return (T) DIShareServiceModule_ProvideShareServiceFactory.provideShareService(singletonCImpl.dIShareServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 9: // com.aldafen.ssm.common.viewmodel.CommonBehaviorApiService 
          return (T) DICommonNetServiceModule_ProvideBehaviorApiServiceFactory.provideBehaviorApiService(singletonCImpl.dICommonNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 10: // com.aldafen.ssm.module.ugsc.UgscApiService 
          return (T) DIUSGCNetServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dIUSGCNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 11: // com.aldafen.ssm.module.goods.net.repo.GoodsRepository 
          // Builds with the no-arg factory, then fills both API fields through
          // injectGoodsRepository before returning, so no caller ever sees a GoodsRepository whose
          // fields are still unset.
          return (T) singletonCImpl.injectGoodsRepository(GoodsRepository_Factory.newInstance());

          case 12: // com.aldafen.ssm.module.goods.net.GoodsApiService 
          // Ordinary goods service over the main Retrofit (case 1); case 13 produces a second
          // instance of the same type over the long-timeout chain.
          return (T) DIGoodsNetServiceModule_ProvideGoodsApiServiceFactory.provideGoodsApiService(singletonCImpl.dIGoodsNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 13: // com.aldafen.ssm.module.goods.net.GoodsApiService 
          // Same module, different factory method and a different Retrofit (case 14), so the two
          // GoodsApiService objects share an interface but differ in the underlying HTTP client.
          return (T) DIGoodsNetServiceModule_ProvideLongTimeoutGoodsApiServiceFactory.provideLongTimeoutGoodsApiService(singletonCImpl.dIGoodsNetServiceModule, singletonCImpl.provideLongTimeoutRetrofitProvider.get());

          case 14: // retrofit2.Retrofit 
          // Long-timeout Retrofit built on the long-timeout client from case 15, not on the
          // ordinary client, so the two chains never share a connection client.
          return (T) DINetworkModule_ProvideLongTimeoutRetrofitFactory.provideLongTimeoutRetrofit(singletonCImpl.dINetworkModule, singletonCImpl.provideLongTimeoutOkHttpClientProvider.get());

          case 15: // okhttp3.OkHttpClient 
          // Like case 2 it depends only on the network module, which is why both clients can be
          // built independently of each other.
          return (T) DINetworkModule_ProvideLongTimeoutOkHttpClientFactory.provideLongTimeoutOkHttpClient(singletonCImpl.dINetworkModule);

          case 16: // com.aldafen.ssm.module.live.vm.LiveApiService 
          return (T) DILiveNetServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dILiveNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 17: // com.aldafen.ssm.module.login.LoginApiService 
          return (T) DILoginNetServiceModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.dILoginNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 18: // com.aldafen.ssm.module.message.net.MessageApiService 
          // Fully qualified because the message and home modules share a simple name; this case
          // feeds MessageRepository through dIMessageHomeNetServiceModule.
          return (T) com.aldafen.ssm.module.message.di.DIHomeNetServiceModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.dIMessageHomeNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 19: // com.aldafen.ssm.module.my.net.MyApiService 
          // Fully qualified for the same reason; the my-package module builds MyApiService on the
          // main Retrofit for MyRepository.
          return (T) com.aldafen.ssm.module.my.di.DIHomeNetServiceModule_ProvideHomeApiServiceFactory.provideHomeApiService(singletonCImpl.dIMyHomeNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 20: // com.aldafen.ssm.common.viewmodel.PersonalApiService 
          return (T) DICommonNetServiceModule_ProvidePersonalApiServiceFactory.providePersonalApiService(singletonCImpl.dICommonNetServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          case 21: // com.aldafen.ssm.module.together.api.TogetherService 
          return (T) DITogetherServiceModule_ProvideTogetherApiServiceFactory.provideTogetherApiService(singletonCImpl.dITogetherServiceModule, singletonCImpl.provideMainRetrofitProvider.get());

          // Reached only if a provider is created with an id that has no case, turning a wiring
          // mismatch into an AssertionError that carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the SavedStateHandleHolder that a retained-activity graph requires and builds one
  // ActivityRetainedCImpl under the shared singleton.
  private static final class ActivityRetainedCBuilder implements AppApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Starts null; build() refuses to proceed until savedStateHandleHolder() has stored a non-null
     * value.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // checkNotNull throws NullPointerException on null, so callers cannot clear the holder once
      // it is set.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when the holder was never supplied, which guards against
      // building a retained graph without saved-state support.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Graph that outlives an activity's configuration changes; it owns a single cached
  // ActivityRetainedLifecycle and is the parent of every activity graph and ViewModel graph built
  // from it.
  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained graph, so all activities and ViewModels that share this retained graph
     * see the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder is passed to initialize() only; the provider set up there takes no input from
      // it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a per-retained-graph singleton; a new
      // ActivityRetainedCImpl gets its own, separate lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Hands both this graph and the singleton to the activity builder, so an activity graph can
      // reach both levels of shared objects.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle, creating it on the first call through case 0 of the nested
      // switching provider.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Per-retained-graph counterpart of the singleton's switching provider; it has only id 0, and
     * any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory method takes no arguments, so the lifecycle object depends on nothing in
          // the graph; caching comes from the DoubleCheck wrapper set up in initialize().
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds one activity graph per activity instance; the activity itself must be supplied before
  // build().
  private static final class ActivityCBuilder implements AppApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input; build() checks it with checkBuilderRequirement and throws
     * IllegalStateException if it was never set.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null at once with NullPointerException and returns the builder for chaining.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity object is handed to ActivityCImpl, together with both parent graphs.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-activity graph: it fills the two activities that have injected fields, answers every other
  // activity's injection call with an empty method, and provides the ViewModel key set and child
  // builders for fragments and views.
  private static final class ActivityCImpl extends AppApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is not stored, since no activity-scoped binding here needs the
     * activity itself; only the two parent references are kept.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Unscoped: each call builds a new AliyunVodUploader from the application Context, so each
     * injected HomeActivity receives its own uploader.
     */
    private AliyunVodUploader aliyunVodUploader() {
      return new AliyunVodUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Public injection entry called for HomeActivity; it forwards to the private helper that
     * actually sets the field.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    /**
     * Entry for OtherHomeDetailActivity; forwards to a helper that injects the singleton
     * DataChannel.
     */
    @Override
    public void injectOtherHomeDetailActivity(OtherHomeDetailActivity otherHomeDetailActivity) {
      injectOtherHomeDetailActivity2(otherHomeDetailActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key set with a new ViewModelCBuilder tied to this retained graph, so
      // Hilt's default factory can recognise Hilt ViewModels and build a ViewModel graph for each
      // one it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps each of the 32 ViewModel class names to the Boolean its key module provides;
      // LazyClassKeyMap answers a lookup by Class through the class's name, so each string must
      // equal the class name exactly or the ViewModel is not recognised.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(32).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_common_viewmodel_CommonViewModel, CommonViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel, CreateCriticizeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel, CriticizeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel, CrowdfundingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel, EditContentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_base_mvvm_vm_EmptyViewModel, EmptyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_feed_FeedViewModel, FeedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel, GoodsCommentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel, GoodsSharedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsViewModel, GoodsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel, HomeTraditionalCultureOrderViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel, InteractViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel, LiveAudienceContainerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveConfigViewModel, LiveConfigViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveViewModel, LiveViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_login_vm_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_message_vm_MessageViewModel, MessageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel, MyShareViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_my_vm_MyViewModel, MyViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel, PictureTextPublishViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore, PostInteractStore_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel, SharePayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_common_viewmodel_ThemePromptViewModel, ThemePromptViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_together_vm_TogetherViewModel, TogetherViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel, TopicViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel, TraditionalCultureRecommendViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_vm_UGSCViewModel, UGSCViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel, ZBJFeedViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel, ZBJViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; each ViewModel graph built from it shares this activity's retained
      // graph and the singleton.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment graphs receive this activity graph as a parent as well, which is how
      // FragmentCImpl can delegate its factory request back to this activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Builds graphs for views attached directly to this activity, as opposed to views inside a
      // fragment, which use ViewWithFragmentCBuilder.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // A fresh uploader from aliyunVodUploader() goes straight into the activity's field; a
      // recreated HomeActivity therefore gets a new uploader, not the old one.
      HomeActivity_MembersInjector.injectAliyunVodUploader(instance, aliyunVodUploader());
      return instance;
    }

    private OtherHomeDetailActivity injectOtherHomeDetailActivity2(
        OtherHomeDetailActivity instance) {
      // Injects the cached singleton DataChannel, the same object CommonRepository and
      // FeedViewModel receive, so this activity shares that channel's state with them.
      OtherHomeDetailActivity_MembersInjector.injectDataChannel(instance, singletonCImpl.dataChannelProvider.get());
      return instance;
    }

    /**
     * Like every empty injector below, this exists because the component type declares it for the
     * activity; with no injected fields there is nothing to set, and adding an injected field to
     * the activity requires a body here.
     */
    @Override
    public void injectAMapActivity(AMapActivity aMapActivity) {
    }

    @Override
    public void injectAUIVideoListPlayerActivity(
        AUIVideoListPlayerActivity aUIVideoListPlayerActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectAntiBiddingActivity(AntiBiddingActivity antiBiddingActivity) {
    }

    @Override
    public void injectBankCardActivity(BankCardActivity bankCardActivity) {
    }

    @Override
    public void injectBindPhoneFailActivity(BindPhoneFailActivity bindPhoneFailActivity) {
    }

    @Override
    public void injectBindPhoneNumberActivity(BindPhoneNumberActivity bindPhoneNumberActivity) {
    }

    @Override
    public void injectBindWithDrawTypeActivity(BindWithDrawTypeActivity bindWithDrawTypeActivity) {
    }

    @Override
    public void injectBlackListActivity(BlackListActivity blackListActivity) {
    }

    @Override
    public void injectBrandStoryActivity(BrandStoryActivity brandStoryActivity) {
    }

    @Override
    public void injectBrowserActivity(BrowserActivity browserActivity) {
    }

    /**
     * Also empty; activities whose injection call does nothing still go through this activity
     * graph to obtain ViewModels and fragment graphs.
     */
    @Override
    public void injectCallActivity(CallActivity callActivity) {
    }

    @Override
    public void injectCancelSuccessActivity(CancelSuccessActivity cancelSuccessActivity) {
    }

    @Override
    public void injectCancelUserActivity(CancelUserActivity cancelUserActivity) {
    }

    @Override
    public void injectCreateCriticizeActivity(CreateCriticizeActivity createCriticizeActivity) {
    }

    @Override
    public void injectCreationListActivity(CreationListActivity creationListActivity) {
    }

    @Override
    public void injectCreativityActivity(CreativityActivity creativityActivity) {
    }

    @Override
    public void injectCriticizeActivity(CriticizeActivity criticizeActivity) {
    }

    @Override
    public void injectCrowdfundEditActivity(CrowdfundEditActivity crowdfundEditActivity) {
    }

    @Override
    public void injectCrowdfundingDetailsHostActivity(
        CrowdfundingDetailsHostActivity crowdfundingDetailsHostActivity) {
    }

    @Override
    public void injectCrowdfundingTypeListActivity(
        CrowdfundingTypeListActivity crowdfundingTypeListActivity) {
    }

    @Override
    public void injectDetailEmptyActivity(DetailEmptyActivity detailEmptyActivity) {
    }

    @Override
    public void injectDialogCallActivity(DialogCallActivity dialogCallActivity) {
    }

    @Override
    public void injectEditAddressActivity(EditAddressActivity editAddressActivity) {
    }

    @Override
    public void injectEditContentActivity(EditContentActivity editContentActivity) {
    }

    @Override
    public void injectEditPhotoActivity(EditPhotoActivity editPhotoActivity) {
    }

    @Override
    public void injectErrorPostActivity(ErrorPostActivity errorPostActivity) {
    }

    @Override
    public void injectFollowFanActivity(FollowFanActivity followFanActivity) {
    }

    @Override
    public void injectGoodsDetailsActivity(GoodsDetailsActivity goodsDetailsActivity) {
    }

    @Override
    public void injectGoodsQuestionActivity(GoodsQuestionActivity goodsQuestionActivity) {
    }

    @Override
    public void injectGoodsQuestionDetailActivity(
        GoodsQuestionDetailActivity goodsQuestionDetailActivity) {
    }

    @Override
    public void injectGroupListActivity(GroupListActivity groupListActivity) {
    }

    @Override
    public void injectGroupSettingActivity(GroupSettingActivity groupSettingActivity) {
    }

    @Override
    public void injectHistoryActivity(HistoryActivity historyActivity) {
    }

    @Override
    public void injectInteractActivity(InteractActivity interactActivity) {
    }

    @Override
    public void injectInviteActivity(InviteActivity inviteActivity) {
    }

    @Override
    public void injectInviteCodeActivity(InviteCodeActivity inviteCodeActivity) {
    }

    @Override
    public void injectInviteMemberActivity(InviteMemberActivity inviteMemberActivity) {
    }

    @Override
    public void injectLiveAnchorApplyActivity(LiveAnchorApplyActivity liveAnchorApplyActivity) {
    }

    @Override
    public void injectLiveEndActivity(LiveEndActivity liveEndActivity) {
    }

    @Override
    public void injectLiveRoomActivityV2(LiveRoomActivityV2 liveRoomActivityV2) {
    }

    @Override
    public void injectLiveRoomActivityV2Hoster(
        LiveRoomActivityV2Hoster liveRoomActivityV2Hoster) {
    }

    @Override
    public void injectLiveStartActivityV2(LiveStartActivityV2 liveStartActivityV2) {
    }

    @Override
    public void injectLocationSelectActivity(LocationSelectActivity locationSelectActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectLoginVerifyCodeActivity(LoginVerifyCodeActivity loginVerifyCodeActivity) {
    }

    @Override
    public void injectMerchantsHomeActivity(MerchantsHomeActivity merchantsHomeActivity) {
    }

    @Override
    public void injectMerchantsLicenseActivity(MerchantsLicenseActivity merchantsLicenseActivity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
    }

    @Override
    public void injectMessageCollectionActivity(
        MessageCollectionActivity messageCollectionActivity) {
    }

    @Override
    public void injectMessageCustomerMessageActivity(
        MessageCustomerMessageActivity messageCustomerMessageActivity) {
    }

    @Override
    public void injectMessageInteractionCollectionActivity(
        MessageInteractionCollectionActivity messageInteractionCollectionActivity) {
    }

    @Override
    public void injectMessageTradeCollectionActivity(
        MessageTradeCollectionActivity messageTradeCollectionActivity) {
    }

    @Override
    public void injectMineHomeActivity(MineHomeActivity mineHomeActivity) {
    }

    @Override
    public void injectModifyInfoActivity(ModifyInfoActivity modifyInfoActivity) {
    }

    @Override
    public void injectMyAccountSecurityActivity(
        MyAccountSecurityActivity myAccountSecurityActivity) {
    }

    @Override
    public void injectMyAddressActivity(MyAddressActivity myAddressActivity) {
    }

    @Override
    public void injectMyConversationActivity(MyConversationActivity myConversationActivity) {
    }

    @Override
    public void injectMyDemandDetailActivity(MyDemandDetailActivity myDemandDetailActivity) {
    }

    @Override
    public void injectMyDemandDetailHostActivity(
        MyDemandDetailHostActivity myDemandDetailHostActivity) {
    }

    @Override
    public void injectMyDemandEditActivity(MyDemandEditActivity myDemandEditActivity) {
    }

    @Override
    public void injectMyEditInfoActivity(MyEditInfoActivity myEditInfoActivity) {
    }

    @Override
    public void injectMyIncomeActivity(MyIncomeActivity myIncomeActivity) {
    }

    @Override
    public void injectMyNotifySettingActivity(MyNotifySettingActivity myNotifySettingActivity) {
    }

    @Override
    public void injectMyOrderActivity(MyOrderActivity myOrderActivity) {
    }

    @Override
    public void injectMyProfileMoreActivity(MyProfileMoreActivity myProfileMoreActivity) {
    }

    @Override
    public void injectMySettingsActivity(MySettingsActivity mySettingsActivity) {
    }

    @Override
    public void injectMySexAgeActivity(MySexAgeActivity mySexAgeActivity) {
    }

    @Override
    public void injectMyShareActivity(MyShareActivity myShareActivity) {
    }

    @Override
    public void injectMySuggestionListActivity(
        MySuggestionListActivity mySuggestionListActivity) {
    }

    @Override
    public void injectMyVideoImageCollectionEditActivity(
        MyVideoImageCollectionEditActivity myVideoImageCollectionEditActivity) {
    }

    @Override
    public void injectMyVideoImageCollectionManageActivity(
        MyVideoImageCollectionManageActivity myVideoImageCollectionManageActivity) {
    }

    @Override
    public void injectMyVideoImageReeditedActivity(
        MyVideoImageReeditedActivity myVideoImageReeditedActivity) {
    }

    @Override
    public void injectMyViewHistoryActivity(MyViewHistoryActivity myViewHistoryActivity) {
    }

    @Override
    public void injectMyHistoryActivity(MyHistoryActivity myHistoryActivity) {
    }

    @Override
    public void injectMyWalletActivity(MyWalletActivity myWalletActivity) {
    }

    @Override
    public void injectPaySuccessActivity(PaySuccessActivity paySuccessActivity) {
    }

    @Override
    public void injectPenNameActivity(PenNameActivity penNameActivity) {
    }

    @Override
    public void injectPictureTextPublishActivity(
        PictureTextPublishActivity pictureTextPublishActivity) {
    }

    @Override
    public void injectPostDetailActivity(PostDetailActivity postDetailActivity) {
    }

    @Override
    public void injectPrivacyActivity(PrivacyActivity privacyActivity) {
    }

    @Override
    public void injectPublishActivity(PublishActivity publishActivity) {
    }

    @Override
    public void injectPublishHistoryActivity(PublishHistoryActivity publishHistoryActivity) {
    }

    @Override
    public void injectPublishVideoActivity(PublishVideoActivity publishVideoActivity) {
    }

    @Override
    public void injectQslsEditActivity(QslsEditActivity qslsEditActivity) {
    }

    @Override
    public void injectQuickActionActivity(QuickActionActivity quickActionActivity) {
    }

    @Override
    public void injectRealNameAuthenticationActivity(
        RealNameAuthenticationActivity realNameAuthenticationActivity) {
    }

    @Override
    public void injectRealNameSuccessActivity(RealNameSuccessActivity realNameSuccessActivity) {
    }

    @Override
    public void injectRechargeActivity(RechargeActivity rechargeActivity) {
    }

    @Override
    public void injectRechargeRecordActivity(RechargeRecordActivity rechargeRecordActivity) {
    }

    @Override
    public void injectRefundApplyActivity(RefundApplyActivity refundApplyActivity) {
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
    }

    @Override
    public void injectRewardDetailActivity(RewardDetailActivity rewardDetailActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSearchInputActivity(SearchInputActivity searchInputActivity) {
    }

    @Override
    public void injectSelectUserActivity(SelectUserActivity selectUserActivity) {
    }

    @Override
    public void injectSetTeenPassWordActivity(SetTeenPassWordActivity setTeenPassWordActivity) {
    }

    @Override
    public void injectSettingNoticeActivity(SettingNoticeActivity settingNoticeActivity) {
    }

    @Override
    public void injectShareFeedActivity(ShareFeedActivity shareFeedActivity) {
    }

    @Override
    public void injectSharePayActivity(SharePayActivity sharePayActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectSuggestionActivity(SuggestionActivity suggestionActivity) {
    }

    @Override
    public void injectSuggestionDetailActivity(SuggestionDetailActivity suggestionDetailActivity) {
    }

    @Override
    public void injectSuggestionSuccessActivity(
        SuggestionSuccessActivity suggestionSuccessActivity) {
    }

    @Override
    public void injectTeenagerActivity(TeenagerActivity teenagerActivity) {
    }

    @Override
    public void injectTogetherDetailActivity(TogetherDetailActivity togetherDetailActivity) {
    }

    @Override
    public void injectTogetherJoinActivity(TogetherJoinActivity togetherJoinActivity) {
    }

    @Override
    public void injectTogetherPublishActivity(TogetherPublishActivity togetherPublishActivity) {
    }

    @Override
    public void injectTopicActivity(TopicActivity topicActivity) {
    }

    @Override
    public void injectTraditionalCultureActivityListActivity(
        TraditionalCultureActivityListActivity traditionalCultureActivityListActivity) {
    }

    @Override
    public void injectTraditionalCultureTabEditActivity(
        TraditionalCultureTabEditActivity traditionalCultureTabEditActivity) {
    }

    @Override
    public void injectUserAgreementActivity(UserAgreementActivity userAgreementActivity) {
    }

    @Override
    public void injectVideoImageListActivity(VideoImageListActivity videoImageListActivity) {
    }

    @Override
    public void injectWithDrawRecordActivity(WithDrawRecordActivity withDrawRecordActivity) {
    }

    @Override
    public void injectWithdrawActivity(WithdrawActivity withdrawActivity) {
    }

    @Override
    public void injectWithdrawalActivity(WithdrawalActivity withdrawalActivity) {
    }

    @Override
    public void injectWithdrawalWatchActivity(WithdrawalWatchActivity withdrawalWatchActivity) {
    }

    @Override
    public void injectZBJCreateWorkActivity(ZBJCreateWorkActivity zbjCreateWorkActivity) {
    }

    @Override
    public void injectZBJWorkRanksActivity(ZBJWorkRanksActivity zbjWorkRanksActivity) {
    }

    /**
     * Holds the exact class-name strings used as map keys in getViewModelKeys; the same names are
     * repeated in ViewModelCImpl's own copy, and both copies must stay identical.
     */
    private static final class LazyClassKeyProvider {
      /**
       * Keys are plain strings equal to each class's getName(), so moving or renaming the
       * ViewModel class requires changing this string too.
       */
      static String com_aldafen_ssm_base_mvvm_vm_EmptyViewModel = "com.aldafen.ssm.base.mvvm.vm.EmptyViewModel";

      static String com_aldafen_ssm_common_viewmodel_CommonViewModel = "com.aldafen.ssm.common.viewmodel.CommonViewModel";

      static String com_aldafen_ssm_common_viewmodel_ThemePromptViewModel = "com.aldafen.ssm.common.viewmodel.ThemePromptViewModel";

      static String com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel = "com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel";

      static String com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel = "com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel = "com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel = "com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsViewModel = "com.aldafen.ssm.module.goods.vm.GoodsViewModel";

      static String com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel = "com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel";

      static String com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel = "com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel";

      static String com_aldafen_ssm_module_home_vm_ChatViewModel = "com.aldafen.ssm.module.home.vm.ChatViewModel";

      static String com_aldafen_ssm_module_home_vm_HomeViewModel = "com.aldafen.ssm.module.home.vm.HomeViewModel";

      static String com_aldafen_ssm_module_home_vm_SearchViewModel = "com.aldafen.ssm.module.home.vm.SearchViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel = "com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveConfigViewModel = "com.aldafen.ssm.module.live.vm.LiveConfigViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveViewModel = "com.aldafen.ssm.module.live.vm.LiveViewModel";

      static String com_aldafen_ssm_module_login_vm_LoginViewModel = "com.aldafen.ssm.module.login.vm.LoginViewModel";

      static String com_aldafen_ssm_module_message_vm_MessageViewModel = "com.aldafen.ssm.module.message.vm.MessageViewModel";

      static String com_aldafen_ssm_module_my_vm_MyViewModel = "com.aldafen.ssm.module.my.vm.MyViewModel";

      /**
       * The uppercase Interact package segment is part of the real class name and must stay as
       * written, since lookups compare the whole name.
       */
      static String com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel = "com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel";

      static String com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel = "com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel";

      static String com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel = "com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel";

      static String com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel = "com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel";

      static String com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel = "com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel";

      static String com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel = "com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel";

      static String com_aldafen_ssm_module_together_vm_TogetherViewModel = "com.aldafen.ssm.module.together.vm.TogetherViewModel";

      static String com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel = "com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel";

      static String com_aldafen_ssm_module_ugsc_feed_FeedViewModel = "com.aldafen.ssm.module.ugsc.feed.FeedViewModel";

      static String com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore = "com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore";

      static String com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel = "com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel";

      static String com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel = "com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel";

      static String com_aldafen_ssm_module_ugsc_vm_UGSCViewModel = "com.aldafen.ssm.module.ugsc.vm.UGSCViewModel";

      /**
       * Instance fields typed with each ViewModel class; the declared types tie every name string
       * above to a real class, so deleting or renaming a ViewModel class breaks the build here
       * instead of silently missing a lookup.
       */
      EmptyViewModel com_aldafen_ssm_base_mvvm_vm_EmptyViewModel2;

      CommonViewModel com_aldafen_ssm_common_viewmodel_CommonViewModel2;

      ThemePromptViewModel com_aldafen_ssm_common_viewmodel_ThemePromptViewModel2;

      CreateCriticizeViewModel com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel2;

      CriticizeViewModel com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel2;

      GoodsCommentViewModel com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel2;

      GoodsSharedViewModel com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel2;

      GoodsViewModel com_aldafen_ssm_module_goods_vm_GoodsViewModel2;

      HomeTraditionalCultureOrderViewModel com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel2;

      TraditionalCultureRecommendViewModel com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel2;

      ChatViewModel com_aldafen_ssm_module_home_vm_ChatViewModel2;

      HomeViewModel com_aldafen_ssm_module_home_vm_HomeViewModel2;

      SearchViewModel com_aldafen_ssm_module_home_vm_SearchViewModel2;

      LiveAudienceContainerViewModel com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel2;

      LiveConfigViewModel com_aldafen_ssm_module_live_vm_LiveConfigViewModel2;

      LiveViewModel com_aldafen_ssm_module_live_vm_LiveViewModel2;

      LoginViewModel com_aldafen_ssm_module_login_vm_LoginViewModel2;

      MessageViewModel com_aldafen_ssm_module_message_vm_MessageViewModel2;

      MyViewModel com_aldafen_ssm_module_my_vm_MyViewModel2;

      InteractViewModel com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel2;

      CrowdfundingViewModel com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel2;

      MyShareViewModel com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel2;

      SharePayViewModel com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel2;

      ZBJFeedViewModel com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel2;

      ZBJViewModel com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel2;

      TogetherViewModel com_aldafen_ssm_module_together_vm_TogetherViewModel2;

      EditContentViewModel com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel2;

      FeedViewModel com_aldafen_ssm_module_ugsc_feed_FeedViewModel2;

      PostInteractStore com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore2;

      PictureTextPublishViewModel com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel2;

      TopicViewModel com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel2;

      UGSCViewModel com_aldafen_ssm_module_ugsc_vm_UGSCViewModel2;
    }
  }

  // Collects the two inputs every ViewModel graph needs, the SavedStateHandle and the
  // ViewModelLifecycle, then builds one ViewModelCImpl under the given retained graph.
  private static final class ViewModelCBuilder implements AppApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required; a ViewModel graph cannot be built without it, even though no constructor in this
     * graph currently takes it.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required alongside the handle; build() checks both separately, so either one missing throws
     * IllegalStateException naming its class.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException, so a null handle is rejected here rather than
      // stored.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The two checks run in order, so when both inputs are missing the error names
     * SavedStateHandle first.
     */
    @Override
    public AppApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Per-ViewModel graph: it holds one unscoped provider per Hilt ViewModel, builds repositories
  // and uploaders fresh for each ViewModel, and reaches the singleton for API services,
  // DataChannel, the ASR manager and the shared Home and Goods repositories.
  private static final class ViewModelCImpl extends AppApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these provider fields is wrapped in DoubleCheck, so every get() builds a new
     * ViewModel; keeping one instance per owner is left to the ViewModelStore that asks for it.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CommonViewModel> commonViewModelProvider;

    private Provider<CreateCriticizeViewModel> createCriticizeViewModelProvider;

    private Provider<CriticizeViewModel> criticizeViewModelProvider;

    private Provider<CrowdfundingViewModel> crowdfundingViewModelProvider;

    private Provider<EditContentViewModel> editContentViewModelProvider;

    private Provider<EmptyViewModel> emptyViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<GoodsCommentViewModel> goodsCommentViewModelProvider;

    private Provider<GoodsSharedViewModel> goodsSharedViewModelProvider;

    private Provider<GoodsViewModel> goodsViewModelProvider;

    private Provider<HomeTraditionalCultureOrderViewModel> homeTraditionalCultureOrderViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InteractViewModel> interactViewModelProvider;

    private Provider<LiveAudienceContainerViewModel> liveAudienceContainerViewModelProvider;

    private Provider<LiveConfigViewModel> liveConfigViewModelProvider;

    private Provider<LiveViewModel> liveViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<MyShareViewModel> myShareViewModelProvider;

    private Provider<MyViewModel> myViewModelProvider;

    private Provider<PictureTextPublishViewModel> pictureTextPublishViewModelProvider;

    private Provider<PostInteractStore> postInteractStoreProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SharePayViewModel> sharePayViewModelProvider;

    private Provider<ThemePromptViewModel> themePromptViewModelProvider;

    private Provider<TogetherViewModel> togetherViewModelProvider;

    private Provider<TopicViewModel> topicViewModelProvider;

    private Provider<TraditionalCultureRecommendViewModel> traditionalCultureRecommendViewModelProvider;

    private Provider<UGSCViewModel> uGSCViewModelProvider;

    private Provider<ZBJFeedViewModel> zBJFeedViewModelProvider;

    private Provider<ZBJViewModel> zBJViewModelProvider;

    /**
     * Stores both parents and sets up the providers; the handle and lifecycle reach initialize()
     * but no provider here reads them.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped: each call creates a new CommonRepository and injects the singleton
     * CommonApiService and DataChannel, so two ViewModels never share a CommonRepository but do
     * share what lies beneath it.
     */
    private CommonRepository commonRepository() {
      return injectCommonRepository(CommonRepository_Factory.newInstance());
    }

    /**
     * Duplicates the activity graph's uploader factory; each ViewModel needing an uploader
     * receives its own new instance.
     */
    private AliyunVodUploader aliyunVodUploader() {
      return new AliyunVodUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each call creates a new OSS uploader from the application Context; CommonViewModel,
     * CreateCriticizeViewModel, CrowdfundingViewModel, HomeViewModel, TogetherViewModel and
     * ZBJViewModel each get one.
     */
    private AliyunOssMediaUploader aliyunOssMediaUploader() {
      return new AliyunOssMediaUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * New VideoCoverMediaFactory per call, always built from the application Context rather than
     * from any activity.
     */
    private VideoCoverMediaFactory videoCoverMediaFactory() {
      return new VideoCoverMediaFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private CreateCriticizeRepository createCriticizeRepository() {
      return injectCreateCriticizeRepository(CreateCriticizeRepository_Factory.newInstance());
    }

    private CriticizeRepository criticizeRepository() {
      return injectCriticizeRepository(CriticizeRepository_Factory.newInstance());
    }

    private CrowdfundingRepository crowdfundingRepository() {
      return injectCrowdfundingRepository(CrowdfundingRepository_Factory.newInstance());
    }

    /**
     * Constructor injection of the singleton behavior service; a new CommonBehaviorRepository is
     * made on each call.
     */
    private CommonBehaviorRepository commonBehaviorRepository() {
      return new CommonBehaviorRepository(singletonCImpl.provideBehaviorApiServiceProvider.get());
    }

    /**
     * New UgscRepository per call, filled with the shared UgscApiService by member injection.
     */
    private UgscRepository ugscRepository() {
      return injectUgscRepository(UgscRepository_Factory.newInstance());
    }

    /**
     * Builds its own UgscRepository and CommonBehaviorRepository through the methods above, so
     * this FeedRepository never shares them with other ViewModels or with
     * ugscInteractRepository().
     */
    private FeedRepository feedRepository() {
      return new FeedRepository(ugscRepository(), commonBehaviorRepository());
    }

    /**
     * This is the share-module InteractRepository; the ugsc package has a different class of the
     * same simple name, built by ugscInteractRepository().
     */
    private InteractRepository interactRepository() {
      return injectInteractRepository(InteractRepository_Factory.newInstance());
    }

    private LiveRepository liveRepository() {
      return injectLiveRepository(LiveRepository_Factory.newInstance());
    }

    private LoginRepository loginRepository() {
      return injectLoginRepository(LoginRepository_Factory.newInstance());
    }

    private MessageRepository messageRepository() {
      return injectMessageRepository(MessageRepository_Factory.newInstance());
    }

    private MyShareViewRepository myShareViewRepository() {
      return injectMyShareViewRepository(MyShareViewRepository_Factory.newInstance());
    }

    private MyRepository myRepository() {
      return injectMyRepository(MyRepository_Factory.newInstance());
    }

    /**
     * Fully qualified to avoid the clash with the share-module InteractRepository; it takes
     * constructor arguments and gets freshly built ugsc and behavior repositories.
     */
    private com.aldafen.ssm.module.ugsc.net.repo.InteractRepository ugscInteractRepository() {
      return new com.aldafen.ssm.module.ugsc.net.repo.InteractRepository(ugscRepository(), commonBehaviorRepository());
    }

    private SharePayViewRepository sharePayViewRepository() {
      return injectSharePayViewRepository(SharePayViewRepository_Factory.newInstance());
    }

    private PersonalRepository personalRepository() {
      return injectPersonalRepository(PersonalRepository_Factory.newInstance());
    }

    private TogetherRepository togetherRepository() {
      return injectTogetherRepository(TogetherRepository_Factory.newInstance());
    }

    private TopicRepository topicRepository() {
      return injectTopicRepository(TopicRepository_Factory.newInstance());
    }

    /**
     * New ZBJRepository per call, so ZBJFeedViewModel and ZBJViewModel each hold their own
     * repository over the one shared ShareService.
     */
    private ZBJRepository zBJRepository() {
      return injectZBJRepository(ZBJRepository_Factory.newInstance());
    }

    /**
     * Each id from 0 to 31 matches one case in the nested switch; because nothing is cached, the
     * order of assignment only fixes which id each field carries.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The diamond lets SwitchingProvider infer its type from the field; the id, not the field
      // type, decides what get() returns, so a wrong id puts a mismatched object behind a typed
      // provider.
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.commonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.createCriticizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.criticizeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.crowdfundingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.editContentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.emptyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.goodsCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.goodsSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.goodsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeTraditionalCultureOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.interactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.liveAudienceContainerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.liveConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.liveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.myShareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.pictureTextPublishViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.postInteractStoreProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.sharePayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.themePromptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.togetherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.topicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.traditionalCultureRecommendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.uGSCViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.zBJFeedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.zBJViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The same 32 name strings as getViewModelKeys, each mapped to its provider; the raw
      // Provider cast lets these typed providers sit in a map of Provider<ViewModel>. Adding a
      // Hilt ViewModel needs a key here, a key in the activity map, a provider field and a switch
      // case.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(32).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_common_viewmodel_CommonViewModel, ((Provider) commonViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel, ((Provider) createCriticizeViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel, ((Provider) criticizeViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel, ((Provider) crowdfundingViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel, ((Provider) editContentViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_base_mvvm_vm_EmptyViewModel, ((Provider) emptyViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_feed_FeedViewModel, ((Provider) feedViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel, ((Provider) goodsCommentViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel, ((Provider) goodsSharedViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_GoodsViewModel, ((Provider) goodsViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel, ((Provider) homeTraditionalCultureOrderViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel, ((Provider) interactViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel, ((Provider) liveAudienceContainerViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveConfigViewModel, ((Provider) liveConfigViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_live_vm_LiveViewModel, ((Provider) liveViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_login_vm_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_message_vm_MessageViewModel, ((Provider) messageViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel, ((Provider) myShareViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_my_vm_MyViewModel, ((Provider) myViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel, ((Provider) pictureTextPublishViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore, ((Provider) postInteractStoreProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_home_vm_SearchViewModel, ((Provider) searchViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel, ((Provider) sharePayViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_common_viewmodel_ThemePromptViewModel, ((Provider) themePromptViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_together_vm_TogetherViewModel, ((Provider) togetherViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel, ((Provider) topicViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel, ((Provider) traditionalCultureRecommendViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_ugsc_vm_UGSCViewModel, ((Provider) uGSCViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel, ((Provider) zBJFeedViewModelProvider)).put(LazyClassKeyProvider.com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel, ((Provider) zBJViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty map: no ViewModel in this graph is built with assisted (caller-supplied) arguments.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Member injection for the repository that commonRepository() just created; both values come
     * from the singleton, so the API client and DataChannel are shared even though the repository
     * is not.
     */
    private CommonRepository injectCommonRepository(CommonRepository instance) {
      CommonRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideCommonApiServiceProvider.get());
      // Injecting the singleton DataChannel here links every CommonRepository to the same channel
      // that FeedViewModel and several UI classes receive.
      CommonRepository_MembersInjector.injectDataChannel(instance, singletonCImpl.dataChannelProvider.get());
      return instance;
    }

    private CreateCriticizeRepository injectCreateCriticizeRepository(CreateCriticizeRepository instance) {
      // Both criticize repositories receive the same CriticizeService singleton and differ only in
      // the repository class built around it.
      CreateCriticizeRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideCriticizeServiceProvider.get());
      return instance;
    }

    private CriticizeRepository injectCriticizeRepository(CriticizeRepository instance) {
      CriticizeRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideCriticizeServiceProvider.get());
      return instance;
    }

    private CrowdfundingRepository injectCrowdfundingRepository(CrowdfundingRepository instance) {
      // ShareService is shared by the crowdfunding, interact, my-share, share-pay and ZBJ
      // repositories, so all of them talk through the one main Retrofit instance.
      CrowdfundingRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideShareServiceProvider.get());
      return instance;
    }

    private UgscRepository injectUgscRepository(UgscRepository instance) {
      // UgscRepository and TopicRepository both get the same UgscApiService, built in singleton
      // case 10.
      UgscRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideUgscApiServiceProvider.get());
      return instance;
    }

    private InteractRepository injectInteractRepository(InteractRepository instance) {
      InteractRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideShareServiceProvider.get());
      return instance;
    }

    private LiveRepository injectLiveRepository(LiveRepository instance) {
      // The only consumer of the singleton LiveApiService in this graph.
      LiveRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideLiveApiServiceProvider.get());
      return instance;
    }

    private LoginRepository injectLoginRepository(LoginRepository instance) {
      LoginRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideLoginApiServiceProvider.get());
      return instance;
    }

    private MessageRepository injectMessageRepository(MessageRepository instance) {
      // MessageApiService comes from the message-package module (singleton case 18), not from the
      // home module with the same simple name.
      MessageRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideMessageApiServiceProvider.get());
      return instance;
    }

    private MyShareViewRepository injectMyShareViewRepository(MyShareViewRepository instance) {
      MyShareViewRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideShareServiceProvider.get());
      return instance;
    }

    private MyRepository injectMyRepository(MyRepository instance) {
      // MyApiService comes from the my-package module (singleton case 19).
      MyRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideMyApiServiceProvider.get());
      return instance;
    }

    private SharePayViewRepository injectSharePayViewRepository(SharePayViewRepository instance) {
      SharePayViewRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideShareServiceProvider.get());
      return instance;
    }

    private PersonalRepository injectPersonalRepository(PersonalRepository instance) {
      // PersonalApiService is produced by the common module (singleton case 20) and is used only
      // by PersonalRepository, which ThemePromptViewModel consumes.
      PersonalRepository_MembersInjector.injectMApi(instance, singletonCImpl.providePersonalApiServiceProvider.get());
      return instance;
    }

    private TogetherRepository injectTogetherRepository(TogetherRepository instance) {
      TogetherRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideTogetherApiServiceProvider.get());
      return instance;
    }

    private TopicRepository injectTopicRepository(TopicRepository instance) {
      // Topic repository reuses the ugsc service rather than having a service of its own.
      TopicRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideUgscApiServiceProvider.get());
      return instance;
    }

    private ZBJRepository injectZBJRepository(ZBJRepository instance) {
      ZBJRepository_MembersInjector.injectMApi(instance, singletonCImpl.provideShareServiceProvider.get());
      return instance;
    }

    /**
     * Per-ViewModel-graph switching provider; it keeps all three graph references because
     * ViewModel cases read the singleton's cached objects as well as this graph's factory methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case calls a viewModelCImpl method for per-ViewModel objects and singletonCImpl
        // providers for shared ones; for example case 12 builds a new CommonRepository but reuses
        // the shared HomeRepository.
        switch (id) {
          case 0: // com.aldafen.ssm.module.home.vm.ChatViewModel 
          // Mixes scopes: HomeRepository and TencentAsrManager are the cached singletons, while
          // IMMsgRepository is constructed directly, new for every ChatViewModel.
          return (T) new ChatViewModel(singletonCImpl.homeRepositoryProvider.get(), new IMMsgRepository(), singletonCImpl.provideTencentAsrManagerProvider.get());

          case 1: // com.aldafen.ssm.common.viewmodel.CommonViewModel 
          // All four arguments are newly built for this ViewModel: one repository plus the three
          // media helpers, each created from the application Context.
          return (T) new CommonViewModel(viewModelCImpl.commonRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          case 2: // com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel 
          return (T) new CreateCriticizeViewModel(viewModelCImpl.createCriticizeRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          case 3: // com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel 
          return (T) new CriticizeViewModel(viewModelCImpl.criticizeRepository());

          case 4: // com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel 
          // Six arguments, every one created new for this call, though the CrowdfundingRepository,
          // CommonRepository and behavior repository still share their singleton API services
          // underneath.
          return (T) new CrowdfundingViewModel(viewModelCImpl.crowdfundingRepository(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          case 5: // com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel 
          // EditContentRepository is constructed directly with no injection, so it has no API
          // service from this graph.
          return (T) new EditContentViewModel(new EditContentRepository());

          case 6: // com.aldafen.ssm.base.mvvm.vm.EmptyViewModel 
          // No dependencies at all; registered so Hilt can still create it through the same
          // factory path.
          return (T) new EmptyViewModel();

          case 7: // com.aldafen.ssm.module.ugsc.feed.FeedViewModel 
          // The FeedRepository is per ViewModel, but the DataChannel is the singleton, so every
          // FeedViewModel shares one channel.
          return (T) new FeedViewModel(viewModelCImpl.feedRepository(), singletonCImpl.dataChannelProvider.get());

          case 8: // com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel 
          return (T) new GoodsCommentViewModel(viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 9: // com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel 
          // Receives only the shared GoodsRepository; several goods ViewModels pointed at that one
          // repository see the same instance.
          return (T) new GoodsSharedViewModel(singletonCImpl.goodsRepositoryProvider.get());

          case 10: // com.aldafen.ssm.module.goods.vm.GoodsViewModel 
          // Shared GoodsRepository together with a new CommonRepository and a new behavior
          // repository made for this ViewModel alone.
          return (T) new GoodsViewModel(singletonCImpl.goodsRepositoryProvider.get(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 11: // com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel 
          return (T) new HomeTraditionalCultureOrderViewModel(singletonCImpl.goodsRepositoryProvider.get(), viewModelCImpl.commonRepository());

          case 12: // com.aldafen.ssm.module.home.vm.HomeViewModel 
          // Same mix as ChatViewModel for HomeRepository, which is shared, while the remaining
          // five arguments are all built new for this call.
          return (T) new HomeViewModel(singletonCImpl.homeRepositoryProvider.get(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          case 13: // com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel 
          return (T) new InteractViewModel(viewModelCImpl.interactRepository());

          case 14: // com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel 
          // No constructor arguments; this ViewModel and LiveConfigViewModel take nothing from the
          // graph.
          return (T) new LiveAudienceContainerViewModel();

          case 15: // com.aldafen.ssm.module.live.vm.LiveConfigViewModel 
          return (T) new LiveConfigViewModel();

          case 16: // com.aldafen.ssm.module.live.vm.LiveViewModel 
          return (T) new LiveViewModel(viewModelCImpl.liveRepository());

          case 17: // com.aldafen.ssm.module.login.vm.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.loginRepository(), viewModelCImpl.commonRepository());

          case 18: // com.aldafen.ssm.module.message.vm.MessageViewModel 
          return (T) new MessageViewModel(viewModelCImpl.messageRepository(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 19: // com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel 
          return (T) new MyShareViewModel(viewModelCImpl.myShareViewRepository());

          case 20: // com.aldafen.ssm.module.my.vm.MyViewModel 
          return (T) new MyViewModel(viewModelCImpl.myRepository(), viewModelCImpl.commonBehaviorRepository(), viewModelCImpl.commonRepository());

          case 21: // com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel 
          return (T) new PictureTextPublishViewModel(viewModelCImpl.ugscRepository(), viewModelCImpl.commonRepository());

          case 22: // com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore 
          // Gets the ugsc-package InteractRepository, whose UgscRepository and behavior repository
          // are new instances separate from any FeedRepository.
          return (T) new PostInteractStore(viewModelCImpl.ugscInteractRepository());

          case 23: // com.aldafen.ssm.module.home.vm.SearchViewModel 
          // Shares HomeRepository with HomeViewModel and ChatViewModel, so data held in that
          // repository is visible across all three.
          return (T) new SearchViewModel(singletonCImpl.homeRepositoryProvider.get(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 24: // com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel 
          return (T) new SharePayViewModel(viewModelCImpl.sharePayViewRepository());

          case 25: // com.aldafen.ssm.common.viewmodel.ThemePromptViewModel 
          return (T) new ThemePromptViewModel(viewModelCImpl.personalRepository());

          case 26: // com.aldafen.ssm.module.together.vm.TogetherViewModel 
          return (T) new TogetherViewModel(viewModelCImpl.togetherRepository(), viewModelCImpl.commonBehaviorRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          case 27: // com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel 
          return (T) new TopicViewModel(viewModelCImpl.topicRepository(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 28: // com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel 
          return (T) new TraditionalCultureRecommendViewModel(singletonCImpl.goodsRepositoryProvider.get(), viewModelCImpl.commonBehaviorRepository());

          case 29: // com.aldafen.ssm.module.ugsc.vm.UGSCViewModel 
          return (T) new UGSCViewModel(viewModelCImpl.ugscRepository(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository());

          case 30: // com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel 
          // Each ZBJ ViewModel calls zBJRepository() separately, so the two never hold the same
          // ZBJRepository.
          return (T) new ZBJFeedViewModel(viewModelCImpl.zBJRepository());

          case 31: // com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel 
          // Full media toolset plus three repositories, all newly built; only the API services
          // below them are shared.
          return (T) new ZBJViewModel(viewModelCImpl.zBJRepository(), viewModelCImpl.commonRepository(), viewModelCImpl.commonBehaviorRepository(), viewModelCImpl.aliyunVodUploader(), viewModelCImpl.aliyunOssMediaUploader(), viewModelCImpl.videoCoverMediaFactory());

          // Reached only for an id outside 0 to 31, signalling a provider field whose id has no
          // matching case.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Second copy of the class-name keys, used by getHiltViewModelMap; it must list the same names
     * as the activity graph's copy so every recognised ViewModel also has a provider.
     */
    private static final class LazyClassKeyProvider {
      static String com_aldafen_ssm_base_mvvm_vm_EmptyViewModel = "com.aldafen.ssm.base.mvvm.vm.EmptyViewModel";

      static String com_aldafen_ssm_common_viewmodel_CommonViewModel = "com.aldafen.ssm.common.viewmodel.CommonViewModel";

      static String com_aldafen_ssm_common_viewmodel_ThemePromptViewModel = "com.aldafen.ssm.common.viewmodel.ThemePromptViewModel";

      static String com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel = "com.aldafen.ssm.module.criticize.create.vm.CreateCriticizeViewModel";

      static String com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel = "com.aldafen.ssm.module.criticize.main.vm.CriticizeViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel = "com.aldafen.ssm.module.goods.vm.GoodsCommentViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel = "com.aldafen.ssm.module.goods.vm.GoodsSharedViewModel";

      static String com_aldafen_ssm_module_goods_vm_GoodsViewModel = "com.aldafen.ssm.module.goods.vm.GoodsViewModel";

      static String com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel = "com.aldafen.ssm.module.goods.vm.HomeTraditionalCultureOrderViewModel";

      static String com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel = "com.aldafen.ssm.module.goods.vm.TraditionalCultureRecommendViewModel";

      static String com_aldafen_ssm_module_home_vm_ChatViewModel = "com.aldafen.ssm.module.home.vm.ChatViewModel";

      static String com_aldafen_ssm_module_home_vm_HomeViewModel = "com.aldafen.ssm.module.home.vm.HomeViewModel";

      static String com_aldafen_ssm_module_home_vm_SearchViewModel = "com.aldafen.ssm.module.home.vm.SearchViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel = "com.aldafen.ssm.module.live.vm.LiveAudienceContainerViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveConfigViewModel = "com.aldafen.ssm.module.live.vm.LiveConfigViewModel";

      static String com_aldafen_ssm_module_live_vm_LiveViewModel = "com.aldafen.ssm.module.live.vm.LiveViewModel";

      static String com_aldafen_ssm_module_login_vm_LoginViewModel = "com.aldafen.ssm.module.login.vm.LoginViewModel";

      static String com_aldafen_ssm_module_message_vm_MessageViewModel = "com.aldafen.ssm.module.message.vm.MessageViewModel";

      static String com_aldafen_ssm_module_my_vm_MyViewModel = "com.aldafen.ssm.module.my.vm.MyViewModel";

      static String com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel = "com.aldafen.ssm.module.share.main.Interact.vm.InteractViewModel";

      static String com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel = "com.aldafen.ssm.module.share.main.crowdfunding.vm.CrowdfundingViewModel";

      static String com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel = "com.aldafen.ssm.module.share.main.my.vm.MyShareViewModel";

      static String com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel = "com.aldafen.ssm.module.share.main.pay.vm.SharePayViewModel";

      static String com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel = "com.aldafen.ssm.module.share.main.zbj.vm.ZBJFeedViewModel";

      static String com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel = "com.aldafen.ssm.module.share.main.zbj.vm.ZBJViewModel";

      static String com_aldafen_ssm_module_together_vm_TogetherViewModel = "com.aldafen.ssm.module.together.vm.TogetherViewModel";

      static String com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel = "com.aldafen.ssm.module.ugsc.edit.vm.EditContentViewModel";

      static String com_aldafen_ssm_module_ugsc_feed_FeedViewModel = "com.aldafen.ssm.module.ugsc.feed.FeedViewModel";

      static String com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore = "com.aldafen.ssm.module.ugsc.feed.store.PostInteractStore";

      static String com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel = "com.aldafen.ssm.module.ugsc.picture.vm.PictureTextPublishViewModel";

      static String com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel = "com.aldafen.ssm.module.ugsc.topic.vm.TopicViewModel";

      static String com_aldafen_ssm_module_ugsc_vm_UGSCViewModel = "com.aldafen.ssm.module.ugsc.vm.UGSCViewModel";

      EmptyViewModel com_aldafen_ssm_base_mvvm_vm_EmptyViewModel2;

      CommonViewModel com_aldafen_ssm_common_viewmodel_CommonViewModel2;

      ThemePromptViewModel com_aldafen_ssm_common_viewmodel_ThemePromptViewModel2;

      CreateCriticizeViewModel com_aldafen_ssm_module_criticize_create_vm_CreateCriticizeViewModel2;

      CriticizeViewModel com_aldafen_ssm_module_criticize_main_vm_CriticizeViewModel2;

      GoodsCommentViewModel com_aldafen_ssm_module_goods_vm_GoodsCommentViewModel2;

      GoodsSharedViewModel com_aldafen_ssm_module_goods_vm_GoodsSharedViewModel2;

      GoodsViewModel com_aldafen_ssm_module_goods_vm_GoodsViewModel2;

      HomeTraditionalCultureOrderViewModel com_aldafen_ssm_module_goods_vm_HomeTraditionalCultureOrderViewModel2;

      TraditionalCultureRecommendViewModel com_aldafen_ssm_module_goods_vm_TraditionalCultureRecommendViewModel2;

      ChatViewModel com_aldafen_ssm_module_home_vm_ChatViewModel2;

      HomeViewModel com_aldafen_ssm_module_home_vm_HomeViewModel2;

      SearchViewModel com_aldafen_ssm_module_home_vm_SearchViewModel2;

      LiveAudienceContainerViewModel com_aldafen_ssm_module_live_vm_LiveAudienceContainerViewModel2;

      LiveConfigViewModel com_aldafen_ssm_module_live_vm_LiveConfigViewModel2;

      LiveViewModel com_aldafen_ssm_module_live_vm_LiveViewModel2;

      LoginViewModel com_aldafen_ssm_module_login_vm_LoginViewModel2;

      MessageViewModel com_aldafen_ssm_module_message_vm_MessageViewModel2;

      MyViewModel com_aldafen_ssm_module_my_vm_MyViewModel2;

      InteractViewModel com_aldafen_ssm_module_share_main_Interact_vm_InteractViewModel2;

      CrowdfundingViewModel com_aldafen_ssm_module_share_main_crowdfunding_vm_CrowdfundingViewModel2;

      MyShareViewModel com_aldafen_ssm_module_share_main_my_vm_MyShareViewModel2;

      SharePayViewModel com_aldafen_ssm_module_share_main_pay_vm_SharePayViewModel2;

      ZBJFeedViewModel com_aldafen_ssm_module_share_main_zbj_vm_ZBJFeedViewModel2;

      ZBJViewModel com_aldafen_ssm_module_share_main_zbj_vm_ZBJViewModel2;

      TogetherViewModel com_aldafen_ssm_module_together_vm_TogetherViewModel2;

      EditContentViewModel com_aldafen_ssm_module_ugsc_edit_vm_EditContentViewModel2;

      FeedViewModel com_aldafen_ssm_module_ugsc_feed_FeedViewModel2;

      PostInteractStore com_aldafen_ssm_module_ugsc_feed_store_PostInteractStore2;

      PictureTextPublishViewModel com_aldafen_ssm_module_ugsc_picture_vm_PictureTextPublishViewModel2;

      TopicViewModel com_aldafen_ssm_module_ugsc_topic_vm_TopicViewModel2;

      UGSCViewModel com_aldafen_ssm_module_ugsc_vm_UGSCViewModel2;
    }
  }

  // Builds a graph for a view hosted directly by an activity; the view is required before build().
  private static final class ViewCBuilder implements AppApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null with NullPointerException before storing the view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Holds the three parent graphs and nothing else; no binding is specific to a single view, and
  // the view itself is not stored.
  private static final class ViewCImpl extends AppApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Builds one fragment graph per fragment under the activity graph it was obtained from.
  private static final class FragmentCBuilder implements AppApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.FragmentC build() {
      // The fragment must be set first, otherwise IllegalStateException is thrown before any graph
      // is created.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Per-fragment graph: it fills the two fragments that have injected fields, answers every other
  // fragment's and dialog's injection call with an empty method, and reuses its activity's
  // ViewModel factory.
  private static final class FragmentCImpl extends AppApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Public entry for MyFollowFragment; the private helper below injects the singleton
     * DataChannel.
     */
    @Override
    public void injectMyFollowFragment(MyFollowFragment myFollowFragment) {
      injectMyFollowFragment2(myFollowFragment);
    }

    @Override
    public void injectPictureTextPlayerFragment(
        PictureTextPlayerFragment pictureTextPlayerFragment) {
      // Public entry for PictureTextPlayerFragment; it too receives only the singleton
      // DataChannel.
      injectPictureTextPlayerFragment2(pictureTextPlayerFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity graph, so fragments recognise exactly the same 32 ViewModel keys
      // and create ViewModels under the same retained graph as their activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment graph down as well, so views inside a fragment sit below both the
      // fragment and its activity.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private MyFollowFragment injectMyFollowFragment2(MyFollowFragment instance) {
      // The same DataChannel instance as OtherHomeDetailActivity and CommonRepository receive,
      // because it comes from the cached singleton provider.
      MyFollowFragment_MembersInjector.injectDataChannel(instance, singletonCImpl.dataChannelProvider.get());
      return instance;
    }

    private PictureTextPlayerFragment injectPictureTextPlayerFragment2(
        PictureTextPlayerFragment instance) {
      // Injects the shared DataChannel; the fragment's other dependencies, if any, come from
      // elsewhere, since this is its only injected field.
      PictureTextPlayerFragment_MembersInjector.injectDataChannel(instance, singletonCImpl.dataChannelProvider.get());
      return instance;
    }

    /**
     * Empty because this fragment has no injected fields; as with the activity injectors, the
     * method must exist for each fragment the component type lists.
     */
    @Override
    public void injectAUIVideoListPlayerFragment(
        AUIVideoListPlayerFragment aUIVideoListPlayerFragment) {
    }

    @Override
    public void injectActivityFragment(ActivityFragment activityFragment) {
    }

    @Override
    public void injectBestFriendListFragment(BestFriendListFragment bestFriendListFragment) {
    }

    /**
     * The bottom-dialog classes below are injected through this fragment graph, not the activity
     * graph, so each gets a fragment graph of its own when shown.
     */
    @Override
    public void injectBottomDialogCriticizeComment(
        BottomDialogCriticizeComment bottomDialogCriticizeComment) {
    }

    @Override
    public void injectBottomDialogGoodsAuctionBind(
        BottomDialogGoodsAuctionBind bottomDialogGoodsAuctionBind) {
    }

    @Override
    public void injectBottomDialogGoodsBidHistory(
        BottomDialogGoodsBidHistory bottomDialogGoodsBidHistory) {
    }

    @Override
    public void injectBottomDialogGoodsDetail(BottomDialogGoodsDetail bottomDialogGoodsDetail) {
    }

    @Override
    public void injectBottomDialogGoodsH5(BottomDialogGoodsH5 bottomDialogGoodsH5) {
    }

    @Override
    public void injectBottomDialogGoodsLogisticsTime(
        BottomDialogGoodsLogisticsTime bottomDialogGoodsLogisticsTime) {
    }

    @Override
    public void injectBottomDialogGoodsReviewList(
        BottomDialogGoodsReviewList bottomDialogGoodsReviewList) {
    }

    @Override
    public void injectBottomDialogLiveBeauty(BottomDialogLiveBeauty bottomDialogLiveBeauty) {
    }

    @Override
    public void injectBottomDialogLiveCategorySelect(
        BottomDialogLiveCategorySelect bottomDialogLiveCategorySelect) {
    }

    @Override
    public void injectBottomDialogLiveFilter(BottomDialogLiveFilter bottomDialogLiveFilter) {
    }

    @Override
    public void injectBottomDialogLiveInfoCard(BottomDialogLiveInfoCard bottomDialogLiveInfoCard) {
    }

    @Override
    public void injectBottomDialogLiveModeSelect(
        BottomDialogLiveModeSelect bottomDialogLiveModeSelect) {
    }

    @Override
    public void injectBottomDialogLiveMoreAudience(
        BottomDialogLiveMoreAudience bottomDialogLiveMoreAudience) {
    }

    @Override
    public void injectBottomDialogLiveMoreHost(
        BottomDialogLiveMoreHost bottomDialogLiveMoreHost) {
    }

    @Override
    public void injectBottomDialogLivePromotionExplain(
        BottomDialogLivePromotionExplain bottomDialogLivePromotionExplain) {
    }

    @Override
    public void injectBottomDialogLivePromotionSelect(
        BottomDialogLivePromotionSelect bottomDialogLivePromotionSelect) {
    }

    @Override
    public void injectBottomDialogOnlineUserList(
        BottomDialogOnlineUserList bottomDialogOnlineUserList) {
    }

    @Override
    public void injectBottomDialogRecharge(BottomDialogRecharge bottomDialogRecharge) {
    }

    @Override
    public void injectBottomDialogUserSingleList(
        BottomDialogUserSingleList bottomDialogUserSingleList) {
    }

    @Override
    public void injectBrandStoryFragment(BrandStoryFragment brandStoryFragment) {
    }

    @Override
    public void injectCircleFragment(CircleFragment circleFragment) {
    }

    @Override
    public void injectCommonBottomDialogH5(CommonBottomDialogH5 commonBottomDialogH5) {
    }

    @Override
    public void injectConversationListFragment(
        ConversationListFragment conversationListFragment) {
    }

    @Override
    public void injectCopyrightFragment(CopyrightFragment copyrightFragment) {
    }

    @Override
    public void injectCriticizeFragment(CriticizeFragment criticizeFragment) {
    }

    @Override
    public void injectCriticizeSubFragment(CriticizeSubFragment criticizeSubFragment) {
    }

    @Override
    public void injectCrowdfundingDetailsFragment(
        CrowdfundingDetailsFragment crowdfundingDetailsFragment) {
    }

    @Override
    public void injectCrowdfundingFeedFragment(CrowdfundingFeedFragment crowdfundingFeedFragment) {
    }

    @Override
    public void injectCrowdfundingPublishFragment(
        CrowdfundingPublishFragment crowdfundingPublishFragment) {
    }

    @Override
    public void injectCrowdfundingTypeFragment(CrowdfundingTypeFragment crowdfundingTypeFragment) {
    }

    /**
     * Despite the Activity suffix in its name, this class is injected through the fragment graph,
     * alongside the fragments and dialogs.
     */
    @Override
    public void injectDialogHomeActivity(DialogHomeActivity dialogHomeActivity) {
    }

    @Override
    public void injectDialogOnlineUserItemFragment(
        DialogOnlineUserItemFragment dialogOnlineUserItemFragment) {
    }

    @Override
    public void injectEnterpriseFragment(EnterpriseFragment enterpriseFragment) {
    }

    @Override
    public void injectFollowFanFragment(FollowFanFragment followFanFragment) {
    }

    @Override
    public void injectFollowedMerchantsFragment(
        FollowedMerchantsFragment followedMerchantsFragment) {
    }

    @Override
    public void injectFriendRecommendFragment(FriendRecommendFragment friendRecommendFragment) {
    }

    @Override
    public void injectGoodsActivityDetailItemFragment(
        GoodsActivityDetailItemFragment goodsActivityDetailItemFragment) {
    }

    @Override
    public void injectGoodsInteractQuestionFragment(
        GoodsInteractQuestionFragment goodsInteractQuestionFragment) {
    }

    @Override
    public void injectGoodsInteractQuestionListFragment(
        GoodsInteractQuestionListFragment goodsInteractQuestionListFragment) {
    }

    @Override
    public void injectGoodsNormalDetailItemFragment(
        GoodsNormalDetailItemFragment goodsNormalDetailItemFragment) {
    }

    @Override
    public void injectHomeCulturalBazaarHistoryListFragment(
        HomeCulturalBazaarHistoryListFragment homeCulturalBazaarHistoryListFragment) {
    }

    @Override
    public void injectHomeCulturalBazaarListFragment(
        HomeCulturalBazaarListFragment homeCulturalBazaarListFragment) {
    }

    @Override
    public void injectHomeEmptyFragment(HomeEmptyFragment homeEmptyFragment) {
    }

    @Override
    public void injectHomeMessageSearchDefaultFragment(
        HomeMessageSearchDefaultFragment homeMessageSearchDefaultFragment) {
    }

    @Override
    public void injectHomeMessageSearchFragment(
        HomeMessageSearchFragment homeMessageSearchFragment) {
    }

    @Override
    public void injectHomeNewFragment(HomeNewFragment homeNewFragment) {
    }

    @Override
    public void injectHomeTabActivityFragment(
        HomeTabActivityFragment homeTabActivityFragment) {
    }

    @Override
    public void injectHomeTraditionalCultureAuctionDepositFragment(
        HomeTraditionalCultureAuctionDepositFragment homeTraditionalCultureAuctionDepositFragment) {
    }

    @Override
    public void injectHomeTraditionalCultureFragment(
        HomeTraditionalCultureFragment homeTraditionalCultureFragment) {
    }

    @Override
    public void injectHomeTraditionalCultureOrderFragment(
        HomeTraditionalCultureOrderFragment homeTraditionalCultureOrderFragment) {
    }

    /**
     * Share-module InteractFragment; the next overload handles a different class with the same
     * simple name from the ugsc package.
     */
    @Override
    public void injectInteractFragment(InteractFragment interactFragment) {
    }

    /**
     * Fully qualified parameter type keeps this overload apart from the previous one; Java chooses
     * between the two by the argument's static type.
     */
    @Override
    public void injectInteractFragment(
        com.aldafen.ssm.module.ugsc.fragment.InteractFragment interactFragment) {
    }

    @Override
    public void injectInteractMyCrowdfundingFragment(
        InteractMyCrowdfundingFragment interactMyCrowdfundingFragment) {
    }

    @Override
    public void injectInteractMyDemandFragment(
        InteractMyDemandFragment interactMyDemandFragment) {
    }

    @Override
    public void injectInteractMyWorkFragment(InteractMyWorkFragment interactMyWorkFragment) {
    }

    @Override
    public void injectInteractUserFragment(InteractUserFragment interactUserFragment) {
    }

    @Override
    public void injectInteractVideoImageFragment(
        InteractVideoImageFragment interactVideoImageFragment) {
    }

    @Override
    public void injectLiveRoomFragmentV2Audience(
        LiveRoomFragmentV2Audience liveRoomFragmentV2Audience) {
    }

    @Override
    public void injectLiveRoomFragmentV2AudienceContainer(
        LiveRoomFragmentV2AudienceContainer liveRoomFragmentV2AudienceContainer) {
    }

    @Override
    public void injectLiveRoomFragmentV2Host(LiveRoomFragmentV2Host liveRoomFragmentV2Host) {
    }

    @Override
    public void injectLiveStartFragment(LiveStartFragment liveStartFragment) {
    }

    @Override
    public void injectMessageCollectionFragment(
        MessageCollectionFragment messageCollectionFragment) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectMessageReceivedQuestionFragment(
        MessageReceivedQuestionFragment messageReceivedQuestionFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectMyAggregatorInformationFragment(
        MyAggregatorInformationFragment myAggregatorInformationFragment) {
    }

    @Override
    public void injectMyCriticizeFragment(MyCriticizeFragment myCriticizeFragment) {
    }

    @Override
    public void injectMyCrowdfundingFragment(MyCrowdfundingFragment myCrowdfundingFragment) {
    }

    @Override
    public void injectMyDemandDetailFragment(MyDemandDetailFragment myDemandDetailFragment) {
    }

    @Override
    public void injectMyDemandEditFragment(MyDemandEditFragment myDemandEditFragment) {
    }

    @Override
    public void injectMyDemandFragment(MyDemandFragment myDemandFragment) {
    }

    @Override
    public void injectMyHistoryFragment(MyHistoryFragment myHistoryFragment) {
    }

    @Override
    public void injectMyLikePageFragment(MyLikePageFragment myLikePageFragment) {
    }

    @Override
    public void injectMyOrderFragment(MyOrderFragment myOrderFragment) {
    }

    @Override
    public void injectMyQuestionFragment(MyQuestionFragment myQuestionFragment) {
    }

    @Override
    public void injectMySharePageFragment(MySharePageFragment mySharePageFragment) {
    }

    @Override
    public void injectMyVideoImageReeditedFragment(
        MyVideoImageReeditedFragment myVideoImageReeditedFragment) {
    }

    @Override
    public void injectMyWorkFragment(MyWorkFragment myWorkFragment) {
    }

    @Override
    public void injectOtherWorkPageFragment(OtherWorkPageFragment otherWorkPageFragment) {
    }

    @Override
    public void injectPictureTextListFragment(PictureTextListFragment pictureTextListFragment) {
    }

    @Override
    public void injectPostDetailFragment(PostDetailFragment postDetailFragment) {
    }

    @Override
    public void injectPromotionListExplainFragment(
        PromotionListExplainFragment promotionListExplainFragment) {
    }

    @Override
    public void injectQslsEditFragment(QslsEditFragment qslsEditFragment) {
    }

    @Override
    public void injectQslsFragment(QslsFragment qslsFragment) {
    }

    @Override
    public void injectShareAMixedListFragment(
        ShareAMixedListFragment shareAMixedListFragment) {
    }

    @Override
    public void injectShareBListFragment(ShareBListFragment shareBListFragment) {
    }

    @Override
    public void injectShareFeedFragment(ShareFeedFragment shareFeedFragment) {
    }

    @Override
    public void injectSharePublishFragment(SharePublishFragment sharePublishFragment) {
    }

    @Override
    public void injectSsmCommonSearchListFrm(SsmCommonSearchListFrm ssmCommonSearchListFrm) {
    }

    @Override
    public void injectSsmSearchAllListFrm(SsmSearchAllListFrm ssmSearchAllListFrm) {
    }

    @Override
    public void injectTogetherFragment(TogetherFragment togetherFragment) {
    }

    @Override
    public void injectTogetherPublishFragment(TogetherPublishFragment togetherPublishFragment) {
    }

    @Override
    public void injectTopicVideoFragment(TopicVideoFragment topicVideoFragment) {
    }

    @Override
    public void injectVideoImageCollectionFragment(
        VideoImageCollectionFragment videoImageCollectionFragment) {
    }

    @Override
    public void injectVideoImageFragment(VideoImageFragment videoImageFragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
    }

    @Override
    public void injectZBJFeedFragment(ZBJFeedFragment zbjFeedFragment) {
    }

    @Override
    public void injectZBJPublishFragment(ZBJPublishFragment zbjPublishFragment) {
    }

    @Override
    public void injectZBJWorkRanksFragment(ZBJWorkRanksFragment zbjWorkRanksFragment) {
    }
  }

  // Builds the graph for a view that lives inside a fragment, carrying all four ancestor graphs.
  private static final class ViewWithFragmentCBuilder implements AppApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // checkNotNull throws NullPointerException if the view is null.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when no view was supplied; only then is the graph created.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds its four parent references only; nothing in this graph is bound to the particular view,
  // which is not stored.
  private static final class ViewWithFragmentCImpl extends AppApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Builds a graph per Android Service, directly under the singleton with no activity parent.
  private static final class ServiceCBuilder implements AppApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null with NullPointerException and returns the builder.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ServiceC build() {
      // A service graph cannot be built without its service; a missing one throws
      // IllegalStateException here.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps only the singleton reference; no service-specific bindings exist, and the service
  // parameter is not stored.
  private static final class ServiceCImpl extends AppApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
