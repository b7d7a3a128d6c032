/*
 * Runs the login and sign-up screen as three panels (phone input, code verification and nickname),
 * and applyState shows exactly one of them while recording which one in state. initView wires
 * every button and the code-entry views once the binding exists. It also calls refreshTexts, which
 * rebuilds the phone panel's wording from isLoginMode. The click and back-press handlers are
 * handed this activity, and its mutable fields are public, so handler code and the activity share
 * state, isLoginMode, phoneNumber and nickname.
 */
package com.welbevel.cangjingge.biz.login

import androidx.activity.addCallback
import com.welbevel.cangjingge.R
import com.welbevel.cangjingge.base.BaseActivity
import com.welbevel.cangjingge.databinding.ActivityLoginBinding
import unnamed.AppUtils
import unnamed.BackPressHandler
import unnamed.CodeVerifyClickListener
import unnamed.CropResultHandler
import unnamed.DialogButtonClickListener
import unnamed.EditTextWatcher
import unnamed.InputHandler
import unnamed.LoginClickListener
import unnamed.LoginState
import com.blankj.utilcode.util.KeyboardUtils
import unnamed.ViewUtils

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(){

    /**
     * Reads title on each access, so the screen name is always this fixed string.
     */
    override val screenName: String get() = title

    @JvmField
    val title: String = "登录/注册页"

    override fun inflateBinding() = ActivityLoginBinding.inflate(layoutInflater)

    /** 是否为登录模式（false: 注册模式） */
    @JvmField
    var isLoginMode: Boolean = false

    /**
     * Within this class, only applyState assigns this field, and it changes the panel visibility
     * in the same call.
     */
    @JvmField
    var state: LoginState = LoginState.PHONE_INPUT

    var phoneNumber: String = ""

    /** 服务端给的随机昵称；未改动则直接进入 */
    @JvmField
    var nickname: String = ""


    override fun initData() {
    }

    override fun initView() {
        /** 返回 */
        binding.mBackBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 0))
        /** 手机号输入状态 */
        refreshTexts()
        /** 切换 登录/注册 */
        binding.includePhoneInput.mLoginOrSignUpTv.setOnClickListener(LoginClickListener(this@LoginActivity, 1))
        /** 登录/注册按钮 */
        binding.includePhoneInput.mSignInBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 2))
        /** 验证码 */
        val digitViews = arrayListOf(
            binding.includeCodeVerify.mNum0,
            binding.includeCodeVerify.mNum1,
            binding.includeCodeVerify.mNum2,
            binding.includeCodeVerify.mNum3,
            binding.includeCodeVerify.mNum4,
            binding.includeCodeVerify.mNum5
        )
        // The six digit boxes only display the code, and this one hidden EditText holds the real
        // input.
        val codeEt = binding.includeCodeVerify.mBackgroundEt
        val progress = binding.includeCodeVerify.mVerifyProgress
        val verifyOkIv = binding.includeCodeVerify.mVerifyOkIv
        val resendBtn = binding.includeCodeVerify.mResendBtn
        resendBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 5))
        // Tapping any digit box hands the event to the shared field codeEt, so the boxes never take
        // input themselves.
        digitViews.forEach { it.setOnClickListener(DialogButtonClickListener(5, codeEt)) }
        val inputHandler = CropResultHandler(10)
        // The payload is set before the watcher is attached, so the first text change already
        // finds the handler fully set up.
        inputHandler.payload = InputHandler(3, codeEt, digitViews)
        // All typed code text reaches inputHandler through this watcher on codeEt.
        codeEt.addTextChangedListener(EditTextWatcher(inputHandler))
        // The verify handler receives the progress view, the code field and the success icon
        // together with the activity.
        binding.includeCodeVerify.mVerifyBtn.setOnClickListener(CodeVerifyClickListener(progress, this@LoginActivity, codeEt, verifyOkIv))
        /** 设置昵称 */
        binding.includeNickname.mEnterAppBtn.setOnClickListener(LoginClickListener(this@LoginActivity, 3))
        binding.includeNickname.mRandomNicknameView.setOnClickListener(LoginClickListener(this@LoginActivity, 4))
        // backward
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressHandler(this@LoginActivity, 1))
    }

    /**
     * Must be rerun after every isLoginMode change, because none of these texts follow the flag on
     * their own. For example, with isLoginMode false the title and button both read
     * create_account, and the toggle reads already_have_account with login highlighted.
     */
    fun refreshTexts() {
        binding.includePhoneInput.mTitleTv.text = if (isLoginMode) getString(R.string.login_title) else getString(R.string.create_account)
        binding.includePhoneInput.mSignInBtnTv.text = if (isLoginMode) getString(R.string.login) else getString(R.string.create_account)
        // This string is both the first highlighted phrase and the value passed to the span
        // handler.
        val policyContent = getString(R.string.user_terms)
        val highlights = arrayOf(
            policyContent,
            getString(R.string.privacy_policy)
        )
        AppUtils.highlightMatches(binding.includePhoneInput.mPolicyTv, highlights, getColor(R.color.text_deep), InputHandler(4, policyContent, this@LoginActivity), 0)
        binding.includePhoneInput.mLoginOrSignUpTv.apply {
            text = if (isLoginMode) getString(R.string.have_no_account) else getString(R.string.already_have_account)
            // The highlighted word is the mode the tap switches to: sign_up while logging in, and
            // login while signing up. This call passes no span handler.
            AppUtils.highlightMatches(this, if (isLoginMode) arrayOf(getString(R.string.sign_up)) else arrayOf(getString(R.string.login)), context.getColor(R.color.colorAccent), null, 64)
        }
    }

    /**
     * state is written before the views change, so it already holds the new value while the panels
     * switch.
     */
    fun applyState(newState: LoginState) {
        state = newState
        when (newState) {
            LoginState.PHONE_INPUT -> {
                ViewUtils.hide(binding.includeNickname.root)
                ViewUtils.hide(binding.includeCodeVerify.root)
                ViewUtils.show(binding.includePhoneInput.root)
            }
            LoginState.CODE_VERIFY -> {
                ViewUtils.hide(binding.includeNickname.root)
                ViewUtils.show(binding.includeCodeVerify.root)
                ViewUtils.hide(binding.includePhoneInput.root)
                // Focus goes to the hidden field before the keyboard opens, so typed digits land
                // where the watcher reads them.
                binding.includeCodeVerify.mBackgroundEt.requestFocus()
                KeyboardUtils.showSoftInput()
            }
            LoginState.NICKNAME -> {
                ViewUtils.show(binding.includeNickname.root)
                ViewUtils.hide(binding.includeCodeVerify.root)
                ViewUtils.hide(binding.includePhoneInput.root)
                // The nickname field takes focus here, but unlike the code panel this branch does
                // not open the keyboard.
                binding.includeNickname.mNicknameEt.requestFocus()
            }
        }
    }

    companion object {
        const val PHONE_INPUT_STATE = 0
    }

}
