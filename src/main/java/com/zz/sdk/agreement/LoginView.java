/*
 * Builds and drives the SDK's account login screen. The constructor loads the stored account and
 * password from AccountManager and builds the layout: logo, account field with a saved-account
 * drop-down, password field, login button, and links to the change-password, forgot-password and
 * register screens. Login runs in a chain: LoginClickListener validates the input and calls
 * showLoadingDialog, which posts AutoLoginRunnable, which calls startLogin to start a LoginTask as
 * the current task. LoginCallback hands the result to handleLoginResult only while that task is
 * still current. On success, onLoginSucceeded saves the account and then either closes the shared
 * dialog or swaps in the account-binding view.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.InputType;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zz.common.util.AccountRecords;
import com.zz.sdk.ParamChain;
import com.zz.sdk.SDKManager;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;
import com.zz.sdk.model.AccountHistory;
import com.zz.sdk.model.AccountInfo;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;
import com.zz.sdk.util.BindHint;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;
import com.zz.sdk.util.GameFlavor;
import com.zz.sdk.util.Logger;

public class LoginView extends LinearLayout {

    /**
     * Bound to the looper of the thread that builds the view; used only to post autoLoginCheck.
     */
    private Handler handler = new Handler();

    Context context;

    /**
     * Owner of this screen. It supplies the activity for the loading dialog and the env chains
     * used after success, gets loginStatus set to 0 on success, and is passed on to the
     * change-password, forgot-password and register views.
     */
    AgreementCallback host;

    /**
     * The single login task whose result is still wanted. setCurrentTask replaces it, and
     * completeTask or cancelCurrentTask clears it.
     */
    private AsyncTask currentTask;

    /**
     * Single-line auto-complete field with a comma tokenizer. It is fed by accountAdapter only
     * when saved accounts exist.
     */
    MultiAutoCompleteTextView accountField;

    EditText passwordField;

    /**
     * Null until the first showLoadingDialog call. AutoLoginRunnable starts a login only while
     * this dialog is showing.
     */
    LoadingDialog loadingDialog;

    private Runnable autoLoginCheck = new AutoLoginRunnable(this);

    /**
     * Passed to AccountManager.onLoginSuccess. It is refreshed only after a successful login with
     * an account that isDouquAccount accepts; otherwise it keeps its last value, 0 at first.
     */
    private int loginType;

    /**
     * Credentials actually sent to the login. They are seeded from AccountManager in the
     * constructor, overwritten from the trimmed fields by LoginClickListener, and possibly re-read
     * from AccountManager after success.
     */
    String account;

    String password;

    private AccountManager accountStore;

    /**
     * Set by buildLayout in both branches, so it is non-null afterwards even with no account
     * history; an empty adapter is then created but not attached to the field.
     */
    AccountAdapter accountAdapter;

    /**
     * Account and password must be loaded before buildLayout, because buildLayout prefills the
     * fields from them. Page 1 on SdkClient marks the login screen; the register link sets 2.
     */
    public LoginView(Context context, boolean bindAccountWhenLogin, AgreementCallback host) {
        super(context);
        this.context = context;

        accountStore = AccountManager.getInstance(context);
        account = accountStore.getAccount();
        password = accountStore.getPassword();
        this.host = host;
        buildLayout(context, bindAccountWhenLogin);

        SdkClient.getInstance(context).currentPage = 1;
    }

    /**
     * Returns true and clears currentTask only for the live current task. For example, if task A
     * was replaced by task B, A's callback gets false and its result is dropped.
     */
    protected boolean completeTask(AsyncTask task) {
        if (isCurrentTask(task)) {
            currentTask = null;
            return true;
        }
        return false;
    }

    public boolean isAccountSwitchable() {
        return false;
    }

    /**
     * Identity comparison against getCurrentTask, so a cancelled current task never matches. A
     * null argument matches whenever no live task exists.
     */
    protected boolean isCurrentTask(AsyncTask task) {
        return task == getCurrentTask();
    }

    public void reset() {
    }

    public String getAccount() {
        // Trimmed account text; for example, "  abc " gives "abc", and a blank field gives "".
        String acc = accountField.getText().toString().trim();
        acc = acc == null ? "" : acc;
        return acc;
    }

    /**
     * A cancelled task counts as absent, so callers see null both when no task was set and when
     * the set task was cancelled.
     */
    protected AsyncTask getCurrentTask() {
        return (currentTask == null || currentTask.isCancelled()) ? null : currentTask;
    }

    public String getPassWord() {
        String acc = passwordField.getText().toString().trim();
        acc = acc == null ? "" : acc;
        return acc;
    }

    /**
     * Cancels any running task first, so at most one login task is live and only the new task's
     * callback is honoured.
     */
    protected void setCurrentTask(AsyncTask currentTask) {
        cancelCurrentTask();
        this.currentTask = currentTask;
    }

    public void setPassWord(String pwd) {
        passwordField.setText(pwd);
    }

    /**
     * Builds a vertical card: a logo row, then a column with the account row, password row, login
     * button, and a row of three text links. All sizes go through DensityUtil.dip2px so they scale
     * with screen density. The account, password and host fields must already be set.
     */
    private void buildLayout(Context context, boolean bindAccountWhenLogin) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundDrawable(DrawableRes.DL_TC_BG.getDrawable(context));
        addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout mainLo = new LinearLayout(context);
        mainLo.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 300), DensityUtil.dip2px(context, 50));
        lp2.topMargin = DensityUtil.dip2px(context, 5);
        contentView.addView(mainLo, lp2);

        ImageView logo = new ImageView(context);
        // GameFlavor.isPublic chooses between the two logo drawables; the layout size is the same
        // either way.
        if (GameFlavor.isPublic()) {
            logo.setBackgroundDrawable(DrawableRes.PUBLIC_LOGO.getDrawable(context));
        } else {
            logo.setBackgroundDrawable(DrawableRes.DL_LOGO.getDrawable(context));
        }
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams lp21 =
                new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 240), DensityUtil.dip2px(context, 30));
        lp21.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15), 0);
        mainLo.addView(logo, lp21);

        LinearLayout ll_bottom = new LinearLayout(context);
        ll_bottom.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_bottom.setMargins(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 15), 0);
        ll_bottom.setLayoutParams(lp_bottom);
        contentView.addView(ll_bottom, lp_bottom);

        LinearLayout accLl = new LinearLayout(context);
        accLl.setGravity(Gravity.CENTER_VERTICAL);
        accLl.setClickable(true);
        LinearLayout.LayoutParams accLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
        accLl.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        accLayout.topMargin = DensityUtil.dip2px(context, 10);
        ll_bottom.addView(accLl, accLayout);

        ImageView accImage = new ImageView(context);
        int imgp = DensityUtil.dip2px(context, 10);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(imgp, 0, imgp, 0);
        accImage.setBackgroundDrawable(DrawableRes.DL_USER_ICON.getDrawable(context));
        accLl.addView(accImage, lp5);

        // Very light grey, used as the background of the account drop-down list.
        int edgeColor = Color.rgb(245, 245, 245);
        accountField = new MultiAutoCompleteTextView(context);
        accountField.setHint("请输入帐号");
        accountField.setHintTextColor(Color.rgb(206, 206, 206));
        // Prefills only a non-empty stored account, so the hint shows otherwise.
        if (account != null && account.length() > 0) {
            accountField.setText(account);
        }
        // Deleting in the account field blanks the password, so the field never pairs an edited
        // account with the old saved password.
        accountField.setOnKeyListener(new ClearPasswordKeyListener(this));
        accountField.setDropDownBackgroundDrawable(new ColorDrawable(edgeColor));
        accountField.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        accountField.setSingleLine(true);
        accountField.setAutoLinkMask(Linkify.WEB_URLS);
        accountField.setPadding(DensityUtil.dip2px(context, 2), 0, 0, DensityUtil.dip2px(context, 2));
        accountField.clearListSelection();
        // With CommaTokenizer, completion applies to the text after the last comma instead of the
        // whole field.
        accountField.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        InputFieldHelper.setup(accountField);
        accountField.setOnEditorActionListener(new LoginEditorActionListener(this));
        accountField.setOnFocusChangeListener(new AccountFocusChangeListener(this, accLl, context));
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        accLl.addView(accountField, lp3);

        // With no history, the field gets no adapter or item listener, so both drop-down handlers
        // have nothing to list. accountAdapter is still created so fillAccountAndPassword can add
        // to it later.
        AccountInfo[] accounts = AccountHistory.getInstance(context).getAccounts();
        if (accounts != null) {
            accountAdapter = new AccountAdapter(context, accounts, bindAccountWhenLogin);
            accountField.setAdapter(accountAdapter);
            accountField.setOnItemClickListener(new AccountItemClickListener(this));
        } else {
            accountAdapter = new AccountAdapter(context, new AccountInfo[]{}, bindAccountWhenLogin);
        }

        // A 30dp-wide tappable container around the 17x10dp arrow, so taps near the small icon
        // also open the drop-down.
        LinearLayout drBt = new LinearLayout(context);
        drBt.setGravity(Gravity.CENTER);
        drBt.setOnClickListener(new AccountDropDownClickListener(this));
        accLl.addView(drBt, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), LinearLayout.LayoutParams.MATCH_PARENT));
        ImageButton dropdownBtn = new ImageButton(context);
        dropdownBtn.setBackgroundColor(Color.TRANSPARENT);
        dropdownBtn.setBackgroundDrawable(DrawableRes.DL_SELECT_DEFAULT.getDrawable(context));
        dropdownBtn.setScaleType(ScaleType.CENTER_INSIDE);
        dropdownBtn.setOnClickListener(new DropDownButtonClickListener(this));
        LinearLayout.LayoutParams lp6 =
                new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 17), DensityUtil.dip2px(context, 10));
        lp6.setMargins(0, 0, DensityUtil.dip2px(context, 15), 0);
        drBt.addView(dropdownBtn, lp6);

        LinearLayout pwdLl = new LinearLayout(context);
        pwdLl.setGravity(Gravity.CENTER_VERTICAL);
        pwdLl.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        LinearLayout.LayoutParams pwdLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
        pwdLayout.topMargin = DensityUtil.dip2px(context, 10);
        ll_bottom.addView(pwdLl, pwdLayout);

        ImageView pImage = new ImageView(context);
        int imgp2 = DensityUtil.dip2px(context, 10);
        LinearLayout.LayoutParams lp52 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp52.setMargins(imgp2, 0, imgp2, 0);
        pImage.setBackgroundDrawable(DrawableRes.DL_LOCK_ICON.getDrawable(context));
        pwdLl.addView(pImage, lp52);

        int pE = DensityUtil.dip2px(context, 10);
        passwordField = new EditText(context);
        passwordField.setHint("请输入密码");
        if (password != null && password.length() > 0) {
            passwordField.setText(password);
        }
        passwordField.setSingleLine(true);
        // The password variation combined with TYPE_CLASS_TEXT masks the typed characters.
        passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                | InputType.TYPE_CLASS_TEXT);
        passwordField.setHintTextColor(Color.rgb(197, 197, 197));
        passwordField.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        passwordField.setPadding(DensityUtil.dip2px(context, 2), 0, 0, DensityUtil.dip2px(context, 2));
        passwordField.setOnFocusChangeListener(new PasswordFocusChangeListener(this, pwdLl, context));
        InputFieldHelper.setup(passwordField);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // pE / 2 gives 5dp of margin on the top, right and bottom of the password field, and none
        // on the left beside the lock icon.
        lp4.setMargins(0, pE / 2, pE / 2, pE / 2);
        pwdLl.addView(passwordField, lp4);

        Button loginBtn = new Button(context);
        loginBtn.setTextColor(Color.WHITE);
        loginBtn.setText("登录");
        loginBtn.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
        loginBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The touch listener only swaps backgrounds and returns false, so the click listener set
        // next still receives the tap.
        loginBtn.setOnTouchListener(new LoginButtonTouchListener(this, loginBtn, context));
        loginBtn.setOnClickListener(new LoginClickListener(this, context));
        LinearLayout.LayoutParams loginLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50));
        loginLayout.topMargin = DensityUtil.dip2px(context, 13);
        ll_bottom.addView(loginBtn, loginLayout);

        LinearLayout ll_button = new LinearLayout(context);
        ll_button.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp_ll_button = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30));
        lp_ll_button.topMargin = DensityUtil.dip2px(context, 15);
        ll_bottom.addView(ll_button, lp_ll_button);

        TextView changepwdBtn = new TextView(context);
        changepwdBtn.setText("修改密码");
        changepwdBtn.setTextColor(Color.rgb(100, 99, 99));
        changepwdBtn.setClickable(true);
        changepwdBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        changepwdBtn.setOnClickListener(new ChangePasswordClickListener(this, context));
        LinearLayout.LayoutParams lastbtnLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_button.addView(changepwdBtn, lastbtnLayout);

        TextView pwdBtn = new TextView(context);
        pwdBtn.setText("忘记密码");
        pwdBtn.setTextColor(Color.rgb(100, 99, 99));
        pwdBtn.setClickable(true);
        pwdBtn.setOnClickListener(new ForgotPasswordClickListener(this, context));
        LinearLayout.LayoutParams pwdbtnLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pwdBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        pwdbtnLayout.leftMargin = DensityUtil.dip2px(context, 9);
        ll_button.addView(pwdBtn, pwdbtnLayout);

        TextView registBtn = new TextView(context);
        registBtn.setText("新用户注册");
        registBtn.setTextColor(Color.rgb(0, 150, 255));
        registBtn.setClickable(true);
        registBtn.setGravity(Gravity.RIGHT);
        registBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        registBtn.setOnClickListener(new RegisterClickListener(this, context));
        LinearLayout.LayoutParams registbtnLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_button.addView(registBtn, registbtnLayout);
    }

    /**
     * Empty hook. fillAccountAndPassword calls it with 0 for an account that isDouquAccount
     * accepts and 1 otherwise, and only when bindAccountWhenLogin is true.
     */
    public void onModeChanged(Context context, int modeFor) {
    }

    /**
     * Shared by both focus listeners. It is applied to the row and to the field so both switch
     * drawables together.
     */
    public void setInputFocusBackground(View view, boolean hasFocus, Context context) {
        if (hasFocus) {
            view.setBackgroundDrawable(DrawableRes.DL_INPUT_SELECTED.getDrawable(context));
        } else {
            view.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        }
    }

    public void setLayoutFocusBackground(LinearLayout layout, Context context, boolean hasFocus) {
        if (hasFocus) {
            layout.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_PRESS.getDrawable(context));
        } else {
            layout.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_DEFAULT.getDrawable(context));
        }
    }

    /**
     * Adds the pair to the drop-down adapter so it is offered next time, then puts it in both
     * fields. Called from onLoginSucceeded with false, which skips the mode hook.
     */
    public void fillAccountAndPassword(String account2, String password2, boolean bindAccountWhenLogin) {
        accountAdapter.addAccount(account2, password2);
        if (bindAccountWhenLogin) {
            onModeChanged(getContext(), AccountRecords.isDouquAccount(account2) ? 0 : 1);
        }
        setAccount(account2, bindAccountWhenLogin);
        setPassWord(password2);
    }

    /**
     * Looks up an account-type RadioGroup by id. If none is found, only the text is set. An
     * account that isDouquAccount accepts is first converted by toDisplayAccount, and the radio
     * choice follows that same test.
     */
    public void setAccount(String account, boolean bindAccountWhenLogin) {
        View radioGroup = findViewById(ResourceIds.RG_ACCOUNT_TYPE.getId());
        RadioGroup typeGroup = radioGroup instanceof RadioGroup ? (RadioGroup) radioGroup : null;
        boolean isDouQuAccount = AccountRecords.isDouquAccount(account);
        if (isDouQuAccount) {
            account = AccountRecords.toDisplayAccount(account);
        }

        if (typeGroup != null) {
            typeGroup.setVisibility(bindAccountWhenLogin ? View.VISIBLE : View.GONE);
            typeGroup.check(isDouQuAccount ? ResourceIds.RB_ACCOUNT_TYPE_DOUQU.getId() : ResourceIds.RB_ACCOUNT_TYPE_NORMAL.getId());
        }

        accountField.setText(account);
    }

    /**
     * Wraps this view in a LoginCallback and registers the started task as current, which cancels
     * any earlier login still running.
     */
    void startLogin(String account2, String pwd2) {
        LoginCallback listenerHolder = new LoginCallback(this);
        setCurrentTask(LoginTask.start(this.accountStore, listenerHolder, this, account2, pwd2));
    }

    /**
     * Posting with zero delay runs the login on a later turn of the message loop, after show
     * returns. If the dialog is closed before then, AutoLoginRunnable skips the login.
     */
    final void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this, host.getActivity());
        loadingDialog.show();
        handler.postDelayed(autoLoginCheck, 0);
    }

    /**
     * On failure, the loading dialog is closed; any exception from cancel is only logged by class
     * name. The toast shows the server's message if there is one, otherwise a generic
     * connection-failure text.
     */
    void handleLoginResult(LoginResult result) {
        if (result.isSuccess()) {
            // loginType is re-read only for accounts that isDouquAccount accepts; other accounts
            // reuse the previous value.
            if (AccountRecords.isDouquAccount(account)) {
                loginType = accountStore.getLoginType();
            }
            finishLogin();
        } else {
            try {
                loadingDialog.cancel();
            } catch (Exception e) {
                Logger.log(e.getClass().getName());
            }
            if (result.hasMessage()) {
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "连接服务器失败，请稍候重试", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Steps run in this order: close the dialog, mark the host logged in, report success to
     * AccountManager, save and redisplay the account, record it on SdkClient, then choose the next
     * screen. The saved account is AccountManager's login name, or the typed account when that
     * name is null.
     */
    private void onLoginSucceeded(boolean isAccountLogin, String loginData) {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
            Logger.log(e.getClass().getName());
        }
        host.loginStatus = 0;
        Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();

        // Sends the SDKManager parent of the host's env chain together with the credentials and
        // loginType used for this login.
        this.accountStore.onLoginSuccess(this.host.getEnv().getParent(SDKManager.class.getName()), true,
                account, this.password, this.loginType);

        String indexAccount = this.accountStore.getLoginName();
        indexAccount = indexAccount == null ? account : indexAccount;
        this.accountStore.saveAccount(indexAccount, password);
        fillAccountAndPassword(indexAccount, password, false);
        // For accounts that isDouquAccount accepts, the account and password are read back from
        // AccountManager after saving, replacing the typed ones.
        if (AccountRecords.isDouquAccount(this.account)) {
            account = this.accountStore.getAccount();
            password = accountStore.getPassword();
        }
        SdkClient.getInstance(this.context).loginAccount = indexAccount;

        // A non-empty game account ends the flow here: the shared dialog closes without any
        // binding prompt.
        String gameAccount = this.accountStore.getGameAccount();
        if (gameAccount != null && gameAccount.length() > 0) {
            SdkClient.getInstance(this.context).getDialog().dismiss();
            return;
        }
        // The bind prompt is due if AccountManager asks for it; only when it does not is BindHint
        // consulted for this login name.
        boolean showBindHint = this.accountStore.needsBindHint();
        if (!showBindHint) {
            showBindHint = BindHint.shouldShow(this.context, indexAccount);
        }
        if (showBindHint) {
            // Offer account binding only when a login name is known
            ParamChain paramChain = this.host.getEnvForChild();
            String accountName = paramChain.get("global.user.login_name", String.class);
            // If the chain has no login name, the typed account is used and stored in the chain,
            // unless isDouquAccount accepts it. A name that isBlank accepts counts as unknown.
            if (accountName == null) {
                if (!AccountRecords.isDouquAccount(account)) {
                    accountName = account;
                    paramChain.add("global.user.login_name", accountName);
                }
            } else if (AccountRecords.isBlank(accountName)) {
                accountName = null;
            }

            // With no usable name the dialog closes. Otherwise its content becomes
            // BindAccountView, non-cancelable and with keyboard input enabled.
            if (accountName == null) {
                SdkClient.getInstance(context).getDialog().dismiss();
            } else {
                BindAccountView bindView = new BindAccountView(this.context);
                SdkDialog dialog = SdkClient.getInstance(this.context).getDialog();
                dialog.show();
                dialog.setContentView(bindView);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.setCancelable(false);
            }
        } else {
            SdkClient.getInstance(this.context).getDialog().dismiss();
        }
    }

    /**
     * Success path taken by handleLoginResult; it delegates to onLoginSucceeded with fixed
     * arguments.
     */
    private void finishLogin() {
        onLoginSucceeded(true, null);
    }

    /**
     * Requests cancellation with interruption unless the task is already cancelled, then drops the
     * reference so no later callback is matched to it.
     */
    protected void cancelCurrentTask() {
        if (currentTask != null) {
            if (!currentTask.isCancelled()) {
                currentTask.cancel(true);
            }
            currentTask = null;
        }
    }

}
