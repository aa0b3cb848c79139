package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SocialLoginBinding
import com.lorvilia.mobikul.presenters.LoginActions

/**
 * Signs a shopper in or up (started for result, request 1001): "loginOrRegisterPage" 1 opens the
 * login sheet, 2 the sign-up sheet; the sheets switch between each other, and a signed-in customer
 * ends the screen with RESULT_OK.
 */
class LoginAndSignUpActivity : BaseActivity() {

    lateinit var mContentViewBinding: SocialLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_and_sign_up)
        val loginActions = LoginActions(this)
        mContentViewBinding.setLoginActions(loginActions)
        mContentViewBinding.setSocialLoginEnabled(false)
        if (intent.getIntExtra("loginOrRegisterPage", 1) == 2) loginActions.createAccount() else loginActions.onClickLogin()
    }
}
