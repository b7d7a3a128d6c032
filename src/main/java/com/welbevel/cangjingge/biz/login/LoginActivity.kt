package com.welbevel.cangjingge.biz.login

import androidx.activity.addCallback
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.base.BaseActivity
import com.welbevel.cangjingge.databinding.ActivityLoginBinding
import unnamed.AppUtils
import unnamed.BackPressHandler
import unnamed.CodeVerifyClickListener
import unnamed.DialogButtonClickListener
import unnamed.EditTextWatcher
import unnamed.InputHandler
import unnamed.InputTextListener
import unnamed.LoginClickListener
import unnamed.LoginState
import unnamed.ViewStateHelper
import unnamed.ViewUtils2

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(){

    override fun getScreenName(): String = title

    @JvmField
    val title: String = "登录/注册页"

    override fun inflateBinding() = ActivityLoginBinding.inflate(layoutInflater)

    /** 是否为登录模式（false: 注册模式） */
    var isLoginMode: Boolean = false

    var state: LoginState = LoginState.PHONE_INPUT

    var phoneNumber: String = ""


    override fun initData() {
    }

    override fun initView() {
        /** 返回 */
        mBinding.mBackBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 0))
        /** 手机号输入状态 */
        refreshTexts()
        /** 切换 登录/注册 */
        mBinding.includePhoneInput.mLoginOrSignUpTv.setOnClickListener(LoginClickListener(this@LoginActivity, 1))
        /** 登录/注册按钮 */
        mBinding.includePhoneInput.mSignInBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 2))
        /** 验证码 */
        val tvs = arrayListOf(
            mBinding.includeCodeVerify.mNum0,
            mBinding.includeCodeVerify.mNum1,
            mBinding.includeCodeVerify.mNum2,
            mBinding.includeCodeVerify.mNum3,
            mBinding.includeCodeVerify.mNum4,
            mBinding.includeCodeVerify.mNum5
        )
        val ed = mBinding.includeCodeVerify.mBackgroundEt
        val progress = mBinding.includeCodeVerify.mVerifyProgress
        val tv = mBinding.includeCodeVerify.mVerifyOkIv
        val re = mBinding.includeCodeVerify.mResendBtn
        re.setOnClickListener(LoginClickListener(this@LoginActivity, 5))
        // Tapping any digit box hands the event to the shared field ed, so the boxes never take
        // input themselves.
        tvs.forEach { it.setOnClickListener(DialogButtonClickListener(5, ed)) }
        val inputHandler = InputHandler(10)
        inputHandler.onInput = InputTextListener(3, ed, tvs)
        // All typed code text reaches inputHandler through this watcher on ed.
        ed.addTextChangedListener(EditTextWatcher(inputHandler))
        mBinding.includeCodeVerify.mVerifyBtn.setOnClickListener(CodeVerifyClickListener(progress, this@LoginActivity, ed, tv))
        /** 设置昵称 */
        mBinding.includeNickname.mEnterAppBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 3))
        mBinding.includeNickname.mRandomNicknameView.setOnClickListener(LoginClickListener(this@LoginActivity, 4))
        // backward
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressHandler(this@LoginActivity, 1))
    }

    /**
     * Reads isLoginMode; call again after toggling the mode, or the titles and links keep showing
     * the old mode.
     */
    fun refreshTexts() {
        mBinding.includePhoneInput.mTitleTv.text = if (isLoginMode) getString(R.string.login_title) else getString(R.string.create_account)
        mBinding.includePhoneInput.mSignInBtnTv.text = if (isLoginMode) getString(R.string.login) else getString(R.string.create_account)
        val policyContent = getString(R.string.user_terms)
        val end = arrayOf(
            policyContent,
            getString(R.string.privacy_policy)
        )
        // Both the terms and the privacy strings are highlighted, but the click listener is given
        // only the terms string.
        AppUtils.highlightMatches(mBinding.includePhoneInput.mPolicyTv, end, highlightColor = getColor(R.color.text_deep), onClick = InputTextListener(4, policyContent, this@LoginActivity))
        mBinding.includePhoneInput.mLoginOrSignUpTv.apply {
            text = if (isLoginMode) getString(R.string.have_no_account) else getString(R.string.already_have_account)
            // Highlights the opposite action: "sign up" in login mode, "login" in sign-up mode.
            AppUtils.highlightMatches(this, if (isLoginMode) arrayOf(getString(R.string.sign_up)) else arrayOf(getString(R.string.login)), highlightColor = context.getColor(R.color.colorAccent))
        }
    }

    /**
     * Sets state first, then shows exactly one of the three included panels and hides the other
     * two, so only one step is ever visible.
     */
    fun applyState(newState: LoginState) {
        state = newState
        when (newState) {
            LoginState.PHONE_INPUT -> {
                ViewUtils2.hide(mBinding.includeNickname.root)
                ViewUtils2.hide(mBinding.includeCodeVerify.root)
                ViewUtils2.show(mBinding.includePhoneInput.root)
            }
            LoginState.CODE_VERIFY -> {
                ViewUtils2.hide(mBinding.includeNickname.root)
                ViewUtils2.show(mBinding.includeCodeVerify.root)
                ViewUtils2.hide(mBinding.includePhoneInput.root)
                // Typing goes into the single background field; the six digit views only display
                // it.
                mBinding.includeCodeVerify.mBackgroundEt.requestFocus()
                ViewStateHelper.onCodeVerifyShown()
            }
            LoginState.NICKNAME -> {
                ViewUtils2.show(mBinding.includeNickname.root)
                ViewUtils2.hide(mBinding.includeCodeVerify.root)
                ViewUtils2.hide(mBinding.includePhoneInput.root)
                mBinding.includeNickname.mNicknameEt.requestFocus()
            }
        }
    }

    companion object {
        const val PHONE_INPUT_STATE = 0
    }

}
