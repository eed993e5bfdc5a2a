/*
 * Builds a password-change form with account, old-password and new-password fields under a header,
 * and runs the change request for it. The confirm button's SubmitClickListener validates the input
 * and writes accountName, oldPassword and newPassword here. It then calls startChangeTask, which
 * starts a PasswordChangeTask and registers it as the single pending task. When the task finishes,
 * PasswordTaskCallback passes the result to handleResult only if releaseIfPending confirms it is
 * still that pending task, so a replaced or cancelled request is dropped. On success, handleResult
 * stores the new credentials and swaps the shared SDK dialog back to a LoginView; the header's
 * back controls do the same swap without saving anything.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zz.common.util.AccountRecords;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;

/**
 * accountName, oldPassword and newPassword are written by SubmitClickListener on each submit and
 * read back by handleResult when the request succeeds. The three EditText fields are read directly
 * by the focus listeners and the submit listener.
 */
public class ChangePasswordView extends LinearLayout
{
    /**
     * 账号
     */
    String accountName;

    /**
     * 旧密码
     */
    String oldPassword;

    /**
     * 新密码
     */
    String newPassword;

    /**
     * 回调
     */
    AgreementCallback listener;

    /**
     * context
     */
    private Context context;

    /**
     * 账号管理者
     */
    private AccountManager accountManager;

    /**
     * 当前任务
     */
    private AsyncTask pendingTask;

    /**
     * 账号文本框
     */
    EditText accountInput;

    /**
     * 旧密码文本框
     */
    EditText oldPasswordInput;

    /**
     * 新密码文本框
     */
    EditText newPasswordInput;

    /**
     * constructor
     *
     * @param context  Activity Context
     * @param callback 回调通知处理
     */
    public ChangePasswordView(Context context, AgreementCallback callback)
    {
        super(context);
        this.context = context;
        // The same AccountManager instance is used by the background task for changePassword and
        // by handleResult for saveAccount and currentAccount.
        this.accountManager = AccountManager.getInstance(context);
        this.listener = callback;

        SdkClient.getInstance(context).currentPage = 3;
        this.buildLayout(context);
    }

    /**
     * 构建布局
     *
     * @param context context
     */
    private void buildLayout(final Context context)
    {
        LinearLayout.LayoutParams params;
        LinearLayout.LayoutParams firstViewParams;

        // Every size goes through dip2px so the dialog keeps its proportions across screen
        // densities.
        int fieldPadding = DensityUtil.dip2px(context, 2.0f);
        int margin = DensityUtil.dip2px(context, 15.0f);
        // margin gives the content block 15dp on each side. dialogWidth fixes the header at 300dp,
        // and because the outer column wraps its content, that width sets the width of the whole
        // form.
        int dialogWidth = DensityUtil.dip2px(context, 300.0f);

        // Outer vertical column holding the header block and the content block; it carries the
        // dialog background.
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(VERTICAL);

        topLayout.setBackgroundDrawable(DrawableRes.DL_TC_BG.getDrawable(context));
        // Added with wrap-content size, so the form's width comes from the 300dp header rather
        // than from the parent.
        this.addView(topLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //头部栏
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        // The header block is 60dp tall and holds a 50dp bar and a 1dp divider, which leaves 9dp
        // of blank space below the line.
        topLayout.addView(layout, new LinearLayout.LayoutParams(dialogWidth, DensityUtil.dip2px(context, 60.0f)));

        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The 50dp bar lays out the back area, the title and the placeholder side by side, centred
        // vertically.
        layout.addView(headLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50.0f)));

        //头部左侧
        LinearLayout backLayout = new LinearLayout(context);
        backLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The 40dp back area and the icon inside it have separate listeners. A tap on the
        // clickable icon goes to ReturnIconClickListener, a tap elsewhere in the area goes to
        // ChangePasswordBackAreaClickListener, and they build LoginView with false and true
        // respectively.
        backLayout.setOnClickListener(new ChangePasswordBackAreaClickListener(this, context));
        headLayout.addView(backLayout, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 40.0f), LayoutParams.MATCH_PARENT));

        //头部返回
        ImageView backImage = new ImageView(context);
        backImage.setClickable(true);
        backImage.setBackgroundDrawable(DrawableRes.DL_BTN_RETURN.getDrawable(context));
        backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backImage.setOnClickListener(new ReturnIconClickListener(this, context));
        LinearLayout.LayoutParams bkParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 14.0f), DensityUtil.dip2px(context, 18.0f));
        bkParams.setMargins(DensityUtil.dip2px(context, 15.0f), 0, 0, 0);
        backLayout.addView(backImage, bkParams);

        //头部标题
        TextView headLabel = new TextView(context);
        headLabel.setText("修改密码");
        headLabel.setGravity(Gravity.CENTER);
        headLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        headLabel.setTextColor(Color.rgb(151, 154, 154));
        // Weight 1 lets the title fill the width left between the 40dp back area and the 40dp
        // placeholder, so the centred text sits in the middle of the 300dp bar.
        LinearLayout.LayoutParams headLabelParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        headLabelParams.gravity = Gravity.CENTER;
        headLayout.addView(headLabel, headLabelParams);

        //头部占位
        ImageView headPlaceHolder = new ImageView(context);
        headPlaceHolder.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // This empty view matches the back area's 40dp width on the right, which keeps the title
        // centred.
        headLayout.addView(headPlaceHolder, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 40.0f), DensityUtil.dip2px(context, 18.0f)));

        //头部分割线
        ImageView headDiv = new ImageView(context);
        headDiv.setBackgroundDrawable(DrawableRes.DL_DIALOG_LINE_BG.getDrawable(context));
        layout.addView(headDiv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1.0f)));

        //内容布局
        LinearLayout myLayout = new LinearLayout(context);
        myLayout.setOrientation(VERTICAL);

        firstViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Content block with 15dp side margins, 5dp above and 18dp below; the same params object
        // is passed to addView below.
        firstViewParams.setMargins(margin, DensityUtil.dip2px(context, 5.0F), margin, DensityUtil.dip2px(context, 18.0f));
        myLayout.setLayoutParams(firstViewParams);

        topLayout.addView(myLayout, firstViewParams);

        // One variable is reused for the three input rows. Each focus listener captures the row
        // that is current when the listener is built, so later reassignments do not change which
        // row a listener restyles.
        LinearLayout loginTitleInputLayout;

        //用户名布局
        loginTitleInputLayout = new LinearLayout(context);
        loginTitleInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        loginTitleInputLayout.setClickable(true);
        loginTitleInputLayout.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        // Each input row is 47dp tall; this first row has no top margin, and the next two get 5dp.
        myLayout.addView(loginTitleInputLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 47.0f)));

        //用户名图标
        ImageView loginTitleImage = new ImageView(context);
        int loginTitleIconRightPadding = DensityUtil.dip2px(context, 10.0F);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(loginTitleIconRightPadding, 0, loginTitleIconRightPadding, 0);
        loginTitleImage.setBackgroundDrawable(DrawableRes.DL_USER_ICON.getDrawable(context));
        loginTitleInputLayout.addView(loginTitleImage, params);

        //用户名输入
        this.accountInput = new EditText(context);
        this.accountInput.setHint("请输入帐号");
        // The field and its row share DL_INPUT_DEFAULT as their resting background, and the focus
        // listener swaps both to DL_INPUT_SELECTED together.
        this.accountInput.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));

        SdkClient sdkClient = SdkClient.getInstance(context);
        // pendingAccount and pendingPassword are read from the shared SdkClient once, while the
        // layout is built; later changes there do not refresh the fields.
        String username = sdkClient.pendingAccount;
        // Prefill only with the login form's name of at least 6 characters. A null or shorter name leaves
        // the field empty and shows the hint.
        if (username != null)
        {
            if (username.length() >= 6)
            {
                // Example: a six-character name "abcdef" is filled in, while "abc" leaves the
                // field empty with its hint.
                this.accountInput.setText(username);
            }
        }

        // Typing stops at 20 characters, the same upper bound that SubmitClickListener checks
        // after trimming.
        this.accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        this.accountInput.setHintTextColor(Color.rgb(171, 171, 171));
        // Padding is 2dp on the left and bottom only; the icon's 10dp margins separate it from the
        // text.
        this.accountInput.setPadding(fieldPadding, 0, 0,fieldPadding);
        // The listener receives this row so that focus restyles both the field and the row around
        // it.
        this.accountInput.setOnFocusChangeListener(new ChangePasswordAccountFocusListener(this, context, loginTitleInputLayout));
        InputFieldHelper.setup(accountInput);

        // Width 0 with weight 1 makes the field take all the row width left after the icon.
        LinearLayout.LayoutParams accountInputParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        loginTitleInputLayout.addView(accountInput, accountInputParams);


        //旧密码布局
        loginTitleInputLayout = new LinearLayout(context);
        loginTitleInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams loginTitleInputLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 47));

        loginTitleInputLayout.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));

        // The 5dp top margin separates this row from the account row above.
        loginTitleInputLayoutParams.topMargin = DensityUtil.dip2px(context, 5.0F);
        myLayout.addView(loginTitleInputLayout, loginTitleInputLayoutParams);


        //旧密码图标
        ImageView oldPasswordLabelImage = new ImageView(context);

        int oldPasswordLabelImageRightPadding = DensityUtil.dip2px(context, 10.0F);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(oldPasswordLabelImageRightPadding, 0, oldPasswordLabelImageRightPadding, 0);
        oldPasswordLabelImage.setBackgroundDrawable(DrawableRes.DL_LOCK_ICON.getDrawable(context));
        loginTitleInputLayout.addView(oldPasswordLabelImage, params);


        //旧密码输入
        this.oldPasswordInput = new EditText(context);
        this.oldPasswordInput.setHint("请输入旧密码");
        // The password variation masks the typed characters.
        this.oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 15 is the same maximum length that SubmitClickListener enforces for both passwords.
        this.oldPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        String password = sdkClient.pendingPassword;
        // Same 6-character rule as the account. A shorter or null password is not prefilled.
        if (password != null)
        {
            if (password.length() >= 6)
            {
                this.oldPasswordInput.setText(password);
            }
        }

        this.oldPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        this.oldPasswordInput.setHintTextColor(Color.rgb(177, 177, 177));
        this.oldPasswordInput.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        this.oldPasswordInput.setPadding(fieldPadding, 0, 0, fieldPadding);
        this.oldPasswordInput.setOnFocusChangeListener(new OldPasswordFocusListener(this, context, loginTitleInputLayout));
        InputFieldHelper.setup(this.oldPasswordInput);

        LinearLayout.LayoutParams oldPasswordInputParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        loginTitleInputLayout.addView(this.oldPasswordInput, oldPasswordInputParams);


        //新密码布局
        loginTitleInputLayout = new LinearLayout(context);
        loginTitleInputLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams newLayoutInputLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 47));

        loginTitleInputLayout.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));

        newLayoutInputLayoutParams.topMargin = DensityUtil.dip2px(context, 5.0F);
        myLayout.addView(loginTitleInputLayout, newLayoutInputLayoutParams);


        //新密码图标
        ImageView newPasswordLabelImage = new ImageView(context);

        int newPasswordLabelImageRightPadding = DensityUtil.dip2px(context, 10.0F);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(newPasswordLabelImageRightPadding, 0, newPasswordLabelImageRightPadding, 0);
        newPasswordLabelImage.setBackgroundDrawable(DrawableRes.DL_LOCK_ICON.getDrawable(context));
        loginTitleInputLayout.addView(newPasswordLabelImage, params);


        //新密码输入
        this.newPasswordInput = new EditText(context);
        this.newPasswordInput.setHint("请输入新密码");
        this.newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.newPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        this.newPasswordInput.setHintTextColor(Color.rgb(172, 172, 172));
        this.newPasswordInput.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        this.newPasswordInput.setPadding(fieldPadding, 0, 0, fieldPadding);
        this.newPasswordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        // This listener binds newPasswordInput to the third row, the same pairing the other two
        // rows use.
        this.newPasswordInput.setOnFocusChangeListener(new NewPasswordFocusListener(this, context, loginTitleInputLayout));
        InputFieldHelper.setup(newPasswordInput);

        LinearLayout.LayoutParams newPasswordInputParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        loginTitleInputLayout.addView(this.newPasswordInput, newPasswordInputParams);


        //确认按钮
        Button confirmButton = new Button(context);

        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setText("确认");

        confirmButton.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
        confirmButton.setOnTouchListener(new ChangePasswordButtonTouchListener(this, confirmButton, context));
        // Clicks run SubmitClickListener, which validates the three fields and then calls
        // startChangeTask.
        confirmButton.setOnClickListener(new SubmitClickListener(this, context));

        // The button is 45dp tall, with an 8dp gap above it.
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45.0F));
        confirmParams.topMargin = DensityUtil.dip2px(context, 8.0F);
        myLayout.addView(confirmButton, confirmParams);
    }

    /**
     * 状态变更回调
     *
     * @param what 回调内容
     */
    public void onStatusChanged(Context context, int what)
    {
        // Stub method
    }

    /**
     * 设置输入框焦点样式
     *
     * @param v
     * @param hasFocus
     */
    public void setInputFocusStyle(View v, boolean hasFocus, Context context)
    {
        // Works on any View. The focus listeners call it once for the EditText and once for its
        // row, so both switch between DL_INPUT_SELECTED and DL_INPUT_DEFAULT together.
        if (hasFocus)
        {
            v.setBackgroundDrawable(DrawableRes.DL_INPUT_SELECTED.getDrawable(context));
        }
        else
        {
            v.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
        }
    }

    /**
     * 设置整行的焦点样式
     *
     * @param v
     * @param hasFocus
     */
    public void setRowFocusStyle(LinearLayout v, Context context, boolean hasFocus)
    {
        // Uses the LOGIN_TEXT_BACK press and default drawables, not the input drawables that
        // setInputFocusStyle chooses.
        if (hasFocus)
        {
            v.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_PRESS.getDrawable(context));
        }
        else
        {
            v.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_DEFAULT.getDrawable(context));
        }
    }

    /**
     * 处理修改密码结果
     *
     * @param result 修改密码结果
     */
    protected void handleResult(LoginResult result)
    {
        // Reached through PasswordTaskCallback on the main thread. Success is checked first, then
        // a password error; every other outcome gets the network message.
        if (result.isSuccess())
        {
            Toast.makeText(context, "修改密码成功", Toast.LENGTH_LONG).show();
            // Saves accountName and newPassword as last written by SubmitClickListener, not
            // whatever the fields hold now, and then mirrors the same pair into currentAccount in
            // memory.
            this.accountManager.saveAccount(accountName, newPassword);

            this.accountManager.currentAccount.loginName = accountName;
            this.accountManager.currentAccount.password = newPassword;

            // Returns to the login screen. LoginView is built with false, the same flag
            // ReturnIconClickListener uses, and it replaces this view in the shared dialog.
            LoginView loginView = new LoginView(context, false, listener);

            SdkDialog dialog = SdkClient.getInstance(context).getDialog();
            dialog.show();
            dialog.setContentView(loginView);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the login fields use the soft keyboard, and
            // setCancelable(false) stops back presses and outside taps from dismissing the dialog.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.setCancelable(false);
        }
        else if (result.isPasswordError())
        {
            Toast.makeText(context, "账号或旧密码输入有误，请重新输入", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(context, "请确认您的网络是否正常后再尝试，如需帮助请联系客服！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 凭证变更通知
     *
     * @param identity 用账号标识
     * @param password 用户密码
     * @param sync     是否需要同步
     */
    public void onCredentialsChanged(String identity, String password,
                              boolean sync)
    {
        // Stub method
    }

    /**
     * 切换账号类型
     *
     * @param username  用户名
     * @param bShowType 是否显示类型控件
     */
    public void updateAccountType(String username, boolean bShowType)
    {
        // The type group is looked up by id. If no view has that id, or the view is not a
        // RadioGroup, accountType stays null and only the type detection below runs.
        View accountTypeView = this.findViewById(ResourceIds.RG_ACCOUNT_TYPE.getId());
        RadioGroup accountType = null;
        if (accountTypeView instanceof RadioGroup)
        {
            accountType = (RadioGroup) accountTypeView;
        }

        int type = 0;
        // type becomes 1 only for names that isDouquAccount accepts. Such a name checks
        // RB_ACCOUNT_TYPE_DOUQU, and any other name checks RB_ACCOUNT_TYPE_NORMAL.
        if (AccountRecords.isDouquAccount(username))
        {
            type = 1;
            AccountRecords.toDisplayAccount(username);
        }

        if (accountType != null)
        {
            // GONE, not INVISIBLE, so hiding removes the group from the layout.
            accountType.setVisibility(bShowType ? View.VISIBLE : View.GONE);

            int checked = type != 0 ? ResourceIds.RB_ACCOUNT_TYPE_DOUQU.getId() : ResourceIds.RB_ACCOUNT_TYPE_NORMAL.getId();
            // RadioGroup.check selects the given button and unchecks the others in the group.
            accountType.check(checked);
        }
    }


    /**
     * 释放任务
     *
     * @param task 当前任务
     * @return 是否已释放
     */
    protected boolean releaseIfPending(AsyncTask task)
    {
        // Only the current, uncancelled task is released. After setCurrentTask(B) replaces A,
        // releaseIfPending(A) returns false and leaves B pending, while releaseIfPending(B) clears
        // it and returns true.
        boolean released = false;
        if (isPendingTask(task))
        {
            // Clears the reference without cancelling the task, because PasswordTaskCallback calls
            // this once the task has already delivered its result.
            pendingTask = null;
            released = true;
        }
        return released;
    }

    /**
     * 是否允许回退
     *
     * @return true 允许回退，反之不允许回退
     */
    public boolean isBackHandled()
    {
        return false;
    }

    /**
     * 判断是否挂起任务
     *
     * @param task 当前任务
     * @return 是否挂起
     */
    protected boolean isPendingTask(AsyncTask task)
    {
        // Compares by identity with getCurrentTask, which reports null for a cancelled task, so a
        // cancelled task never counts as pending. When nothing is pending, a null argument matches
        // and returns true.
        return task == this.getCurrentTask();
    }

    /**
     * 当前View重置时，进行回调
     */
    public void onReset()
    {
        // Stub method
    }

    /**
     * 获取账号信息
     *
     * @return 账号信息
     */
    public String getAccount()
    {
        return null;
    }

    /**
     * 获取当前任务
     *
     * @return 当前任务
     */
    protected AsyncTask getCurrentTask()
    {
        // A cancelled task is reported as absent even while pendingTask still references it.
        if (pendingTask != null && !pendingTask.isCancelled())
        {
            return pendingTask;
        }
        return null;
    }

    /**
     * 获取密码信息
     *
     * @return 密码信息
     */
    public String getPassWord()
    {
        // Reads the old-password field, not the new-password field, and trims it, so "  abc123 "
        // yields "abc123".
        String password = this.oldPasswordInput
                .getText().toString();

        if (password != null)
        {
            password = password.trim();

            if (password != null)
            {
                return password;
            }
        }

        return "";
    }

    /**
     * 设置当前任务
     *
     * @param pendingTask 任务或者null
     */
    protected void setCurrentTask(AsyncTask pendingTask)
    {
        // Cancelling first keeps at most one task pending; passing null only cancels the current
        // task.
        cancelPendingTask();
        this.pendingTask = pendingTask;
    }

    /**
     * 设置密码
     *
     * @param password 密码
     */
    public void setPassWord(String password)
    {
        this.oldPasswordInput.setText(password);
    }

    /**
     * 取消已经存在的任务
     */
    protected void cancelPendingTask()
    {
        // cancel(true) may interrupt the worker thread if the task is running. The field is
        // cleared whether or not the task had already been cancelled.
        if (pendingTask != null)
        {
            if (!pendingTask.isCancelled())
            {
                pendingTask.cancel(true);
            }

            pendingTask = null;
        }
    }

    /**
     * 开始修改密码
     *
     * @param identity  账号
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    void startChangeTask(final String identity, final String oldPassword, final String newPassword)
    {
        // Each request gets its own callback bound to this view.
        PasswordTaskCallback callback = new PasswordTaskCallback(this);
        AsyncTask task = PasswordChangeTask.start(this.accountManager, callback,
                this, identity, oldPassword, newPassword);
        // Registering after execute still happens before delivery. The result arrives through
        // onPostExecute on the main thread, which is busy running this click-driven call, so
        // setCurrentTask finishes first and releaseIfPending later finds the task.
        setCurrentTask(task);
    }
}
