/*
 * Holds the integer identifiers that name individual views and items inside inflated layouts. Code
 * passes one to findViewById on an Activity, View or Dialog, which searches that hierarchy and
 * returns null when no view there carries the id. So an identifier that exists here can still miss
 * at runtime if the layout currently inflated does not declare it. The same id may appear in
 * several layouts, and each lookup only finds the match inside the hierarchy it is called on.
 */
package com.welbevel.cangjingge;

/**
 * The fields are not final, so Java does not treat them as constants; a switch over a clicked
 * view's getId() cannot use them as case labels and needs an if/else chain instead.
 */
public final class R$id {
    public static int add = 2131230796;
    public static int arrowIV = 2131230807;
    public static int arrowView = 2131230808;
    public static int articleTitleTV = 2131230809;
    public static int avatarIV1 = 2131230816;
    public static int bottomLineView = 2131230828;
    public static int chat = 2131230854;
    public static int clockIV = 2131230863;
    public static int commentCountTV = 2131230868;
    public static int commentIV = 2131230869;
    public static int commentTV = 2131230870;
    public static int container = 2131230874;
    public static int containerView = 2131230875;
    public static int contentTV = 2131230878;
    public static int correct = 2131230884;
    public static int coverIV = 2131230887;
    public static int dateTV = 2131230894;
    public static int descTV = 2131230902;
    public static int dotIV = 2131230916;
    /**
     * emptyIV (2131230936) and mEmptyIV (2131231130) are unrelated ids; a lookup finds only the
     * view whose layout declared the exact one used.
     */
    public static int emptyBgIV = 2131230935;
    public static int emptyIV = 2131230936;
    public static int emptyTV = 2131230937;
    public static int expandLine = 2131230945;
    public static int footerGroup = 2131230963;
    public static int gameIV = 2131230970;
    public static int gameNameTV = 2131230971;
    public static int generateTV = 2131230972;
    public static int headerCardBgView = 2131230981;
    public static int headerTitleTV = 2131230982;
    public static int iconIV = 2131230992;
    public static int include_code_verify = 2131231004;
    public static int include_nickname = 2131231005;
    public static int include_phone_input = 2131231006;
    public static int introductionTV = 2131231011;
    public static int jumpTV = 2131231025;
    public static int levelTitleTV = 2131231038;
    public static int likeCountTV = 2131231039;
    public static int likeIV = 2131231040;
    public static int likeTV = 2131231041;
    public static int likedTitleTV = 2131231042;
    public static int lineView = 2131231046;
    public static int load_more_load_complete_view = 2131231053;
    public static int load_more_load_end_view = 2131231054;
    public static int load_more_load_fail_view = 2131231055;
    public static int load_more_loading_view = 2131231056;
    public static int loading_progress = 2131231058;
    public static int loading_text = 2131231059;
    public static int logoIV = 2131231060;
    public static int mAboutView = 2131231063;
    public static int mAcceptArrowTV = 2131231064;
    public static int mActionLayout = 2131231065;
    public static int mAddView = 2131231066;
    public static int mAgreeBtn = 2131231067;
    public static int mAgreeCheckBox = 2131231068;
    public static int mAiInfoTV = 2131231069;
    public static int mAllGameLayout = 2131231070;
    public static int mAppBarLayout = 2131231071;
    public static int mAppLogoView = 2131231072;
    public static int mArrowIV = 2131231073;
    public static int mAvatarIV = 2131231074;
    public static int mBackBtn = 2131231075;
    public static int mBackgroundEt = 2131231076;
    public static int mBaseUrlTv = 2131231077;
    public static int mBottomBar = 2131231078;
    public static int mBottomBarCommentNumTV = 2131231079;
    public static int mBottomBarCommentsView = 2131231080;
    public static int mBottomBarVideoIV1 = 2131231081;
    public static int mBottomBarVideoIV2 = 2131231082;
    public static int mBottomBarVideosView = 2131231083;
    public static int mBottomBarWriteView = 2131231084;
    public static int mCancelBtn = 2131231085;
    public static int mChapterGroup = 2131231086;
    public static int mChapterRV = 2131231087;
    public static int mChooseGameIV = 2131231088;
    public static int mChooseGameLayout = 2131231089;
    public static int mChooseGameTV = 2131231090;
    public static int mChooseGameView = 2131231091;
    public static int mClearHistoryIV = 2131231092;
    public static int mClearIV = 2131231093;
    public static int mCloseBtn = 2131231094;
    public static int mCloseIV = 2131231095;
    public static int mCloseView = 2131231096;
    public static int mCollectIV = 2131231097;
    public static int mCollectTV = 2131231098;
    public static int mCollectView = 2131231099;
    public static int mCommentEt = 2131231100;
    public static int mCommentNumTV = 2131231101;
    /**
     * mCommentTv and mCommentNumTV are separate ids, 2131231102 and 2131231101, and refer to
     * whichever views their layouts assign them to.
     */
    public static int mCommentTv = 2131231102;
    public static int mCommentTypeTV = 2131231103;
    public static int mCommentTypeView = 2131231104;
    public static int mCommentsRV = 2131231105;
    public static int mCommentsView = 2131231106;
    public static int mContainer = 2131231107;
    public static int mContentContainer = 2131231108;
    /**
     * mContentET (2131231109) and mContentEt (2131231110) differ only in letter case; Java names
     * are case-sensitive, so these are two ids, and looking up the wrong one returns a different
     * view or null.
     */
    public static int mContentET = 2131231109;
    public static int mContentEt = 2131231110;
    public static int mContentList = 2131231111;
    public static int mContentRequiredTv = 2131231112;
    /**
     * mContentTV (2131231113) and mContentTv (2131231114) are also distinct ids that differ only
     * in case, like the pairs mExpandTV/mExpandTv, mPhoneTV/mPhoneTv and mTitleTV/mTitleTv further
     * down.
     */
    public static int mContentTV = 2131231113;
    public static int mContentTv = 2131231114;
    public static int mCopyEmailTV = 2131231115;
    public static int mCopyEmailView = 2131231116;
    public static int mCopyFullView = 2131231117;
    public static int mCopyLinkView = 2131231118;
    public static int mCorrectionView = 2131231119;
    public static int mCurGameFilterBar = 2131231120;
    public static int mCurGameFilterClearFL = 2131231121;
    public static int mCurGameFilterIconIV = 2131231122;
    public static int mCurGameFilterNameTV = 2131231123;
    public static int mDeleteAccountTv = 2131231124;
    public static int mDescTv = 2131231125;
    public static int mDisagreeBtn = 2131231126;
    public static int mEmailEt = 2131231127;
    public static int mEmailRequiredTv = 2131231128;
    public static int mEmptyBgIV = 2131231129;
    public static int mEmptyIV = 2131231130;
    public static int mEmptyLayout = 2131231131;
    public static int mEmptyView = 2131231132;
    public static int mEnterAppBtn = 2131231133;
    public static int mEnvRg = 2131231134;
    public static int mEnvTv = 2131231135;
    public static int mExpandContainer = 2131231136;
    public static int mExpandIV = 2131231137;
    /**
     * mExpandTV is 2131231138 and mExpandTv is 2131231139; choosing the wrong spelling silently
     * targets a different view, or gets null if the layout has none.
     */
    public static int mExpandTV = 2131231138;
    public static int mExpandTv = 2131231139;
    public static int mExpandView = 2131231140;
    public static int mExpertGuideRV = 2131231141;
    public static int mExpertGuideView = 2131231142;
    public static int mFeedbackLayout = 2131231143;
    public static int mFloatingButton = 2131231144;
    public static int mForumRV = 2131231145;
    public static int mForumView = 2131231146;
    public static int mForwardBtn = 2131231147;
    public static int mFoundArticlesTV = 2131231148;
    public static int mFragmentContainer = 2131231149;
    public static int mGameFilterIV = 2131231150;
    public static int mGameIV = 2131231151;
    public static int mGameNameTV = 2131231152;
    public static int mGamesRV = 2131231153;
    public static int mGenerateLayout = 2131231154;
    public static int mHeaderView = 2131231155;
    public static int mHistoryBarView = 2131231156;
    public static int mHomeIV = 2131231157;
    public static int mIconIv = 2131231158;
    public static int mIdAuthTV = 2131231159;
    public static int mIdAuthView = 2131231160;
    public static int mIdCardIdET = 2131231161;
    public static int mIdRequiredTv = 2131231162;
    public static int mIndicatorContainer = 2131231163;
    public static int mIsSelectedIv = 2131231164;
    public static int mLevelProgressBar = 2131231165;
    public static int mLevelTV = 2131231166;
    public static int mLikeContainer = 2131231167;
    public static int mLikeCountTv = 2131231168;
    public static int mLikeIv = 2131231169;
    public static int mLikedCountTV = 2131231170;
    public static int mLoadingTV = 2131231171;
    public static int mLoadingView = 2131231172;
    public static int mLoginOrSignUpTv = 2131231173;
    public static int mLoginOrUserLayout = 2131231174;
    public static int mLoginSignUpLayout = 2131231175;
    public static int mLoginTV = 2131231176;
    public static int mLogoIV = 2131231177;
    public static int mLogoutBtn = 2131231178;
    public static int mMagicIndicator = 2131231179;
    public static int mMenuBtn = 2131231180;
    public static int mMenuIV = 2131231181;
    public static int mMenuView = 2131231182;
    public static int mNameEt = 2131231183;
    public static int mNameRequiredTv = 2131231184;
    public static int mNameTv = 2131231185;
    public static int mNicknameEt = 2131231186;
    public static int mNicknameLayout = 2131231187;
    /**
     * Six separate fields with consecutive values from 2131231188 to 2131231193; they form no
     * array, so code that handles them by index has to list each field by name.
     */
    public static int mNum0 = 2131231188;
    public static int mNum1 = 2131231189;
    public static int mNum2 = 2131231190;
    public static int mNum3 = 2131231191;
    public static int mNum4 = 2131231192;
    public static int mNum5 = 2131231193;
    public static int mPhoneEt = 2131231194;
    public static int mPhoneRequiredTv = 2131231195;
    /**
     * mPhoneTV (2131231196) and mPhoneTv (2131231197) are separate ids that differ only in case.
     */
    public static int mPhoneTV = 2131231196;
    public static int mPhoneTv = 2131231197;
    public static int mPhotoView = 2131231198;
    public static int mPolicyLayout = 2131231199;
    public static int mPolicyTv = 2131231200;
    public static int mPrivacyLayout = 2131231201;
    public static int mProductEnvRb = 2131231202;
    public static int mQuestionRV = 2131231203;
    public static int mRandomNicknameView = 2131231204;
    public static int mRecreateView = 2131231205;
    public static int mRefreshTokenTv = 2131231206;
    public static int mReplyList = 2131231207;
    public static int mReplyTv = 2131231208;
    public static int mReportBtn = 2131231209;
    public static int mReportView = 2131231210;
    public static int mResendBtn = 2131231211;
    public static int mResourceTv = 2131231212;
    public static int mScrollView = 2131231213;
    public static int mSearchBar = 2131231214;
    public static int mSearchET = 2131231215;
    public static int mSearchLayout = 2131231216;
    public static int mSearchRV = 2131231217;
    public static int mSearchTitleTV = 2131231218;
    public static int mSendBtn = 2131231219;
    public static int mSendVerifyCodeTV = 2131231220;
    public static int mSendView = 2131231221;
    public static int mSettingBtn = 2131231222;
    public static int mShareView = 2131231223;
    public static int mSignInBtn = 2131231224;
    public static int mSignInBtnTv = 2131231225;
    public static int mSkeletonView = 2131231226;
    public static int mSourceRV = 2131231227;
    public static int mSourceTV = 2131231228;
    public static int mSourceView = 2131231229;
    public static int mStrategyRV = 2131231230;
    public static int mStrategyView = 2131231231;
    public static int mSubmitTV = 2131231232;
    public static int mSubscribeTv = 2131231233;
    public static int mSwipeRefreshLayout = 2131231234;
    public static int mTermsLayout = 2131231235;
    public static int mTestBtn = 2131231236;
    public static int mTestEnvRb = 2131231237;
    public static int mThemeLayout = 2131231238;
    public static int mTimeTV = 2131231239;
    public static int mTitleBar = 2131231240;
    public static int mTitleContainer = 2131231241;
    /**
     * mTitleTV (2131231242) and mTitleTv (2131231243) are separate ids that differ only in case;
     * each lookup returns only the view declared with that exact spelling.
     */
    public static int mTitleTV = 2131231242;
    public static int mTitleTv = 2131231243;
    public static int mTokenTv = 2131231244;
    public static int mTopBarIndicator = 2131231245;
    public static int mTopContainer = 2131231246;
    public static int mTrendingContainer = 2131231247;
    public static int mTrendingIV = 2131231248;
    public static int mTypeList = 2131231249;
    public static int mTypeTv = 2131231250;
    public static int mUidTv = 2131231251;
    public static int mUpNameGroup = 2131231252;
    public static int mUserAvatarLayout = 2131231253;
    public static int mUserIconIv = 2131231254;
    /**
     * mUserNameTv (2131231255) and mUsernameTV (2131231257) are different ids, not two spellings
     * of one.
     */
    public static int mUserNameTv = 2131231255;
    public static int mUsernameLayout = 2131231256;
    public static int mUsernameTV = 2131231257;
    public static int mVerifyBtn = 2131231258;
    public static int mVerifyCodeET = 2131231259;
    public static int mVerifyCodeRequiredTv = 2131231260;
    public static int mVerifyCodeView = 2131231261;
    public static int mVerifyLayout = 2131231262;
    public static int mVerifyOkIv = 2131231263;
    public static int mVerifyProgress = 2131231264;
    public static int mVideoItem1 = 2131231265;
    public static int mVideoItem2 = 2131231266;
    public static int mVideoRV = 2131231267;
    public static int mVideoView = 2131231268;
    public static int mViewPager = 2131231269;
    public static int mWebView = 2131231270;
    /**
     * This is a view id and does not name a layout; R$layout.activity_main (2131427362) is the one
     * that setContentView or LayoutInflater.inflate expects.
     */
    public static int main = 2131231272;
    public static int personIV = 2131231412;
    public static int phoneIV = 2131231413;
    public static int searchIV = 2131231475;
    public static int sectionCard = 2131231486;
    public static int sourceCard = 2131231506;
    public static int sourceTV = 2131231507;
    public static int subtitleTV = 2131231536;
    public static int summaryTV = 2131231537;
    public static int tickIV = 2131231575;
    public static int timeCard = 2131231577;
    public static int timeTV = 2131231578;
    public static int titleTV = 2131231581;
    public static int tv_prompt = 2131231616;
    public static int upIconIV = 2131231627;
    public static int upNameDotTV = 2131231628;
    public static int upNameTV = 2131231629;

    /**
     * The private constructor keeps the class a pure holder of static fields.
     */
    private R$id() {
    }
}
