/*
 * Screen that takes an email address, checks it on the device, and asks the server to send a
 * password-reset message. Taps on the back icon and the submit button both arrive in onViewClick,
 * and submit runs foundPW. foundPW shows an inline error for blank or malformed input; otherwise
 * it shows a waiting popup and hands the address to the shared LoginPresenter. The asynchronous
 * callback hides the popup and turns the HTTP status into a success dialog (200), a not-found
 * toast (404) or a generic failure toast. The dialog's positive button closes the screen.
 */
package com.dormerio.edifierconnect.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.MyDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.jessyan.autosize.internal.CancelAdapt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwAc extends LoginBaseActivity implements CancelAdapt {
    private String TAG = "ForgetPwAc";

    /**
     * The binding fills this field in before any click can arrive; foundPW uses it to show or hide
     * the validation message.
     */
    @BindView(R.id.tv_email_error_tip)
    TextView tvEmailErrorTip;
    @BindView(R.id.et_email)
    EditText etEmail;

    private TextInputEditText et_email;
    private TextInputLayout til_email;

    @Override
    protected int getContentViewResId() {
        // This layout must contain every id the binding looks up, or binding throws when the
        // screen is created.
        return R.layout.activity_forget;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
    }

    @OnClick({R.id.left_return_iv, R.id.login_forget_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_return_iv:
                finish();
                break;
            case R.id.login_forget_btn:
                foundPW();
                break;
        }
    }

    /**
     * 找回密码
     */
    private void foundPW() {
        // Trimming lets an address with surrounding spaces pass the checks, and an all-space entry
        // becomes empty and hits the first check.
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            setTextViewErrorTip(tvEmailErrorTip, getString(R.string.error_register3));
            return;
        }
        if (!MyUtils.isEmail(email)) {
            setTextViewErrorTip(tvEmailErrorTip, getString(R.string.error_register2));
            return;
        }
        // Clears any tip left by an earlier failed attempt once the input passes both checks.
        tvEmailErrorTip.setVisibility(View.GONE);
        // Each callback branch dismisses this popup, whether the request succeeds, returns an
        // error status or fails to reach the server.
        showWaitingPOP();
        LoginPresenter.getInstance().foundPwByEmail(email, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Z.Log(TAG, "foundPwByEmail onResponse:" + response);
                disMissWaitingPOP();
                // Only 200 counts as success; for example a 500 falls to the else branch and shows
                // the same text as a network failure in onFailure.
                if (response.code() == 200) {
                    showDialog();
                } else if (response.code() == 404) {
                    Z.showLongtimeToast(ForgetPwAc.this, getString(R.string.error_nofound));
                } else {
                    Z.showLongtimeToast(ForgetPwAc.this, getString(R.string.error_found_pw));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                disMissWaitingPOP();
                Z.Log(TAG, "foundPwByEmail onFailure:" + t.getMessage());
                Z.showLongtimeToast(ForgetPwAc.this, getString(R.string.error_found_pw));
            }
        });
    }

    private void showDialog() {
        // Only the positive button closes the screen; onNegativeClick is empty, so the negative
        // choice leaves the user on this screen.
        MyDialog.shareInstance(R.string.login_forget, R.string.success_found_pw, new MyDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        }).show(getFragmentManager(), "forgetPw");
    }

}
