/*
 * Collects the shared navigation strings and a few small address builders: nested objects group
 * path strings of the form "/segment/Name" by feature, and WEBVIEW holds agreement, rule and web
 * page addresses. Most values are const and fixed at compile time. Two hosts are looked up at call
 * time through SpUtils and fall back to a fixed host when nothing is stored, so
 * VIDEO.getVideoDomain and WEBVIEW.getShareUrlHost can change without a rebuild. The @JvmName
 * properties at the end of VIDEO and WEBVIEW give Java callers short accessors that forward to the
 * matching get function on every read.
 */
package com.aldafen.ssm.common.constant

import com.aldafen.ssm.base.utils.SpUtils

/**
 * Every const here is inlined into calling code at compile time, so changing a value only takes
 * effect once callers are rebuilt; only the functions and the computed properties run at run time.
 */
object RouteUrl {
    /**
     * Holds scheme and host only, with no trailing slash, so anything appended to it must bring
     * its own leading slash.
     */
    const val SCHEME = "ssm://app.example"

    /**
     * Path strings are matched by their value, not by the constant name. Several names differ from
     * the last path segment, for example FansActivity points at FollowFanActivity, so search by
     * the string when tracing a screen.
     */
    object Main {

        const val MessageSearchFragment = "/module_home/MessageSearchFragment"
        const val MessageSearchDefaultFragment = "/module_home/MessageSearchDefaultFragment"
        const val HomeNewFragment = "/module_home/HomeNewFragment"
        const val HomeEmptyFragment = "/module_home/HomeEmptyFragment"
        const val ActivityFragment = "/module_home/ActivityFragment"
        const val SplashActivity = "/module_home/SplashActivity"
        const val HomeActivity = "/module_home/HomeActivity"
        const val AMapActivity = "/module_home/AMapActivity"
        const val SearchActivity = "/module_home/SearchActivity"
        const val TeenagerActivity = "/module_home/TeenagerActivity"
        const val SetTeenPassWordActivity = "/module_home/SetTeenPassWordActivity"
        const val RealNameAuthenticationActivity = "/module_home/RealNameAuthenticationActivity"
        const val RealNameSuccessActivity = "/module_home/RealNameSuccessActivity"
        const val HomeTabActivityFragment = "/module_home/HomeTabActivityFragment"
        const val BrowserActivity = "/module_home/BrowserActivity"
        const val WebViewFragment = "/module_home/WebViewFragment"
        const val FansActivity = "/module_home/FollowFanActivity"
        const val ReportActivity = "/module_home/ReportActivity"
    }

    /**
     * These chat screens are registered under the /module_home segment, so the first path segment
     * does not always match the nested object a constant sits in.
     */
    object Chat {


        const val GroupListActivity = "/module_home/GroupListActivity"
        const val GroupSettingActivity = "/module_home/GroupSettingActivity"
        const val ShareFeedActivity = "/module_home/ShareFeedActivity"

        const val SettingNoticeActivity = "/module_home/SettingNoticeActivity"
    }


    /**
     * Most names match the last segment, but MyVideoImageActivity, MyFollowFragment and others
     * drop or change words. Renaming a constant does not alter the path; editing its string does.
     */
    object My {
        const val MyFragment = "/module_my/MyFragment"
        const val MyEditInfoActivity = "/module_my/MyEditInfoActivity"
        const val MySettingsActivity = "/module_my/MySettingsActivity"
        const val AboutActivity = "/module_my/AboutActivity"
        const val MySuggestionListActivity = "/module_my/MySuggestionListActivity"
        const val RefundApplyActivity = "/module_my/RefundApplyActivity"
        const val MyVideoImageActivity = "/module_my/VideoImageListActivity"
        const val MyFollowFragment = "/module_my/FollowFragment"
        const val MyVideoImageFragment = "/module_my/VideoImageFragment"
        const val MyVideoImageReeditedActivity = "/module_my/VideoImageReeditedActivity"
        const val MyVideoImageReeditedFragment = "/module_my/VideoImageReeditedFragment"
        const val MyVideoImageCollectionFragment = "/module_my/VideoImageCollectionFragment"
        const val InviteCodeActivity = "/module_my/InviteCodeActivity"
        const val MyIncomeActivity = "/module_my/MyIncomeActivity"
        const val MyWalletActivity = "/module_my/MyWalletActivity"
        const val RechargeActivity = "/module_my/RechargeActivity"
        const val BankCardActivity = "/module_my/BankCardActivity"
        const val RechargeRecordActivity = "/module_my/RechargeRecordActivity"
        const val WithDrawRecordActivity = "/module_my/WithDrawRecordActivity"
        const val BindWithDrawTypeActivity = "/module_my/BindWithDrawTypeActivity"
        const val WithdrawActivity = "/module_my/WithdrawActivity"
        const val SuggestionActivity = "/module_my/SuggestionActivity"
        const val SuggestionSuccessActivity = "/module_my/SuggestionSuccessActivity"
        const val SuggestionDetailActivity = "/module_my/SuggestionDetailActivity"
        /**
         * The constant name says Security while the path ends in MyNotifySettingActivity; the
         * string is what any lookup sees.
         */
        const val MyNotifySecurityActivity = "/module_my/MyNotifySettingActivity"
        const val MyAccountSecurityActivity = "/module_my/MyAccountSecurityActivity"
        const val MyFollowFansFragment = "/module_my/FollowFansFragment"
        const val MyLikePageFragment = "/module_my/MyLikePageFragment"
        const val MyOtherUserDetailsActivity = "/module_my/MyOtherUserDetailsActivity"
        const val MyAggregatorInformation = "/module_my/MyAggregatorInformation"
        const val MyHistoryFragment = "/module_my/MyHistoryFragment"
        const val MySharePageFragment = "/module_my/MySharePageFragment"
        const val OtherWorkPageFragment = "/module_my/OtherWorkPageFragment"
        const val MyAddressActivity = "/module_my/MyAddressActivity"
        const val EditAddressActivity = "/module_my/EditAddressActivity"
        const val MineHomeActivity = "/module_my/MineHomeActivity"
        const val QuickActionActivity = "/module_my/QuickActionActivity"
        const val MyVideoImageCollectionEditActivity =
            "/module_my/VideoImageCollectionEditActivity"
        const val MyVideoImageCollectionManageActivity =
            "/module_my/VideoImageCollectionManageActivity"
        const val BlackListActivity = "/module_my/BlackListActivity"
        const val ErrorPostActivity = "/module_my/ErrorPostActivity"
        const val PrivacyActivity = "/module_my/PrivacyActivity"

        const val MyOrderFragment = "/module_my/MyOrderFragment"
        const val MyOrderActivity = "/module_my/MyOrderActivity"
        const val ModifyPersonalInformationActivity =
            "/module_my/ModifyPersonalInformationActivity"
        const val MySexAgeActivity =
            "/module_my/MySexAgeActivity"
        const val MyInteractActivity = "/module_my/MyInteractActivity"
        const val MyInteractFragment = "/module_my/MyInteractFragment"
        const val MyInteractVideoImageFragment = "/module_my/InteractVideoImageFragment"
        const val MyInteractQuestionFragment = "/module_my/InteractQuestionFragment"
        const val MyFollowedMerchantsFragment = "/module_my/FollowedMerchantsFragment"
        const val MyViewHistoryActivity = "/module_my/MyViewHistoryActivity"
        const val RewardDetailActivity = "/module_my/RewardDetailActivity"

    }

    /**
     * Goods screens all share the /module_goods segment; the nested Service object keeps the
     * service path apart from the screen paths.
     */
    object GOODS {
        const val GoodsDetailsActivity = "/module_goods/GoodsDetailsActivity"
        const val TraditionalCultureActivityListActivity =
            "/module_goods/TraditionalCultureActivityListActivity"
        const val MerchantsLicenseActivity = "/module_goods/MerchantsLicenseActivity"
        const val BrandStoryActivity = "/module_goods/BrandStoryActivity"
        const val BrandStoryFragment = "/module_goods/BrandStoryFragment"
        const val MerchantsHomeActivity = "/module_goods/MerchantsHomeActivity"
        const val GoodsQuestionActivity = "/module_goods/GoodsQuestionActivity"
        const val GoodsInteractQuestionFragment =
            "/module_goods/GoodsInteractQuestionFragment"
        const val GoodsInteractQuestionListFragment =
            "/module_goods/GoodsInteractQuestionListFragment"
        const val HomeCulturalBazaarListFragment =
            "/module_goods/HomeCulturalBazaarListFragment"

        const val GoodsQuestionDetailActivity = "/module_goods/GoodsQuestionDetailActivity"
        const val HomeCulturalBazaarHistoryListFragment =
            "/module_goods/HomeCulturalBazaarHistoryListFragment"
        const val AntiBiddingActivity = "/module_goods/AntiBiddingActivity"

        object Service {
            const val IGoodsModuleService = "/module_goods/service/CriticizeModuleServiceImpl"
        }
    }


    /**
     * The strings criticizeFragment and myCriticizeFragment start with a lower-case letter, unlike
     * the other two entries; they are used exactly as written.
     */
    object CRITICIZE {
        const val CriticizeFragment = "/module_criticize/criticizeFragment"
        const val CreateCriticizeActivity = "/module_criticize/CreateCriticizeActivity"
        const val MyCriticizeFragment = "/module_criticize/myCriticizeFragment"
        const val CriticizeActivity = "/module_criticize/CriticizeActivity"

        object Service {
            const val ICriticizeModuleService = "/module_criticize/service/CriticizeModuleServiceImpl"
        }
    }

    /**
     * Every path in this group uses the /module_share segment, including screens whose names
     * suggest other areas, such as WithdrawalActivity.
     */
    object SHARE {
        const val MyShareActivity = "/module_share/MyShareActivity"
        const val MyDemandFragment = "/module_share/MyDemandFragment"
        const val MyDemandDetailActivity = "/module_share/MyDemandDetailActivity"
        const val MyDemandEditActivity = "/module_share/MyDemandEditActivity"
        const val MyDemandEditFragment = "/module_share/MyDemandEditFragment"
        const val MyCrowdfundingFragment = "/module_share/MyCrowdfundingFragment"
        const val CrowdfundingDetailsHostActivity =
            "/module_share/CrowdfundingDetailsHostActivity"
        const val CrowdfundingDetailsFragment = "/module_share/CrowdfundingDetailsFragment"
        const val CrowdfundingPublishFragment = "/module_share/CrowdfundingPublishFragment"
        const val ZbjPublishFragment = "/module_share/ZbjPublishFragment"
        const val MyWorkFragment = "/module_share/MyWorkFragment"
        const val CrowdfundingTypeListActivity = "/module_share/CrowdfundingTypeListActivity"
        const val CrowdfundingTypeFragment = "/module_share/CrowdfundingTypeFragment"
        const val CrowdfundingFeedFragment = "/module_share/CrowdfundingFeedFragment"
        const val ZBJFeedFragment = "/module_share/ZBJFeedFragment"
        const val ZBJCreateWorkActivity = "/module_share/ZBJCreateWorkActivity"
        const val ZBJWorkRanksActivity = "/module_share/ZBJWorkRanksActivity"
        const val ZBJWorkRanksFragment = "/module_share/ZBJWorkRanksFragment"
        const val MyDemandDetailFragment = "/module_share/MyDemandDetailFragment"
        const val MyDemandDetailHostActivity = "/module_share/MyDemandDetailHostActivity"
        const val SharePayActivity = "/module_share/SharePayActivity"
        const val CrowdfundEditActivity = "/module_share/CrowdfundEditActivity"
        const val ShareAMixedListFragment = "/module_share/ShareAMixedListFragment"
        const val InteractMyCrowdfundingFragment =
            "/module_share/InteractMyCrowdfundingFragment"
        const val InteractMyWorkFragment = "/module_share/InteractMyWorkFragment"
        const val InteractMyDemandFragment = "/module_share/InteractMyDemandFragment"

        /**
         * ShareFeedFragment here and Chat.ShareFeedActivity live under different segments, so the
         * enclosing object must be given when referring to them.
         */
        const val ShareFeedFragment = "/module_share/ShareFeedFragment"
        const val SharePublishFragment = "/module_share/SharePublishFragment"
        const val WithdrawalActivity = "/module_share/WithdrawalActivity"
        const val WithdrawalWatchActivity = "/module_share/WithdrawalWatchActivity"


    }

    /**
     * TOGETHER.PublishActivity and PUBLISH.PublishActivity share a constant name but not a path,
     * so callers must qualify by the enclosing object.
     */
    object TOGETHER {
        const val TogetherFragment = "/module_together/TogetherFragment"
        const val CircleFragment = "/module_together/CircleFragment"
        const val PublishActivity = "/module_together/PublishActivity"
        const val PostDetailActivity = "/module_together/PostDetailActivity"
        const val PublishFragment = "/module_together/PublishFragment"
        /**
         * TogetherJoin has no Activity or Fragment suffix in either its name or its path.
         */
        const val TogetherJoin = "/module_together/TogetherJoin"
        const val DetailActivity = "/module_together/DetailActivity"
        const val QslsFragment = "/module_together/QslsFragment"
        const val TogetherQslsEditFragment = "/module_together/TogetherQslsEditFragment"
        const val TogetherQslsEditActivity = "/module_together/TogetherQslsEditActivity"
    }


    /**
     * Holds only a service path and no screen paths.
     */
    object IM_KIT {
        object Service {
            const val IIMKitService = "/imkit/service/IMKitServiceImpl"
        }
    }


    /**
     * The login screens and the login service path all share the /module_login segment.
     */
    object Login {
        const val BindPhoneFailActivity = "/module_login/BindPhoneFailActivity"
        const val BindPhoneNumberActivity = "/module_login/BindPhoneNumberActivity"
        const val LoginActivity = "/module_login/LoginActivity"
        const val LoginVerifyCodeActivity = "/module_login/LoginVerifyCodeActivity"
        const val CancelSuccessActivity = "/module_login/CancelSuccessActivity"
        const val CancelUserActivity = "/module_login/CancelUserActivity"

        object Service {
            const val ILoginModuleService = "/module_login/service/LoginModuleServiceImpl"
        }
    }

    /**
     * This service path ends in the interface name IAccountService rather than an Impl name like
     * the login and IM kit entries.
     */
    object App {
        object Service {
            const val IAccountService = "/module_app/service/IAccountService"
        }
    }

    /**
     * Holds no path constants; only the video host lookup lives here.
     */
    object VIDEO {

        /**
         * 获取H5域名，为空默认使用线上
         */
        fun getVideoDomain(): String {
            // SpUtils.getString gets an empty default, and orEmpty also turns a null result into
            // the empty string. ifEmpty then swaps either case for the fixed web host, so the
            // value is never empty. A stored string of spaces is not empty and is kept as is.
            val domainUrl = SpUtils.getString("key_video_domain", "").orEmpty().run {
                this.ifEmpty {
                    "https://h5.platform.example"
                }
            }
            // Ensures a trailing slash: a stored "h" becomes "h/", while "h/" and "h//" come back
            // unchanged. A path appended to the result should not start with a slash, or the
            // joined address will hold two.
            return if (domainUrl.endsWith("/"))
                domainUrl
            else
                "$domainUrl/"
        }
        val videoDomain: String @JvmName("videoDomain") get() = getVideoDomain()
    }

    object LIVE {
        const val LiveStartActivity = "/module_live/LiveStartActivity"
        const val LiveStartFragment = "/module_live/LiveStartFragment"
        const val LiveAnchorApplyActivity = "/module_live/LiveAnchorApplyActivity"
        /**
         * LiveEndActivity points at a path ending in EndLiveActivity, with the words in the other
         * order.
         */
        const val LiveEndActivity = "/module_live/EndLiveActivity"
        const val LiveRoomActivity = "/module_live/LiveRoomActivity"
        const val LiveRoomActivityHoster = "/module_live/LiveRoomActivityHoster"
    }

    /**
     * The data cache service path ends in lower-case words joined by an underscore rather than a
     * class name.
     */
    object Data {
        object Service {
            const val IDataCacheService = "/data/service/data_cache"
        }
    }

    /**
     * All message screens share the /module_message segment, which is separate from the chat
     * entries kept under /module_home.
     */
    object Message {
        const val MessageFragment = "/module_message/MessageFragment"
        const val MessageListFragment = "/module_message/MessageListFragment"
        const val MessageActivity = "/module_message/MessageActivity"
        const val MessageCustomerMessageActivity = "/module_message/MessageCustomerMessageActivity"
        const val MessageInteractionCollectionActivity = "/module_message/MessageInteractionCollectionActivity"
        const val MessageCollectionFragment = "/module_message/MessageCollectionFragment"
        const val MessageCollectionActivity = "/module_message/MessageCollectionActivity"
        const val MessageTradeCollectionActivity = "/module_message/MessageTradeCollectionActivity"
    }

    /**
     * Holds a single path under /module_publish, distinct from TOGETHER.PublishActivity.
     */
    object PUBLISH {
        const val PublishActivity = "/module_publish/PublishActivity"
    }

    object UGSC {
        const val CreativityActivity = "/module_ugsc/CreativityActivity"
        const val PublishVideoActivity = "/module_ugsc/PublishVideoActivity"
        const val HistoryActivity = "/module_ugsc/HistoryActivity"
        const val EditContentActivity = "/module_ugsc/EditContentActivity"
        const val PenNameActivity = "/module_ugsc/PenNameActivity"
        const val TopicActivity = "/module_ugsc/TopicActivity"
        const val LocationSelectActivity = "/module_ugsc/LocationSelectActivity"
        const val InviteActivity = "/module_ugsc/InviteActivity"
        const val CallActivity = "/module_ugsc/CallActivity"
        const val DialogCallActivity = "/module_ugsc/DialogCallActivity"
        const val SelectUserActivity = "/module_ugsc/SelectUserActivity"
        const val InviteMemberActivity = "/module_ugsc/InviteMemberActivity"
        const val FriendRecommendFragment = "/module_ugsc/FriendRecommendFragment"
        /**
         * The constant name is upper case, but the path string ends in BestFriendListFragment;
         * only the string is matched.
         */
        const val BESTFRIENDLISTFragment = "/module_ugsc/BestFriendListFragment"
        const val CreationListActivity = "/module_ugsc/CreationListActivity"
        const val PublishHistoryActivity = "/module_ugsc/PublishHistoryActivity"
        const val InteractFragment = "/module_ugsc/InteractFragment"
        const val InteractUserFragment = "/module_ugsc/InteractUserFragment"
        const val AUIVideoListPlayerFragment = "/module_ugsc/AUIVideoListPlayerFragment"
        const val AUIVideoListPlayerActivity = "/module_ugsc/AUIVideoListPlayerActivity"
        const val PictureTextPlayerFragment = "/module_ugsc/PictureTextPlayerFragment"
        const val PictureTextListFragment = "/module_ugsc/PictureTextListFragment"
        const val DetailEmptyActivity = "/module_ugsc/DetailEmptyActivity"
        const val PictureTextPublishActivity = "/module_ugsc/PictureTextPublishActivity"
        const val EditPhotoActivity = "/module_ugsc/EditPhotoActivity"
        const val EnterpriseFragment = "/module_ugsc/EnterpriseFragment"
        const val CopyrightFragment = "/module_ugsc/CopyrightFragment"

        object Service {
            /**
             * Unlike most service paths, this one sits directly under /module_ugsc with no service
             * segment in between.
             */
            const val IUgscModuleService = "/module_ugsc/IUgscModuleService"
        }
    }

    object TRADITIONAL_CULTURE {
        const val TraditionalCultureFragment = "/module_traditional_culture/TraditionalCultureFragment"
        const val HomeTraditionalCultureOrderFragment = "/module_traditional_culture/HomeTraditionalCultureOrderFragment"
        const val PaySuccessActivity = "/module_traditional_culture/PaySuccessActivity"
        /**
         * TraditionalCultureTabEditActivity points at a path ending in
         * TraditionalCultureCustomEditActivity.
         */
        const val TraditionalCultureTabEditActivity = "/module_traditional_culture/TraditionalCultureCustomEditActivity"
    }



    /**
     * Agreement and rule pages are complete const addresses. The B host and share host helpers
     * further down build the other addresses when called.
     */
    object WEBVIEW {
        /**
         * Each agreement page is a complete https address under one host's agreement directory and
         * is used without any host lookup.
         */
        const val PRIVACYPOLICY = "https://common.platform.example/agreement/privacyPolicy.html"

        const val PRIVACYPLATEFORM =
            "https://common.platform.example/agreement/platformServiceAgreement.html"
        const val PRIVACYSHOP =
            "https://common.platform.example/agreement/eCommerceUserAgreement.html"
        const val USERAGREEMENT =
            "https://common.platform.example/agreement/UserAgreement.html"
        const val THIRDPARTY = "https://common.platform.example/agreement/3rdInfoShareList.html"
        const val VIDEOIMAGEEDITORAGREEMENT =
            "https://common.platform.example/agreement/platformReEditingAgreement.html"

        const val REALNAMEAGREEMENT =
            "https://common.platform.example/agreement/realNameAuthProtocol.html"
        const val TOGETHERDISCLAIMERAGREEMENT =
            "https://common.platform.example/agreement/disclaimerForGatheringActivities.html"
        const val TEEN = "https://common.platform.example/agreement/adolescentAgreement.html"
        const val PERSONALINFORMATION =
            "https://common.platform.example/agreement/personalInfoCollectList.html"
        const val TOGETHERAGREEMENT =
            "https://common.platform.example/agreement/ManagementNormsForGathering.html"
        const val COMMENTMANAGEAGREEMENT = "https://common.platform.example/agreement/regulationsOnPostingAndCommentManagement.html"

        const val SHARE_ZBJ_AGREE = "https://common.platform.example/agreement/shareARule.html"
        const val SHARE_CROWDFUNDING_AGREE = "https://common.platform.example/agreement/shareBRule.html"

        const val AUDITRULE = "https://common.platform.example/agreement/auditRule.html"


        /**
         * The anchor, live and top-up agreements follow the same pattern as the entries above: one
         * fixed https page each.
         */
        const val ANCHORMANAGEAGREEMENT =
            "https://common.platform.example/agreement/anchorManagementMeasures.html"
        const val LIVEAGREEMENT =
            "https://common.platform.example/agreement/liveAgreement123.html"
        const val TOPUPAGREEMENT =
            "https://common.platform.example/agreement/topUpAgreement.html"

        //H5 home page
        const val H5_BASE_URL = "https://common.platform.example/"
        /**
         * The test and production B hosts and the share host have no trailing slash, unlike
         * H5_BASE_URL. The relative H5_ paths below, which start with a slash, therefore join onto
         * them without doubling it.
         */
        const val H5_BASE_URL_B_TEST = "https://test-app-h5-merchant.platform.example"
        const val H5_BASE_URL_B_PRD = "https://merchant.platform.example"
        const val H5_BASE_URL_SHARE = "https://h5.platform.example"

        /**
         * Returns the production B host on every call, with no preference lookup. Every get
         * function below that builds on it therefore yields a fixed production address.
         */
        fun getBHost() = H5_BASE_URL_B_PRD

        /**
         * Each of these helpers appends a slash-led path to the slash-free B host;
         * getActivityList, for instance, gives the production host followed by /activityList.
         */
        fun getActivityList() = getBHost() + "/activityList"

        //非会员申请活动
        fun getActivityListPart() = getBHost() + "/activityListPart"
        fun getBrandEntry() = getBHost() + "/brandEntry/brandSettled"
        fun getWorkbenches() = getBHost() + "/workbenches"
        fun getGoodsWindow() = getBHost() + "/merchans/work"
        /**
         * Returns the same string as H5_SHOP and does not use the B host.
         */
        fun getShopUrl() = "https://customer.platform.example/#/preface"  // 正式
        fun getAuction() = getBHost() + "/auctionList"
        fun getOrder() = getBHost() + "/order"
        /**
         * The order id is concatenated as is, with no URL encoding. An id of 42 gives the B host
         * plus /userOrder/detail?orderId=42, and an empty id leaves the parameter with no value.
         */
        fun getOrderDetail(orderId: String) = getBHost() + "/userOrder/detail?orderId=" + orderId
        /**
         * Built the same way as getOrderDetail, but under the /businessOrder/detail path, with the
         * same raw concatenation of the id.
         */
        fun getMerchantsOrderDetail(orderId: String) =
            getBHost() + "/businessOrder/detail?orderId=" + orderId


        //商品详情页规则 拍卖
        const val GOODS_RULE_AUCTION = "https://common.platform.example/rules/rule_auction.html"


        //商品详情页规则 定时
        const val GOODS_RULE_TIMED = "https://common.platform.example/rules/rule_timed.html"


        //商品详情页规则 反竞价
        const val GOODS_RULE_ANTI_BID =
            "https://common.platform.example/rules/rule_antiBid.html"

        //商品详情页规则 荷兰拍
        const val GOODS_RULE_DUTCH = "https://common.platform.example/rules/rule_dutch.html"


        //商品详情页规则 秒杀
        const val GOODS_RULE_SPIKES =
            "https://common.platform.example/rules/rule_secKill.html"


        //商品详情页规则 报名费 定制费
        const val GOODS_RULE_DEPOSIT_HID =
            "https://common.platform.example/rules/rule_earnes.html"

        //商品详情页规则 无费用类型
        const val GOODS_RULE_SERVICE_FREE =
            "https://common.platform.example/rules/rule_earnes.html"


        const val H5BRIDGETEST0 = "http://192.168.1.34:3000/workbenches"
        const val H5BRIDGETEST1 = "http://192.168.2.169:3000/"

        //邀请分享发票开具说明
        const val H5_SHARE_INVOICE_WATCH_RELEASE = "https://merchant.platform.example/#/merchans/watch"
        /**
         * The release invoice pages use a hash route on the production B host and are written out
         * in full rather than built from H5_BASE_URL_B_PRD.
         */
        const val H5_SHARE_INVOICE_RELEASE =
            "https://merchant.platform.example/#/merchans/invoicecopy"

        /**
         * Built by a const string template from H5_BASE_URL_B_TEST, so it is joined at compile
         * time and always points at the test host. The hash route is added after the slash-free
         * host, giving one slash between them.
         */
        const val H5_SHARE_INVOICE_WATCH = "$H5_BASE_URL_B_TEST/#/merchans/watch"
        const val H5_SHARE_INVOICE = "$H5_BASE_URL_B_TEST/#/merchans/invoicecopy"
        /**
         * These relative paths start with a slash. Joined to a slash-free host such as getBHost()
         * or getShareUrlHost(), they form a single clean path; joined to H5_BASE_URL, which ends
         * in a slash, they would produce a double slash.
         */
        const val H5_ORDER = "/order"
        const val H5_WORK_BENCHES = "/workbenches"
        /**
         * The production and test shop entry pages both end in the same #/preface hash route and
         * differ only in host.
         */
        const val H5_SHOP = "https://customer.platform.example/#/preface"
        const val H5_SHOP_TEST = "https://test-app-h5-customer.platform.example/#/preface"
        const val H5_GOODS_WINDOW = "/merchans/work"
        const val H5_BRAND_ENTRY = "/brandEntry/brandSettled"
        const val H5_SHOP_AUCTION = "/auctionList"

        /**
         * Relative like the other H5_ paths, so it needs a host without a trailing slash in front
         * of it.
         */
        const val H5_WALLET = "/wallet"

        //默认头像地址
        const val DEFAULTHEAD = "https://static.platform.example/app-logo.png"

        /**
         * Also a relative path with a leading slash; it carries no host of its own.
         */
        const val LIVE_CATEGORY_RANK = "/liveCategoryRankList"

        /**
         * 获取H5域名，为空默认使用线上
         */
        fun getShareUrlHost(): String {
            // Uses the same lookup as VIDEO.getVideoDomain but under key_h5_domain. A null or
            // empty stored value falls back to the share host, and a value of spaces is kept.
            val domainUrl = SpUtils.getString("key_h5_domain", "").orEmpty().run {
                this.ifEmpty {
                    "https://h5.platform.example"
                }
            }
            // The opposite of getVideoDomain: this strips a trailing slash so callers can append
            // slash-led paths. dropLast(1) removes only one character, so "h/" becomes "h" but
            // "h//" becomes "h/".
            return domainUrl.let {
                if (it.endsWith("/"))
                    it.dropLast(1)
                else
                    it
            }

        }
        val bHost: String @JvmName("bHost") get() = getBHost()
        val activityList: String @JvmName("activityList") get() = getActivityList()
        val activityListPart: String @JvmName("activityListPart") get() = getActivityListPart()
        val brandEntry: String @JvmName("brandEntry") get() = getBrandEntry()
        val workbenches: String @JvmName("workbenches") get() = getWorkbenches()
        val shopUrl: String @JvmName("shopUrl") get() = getShopUrl()
        val auction: String @JvmName("auction") get() = getAuction()
        val order: String @JvmName("order") get() = getOrder()
        /**
         * Of the properties in this object, only this one reads a stored preference, so its value
         * can change between reads, for example after the key_h5_domain entry is written.
         */
        val shareUrlHost: String @JvmName("shareUrlHost") get() = getShareUrlHost()
    }
}
