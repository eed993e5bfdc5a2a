/*
 * Builds the account registration screen and drives a registration request. The constructor lays
 * out a title bar with back controls, then three input rows prefilled from pending values held in
 * SdkClient. A confirm button and an agreement link follow, each wired to a helper listener that
 * calls back into this view. showProgress opens a loading dialog and posts
 * RegisterProgressRunnable, which reaches startRegister, and setCurrentTask cancels any earlier
 * task so only one is tracked. handleResponse then either saves the login and dismisses the
 * dialog, or hides the progress and shows a toast.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zz.common.util.AccountRecords;
import com.zz.sdk.SDKManager;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.util.AccountManager;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;
import com.zz.sdk.util.GameFlavor;
import com.zz.sdk.util.Logger;

public class RegisterView extends LinearLayout
{
  /**
   * Codes for createParams. Each one maps to a width/height pair made of MATCH_PARENT and
   * WRAP_CONTENT.
   */
  protected static final int WRAP_WIDTH_MATCH_HEIGHT = 0;
  protected static final int MATCH_BOTH = 1;
  protected static final int WRAP_BOTH = 2;
  protected static final int MATCH_WIDTH_WRAP_HEIGHT = 3;
  /**
   * The three input fields are package-visible so the focus listeners can repaint the one that
   * gained or lost focus.
   */
  EditText accountInput;
  EditText passwordInput;
  EditText repeatPasswordInput;
  /**
   * Created fresh by each showProgress call; RegisterProgressRunnable checks that it is showing
   * before registering, and the result handlers cancel it.
   */
  LoadingDialog progressDialog;
  private int accountType;
  /**
   * Holds the registration task in flight; getCurrentTask reports a cancelled task as absent.
   */
  private AsyncTask currentTask;
  /**
   * The account and password that RegisterProgressRunnable submits and that onRegisterResult saves
   * on success.
   */
  String account;
  String password;
  String repeatPassword;
  
  /**
   * Builds the views first, then captures the account store and host; the listeners created in
   * initViews read host only when clicked, so setting it after initViews is enough.
   */
  public RegisterView(Context context, AgreementCallback host)
  {
    super(context);
    this.context = context;
    initViews(context);

    SdkClient.getInstance(context).currentPage = 2;
    this.accountStore = AccountManager.getInstance(context);
    this.host = host;
  }
  
  /**
   * Unknown codes fall back to WRAP_BOTH. Example: MATCH_WIDTH_WRAP_HEIGHT gives (MATCH_PARENT,
   * WRAP_CONTENT).
   */
  protected static LinearLayout.LayoutParams createParams(int paramCode) {
    LinearLayout.LayoutParams params;
    switch (paramCode) {
    case RegisterView.MATCH_BOTH:
      params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      break;
    case RegisterView.MATCH_WIDTH_WRAP_HEIGHT:
      params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      break;
    case RegisterView.WRAP_BOTH:
    default:
      params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      break;
    // Case order does not matter here: default catches only codes with no matching case, even
    // though this case comes after it.
    case RegisterView.WRAP_WIDTH_MATCH_HEIGHT:
      params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      break;
    }
    return params;
  }
  
  /**
   * Builds the whole layout in one pass, top-down. rootLayout holds a fixed header, then a
   * margined column with the three input rows, the confirm button and the agreement line.
   */
  private void initViews(Context context) {
    LinearLayout rootLayout = new LinearLayout(context);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.setBackgroundDrawable(
      DrawableRes.DL_TC_BG.getDrawable(context));
    addView(rootLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    LinearLayout headLayout = new LinearLayout(context);
    headLayout.setOrientation(LinearLayout.VERTICAL);
    // The header is fixed at 300 by 60 dp, while its children take 50 dp of title bar plus a 1 dp
    // divider, which leaves 9 dp empty below.
    rootLayout.addView(headLayout, new LinearLayout.LayoutParams(
      DensityUtil.dip2px(context, 300), 
      DensityUtil.dip2px(context, 60)));
    LinearLayout titleBarLayout = new LinearLayout(context);
    titleBarLayout.setGravity(Gravity.CENTER_VERTICAL);
    headLayout.addView(titleBarLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
      DensityUtil.dip2px(context, 50)));
    LinearLayout backButtonContainer = new LinearLayout(context);
    backButtonContainer.setGravity(Gravity.CENTER_VERTICAL);
    // The 40 dp container and the back image inside it each have a click listener. A tap on the
    // image goes to BackIconClickListener and a tap on the rest of the area goes to
    // BackAreaClickListener; both open the same kind of login page.
    backButtonContainer.setOnClickListener(new BackAreaClickListener(this, context));
    
    titleBarLayout.addView(backButtonContainer, new LinearLayout.LayoutParams(
      DensityUtil.dip2px(context, 40), LayoutParams.MATCH_PARENT));
    
    ImageView backImage = new ImageView(context);
    // Making the image clickable lets it take its own taps rather than passing them to the
    // container.
    backImage.setClickable(true);
    backImage.setBackgroundDrawable(
      DrawableRes.DL_BTN_RETURN.getDrawable(context));
    backImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    backImage.setOnClickListener(new BackIconClickListener(this, context));
    LinearLayout.LayoutParams backImageParams = new LinearLayout.LayoutParams(
      DensityUtil.dip2px(context, 14), DensityUtil.dip2px(context, 18));
    
    backImageParams.setMargins(DensityUtil.dip2px(context, 15), 0, 0, 0);
    backButtonContainer.addView(backImage, backImageParams);
    TextView titleText = new TextView(context);
    titleText.setText("注册账号");
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
    titleText.setGravity(Gravity.CENTER);
    titleText.setTextColor(Color.rgb(151, 154, 154));
    // Weight 1 gives the title the width left between the 40 dp back area and the 40 dp
    // placeholder on the right, which keeps the text centred.
    titleBarLayout.addView(titleText, new LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0F));
    ImageView rightPlaceholderImage = new ImageView(context);
    rightPlaceholderImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    titleBarLayout.addView(rightPlaceholderImage, new LinearLayout.LayoutParams(
      DensityUtil.dip2px(context, 40), DensityUtil.dip2px(context, 18)));
    
    ImageView divider = new ImageView(context);
    divider.setBackgroundDrawable(
      DrawableRes.DL_DIALOG_LINE_BG.getDrawable(context));
    headLayout.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
      DensityUtil.dip2px(context, 1)));
    
    LinearLayout releationLayout = new LinearLayout(context);
    releationLayout.setOrientation(LinearLayout.VERTICAL);
    
    LinearLayout.LayoutParams relationParams = new LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // Sets 15 dp side margins and an 8 dp bottom margin; the same params object is both set on the
    // layout and passed to addView.
    relationParams.setMargins(DensityUtil.dip2px(context, 15), 0, 
      DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 8));
    releationLayout.setLayoutParams(relationParams);
    rootLayout.addView(releationLayout, relationParams);
    
    //创建布局，里面放账号
    
    LinearLayout accountInputLayout = new LinearLayout(context);
    accountInputLayout.setGravity(Gravity.CENTER_VERTICAL);
    accountInputLayout.setClickable(true);
    
    LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
      DensityUtil.dip2px(context, 45));
    //加载默认图片
    accountInputLayout.setBackgroundDrawable(
      DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
   
    releationLayout.addView(accountInputLayout, accountParams);
    
    //里面放图片
    
    ImageView accountLableImage = new ImageView(context);
    int accountMargin = DensityUtil.dip2px(context, 10);
    LinearLayout.LayoutParams accountLableParams = new LinearLayout.LayoutParams(
      LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    accountLableParams.setMargins(accountMargin, 0, accountMargin, 0);
    accountLableImage.setBackgroundDrawable(DrawableRes.DL_USER_ICON.getDrawable(context));
    accountInputLayout.addView(accountLableImage, accountLableParams);
    
    //输入账号EditText
    
    String prevAccount = SdkClient.getInstance(context).pendingAccount;
    this.accountInput = new EditText(context);
    this.accountInput.setHint("请输入账号");
    
    if (prevAccount != null && !prevAccount.equals(""))
    {
      this.accountInput.setText(prevAccount);
      SdkClient.getInstance(context).pendingAccount = "";
    }
    // 20 matches the account maximum checked in RegisterSubmitClickListener.
    this.accountInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
    this.accountInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    this.accountInput.setHintTextColor(Color.rgb(171, 171, 171));
    // The field starts with the same default input drawable as its row. Its focus listener later
    // switches the field between DL_INPUT_SELECTED and DL_INPUT_DEFAULT, and the row between
    // LOGIN_TEXT_BACK_PRESS and LOGIN_TEXT_BACK_DEFAULT.
    this.accountInput
        .setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
    this.accountInput.setPadding(DensityUtil.dip2px(context, 2), 0, 0, 
      DensityUtil.dip2px(context, 2));
    this.accountInput
        .setOnFocusChangeListener(new AccountFocusListener(this, context, accountInputLayout));
    InputFieldHelper.setup(this.accountInput);
    // Width 0 with weight 1 makes the field fill whatever the row has left after the icon and its
    // 10 dp side margins.
    LinearLayout.LayoutParams accountPicParams = new LinearLayout.LayoutParams(0, 
      LayoutParams.MATCH_PARENT, 1.0F);
    
    accountInputLayout.addView(this.accountInput, accountPicParams);
    
    
    //添加密码框
    
    LinearLayout passwordInputLayout = new LinearLayout(context);
    passwordInputLayout.setGravity(Gravity.CENTER_VERTICAL);
    
    LinearLayout.LayoutParams passparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
      DensityUtil.dip2px(context, 45));
    passwordInputLayout.setBackgroundDrawable(
      DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
    passparams.topMargin = DensityUtil.dip2px(context, 4);
    releationLayout.addView(passwordInputLayout, passparams);
    ImageView passwordImage = new ImageView(context);
    int passwordMargin = DensityUtil.dip2px(context, 10);
    LinearLayout.LayoutParams passwordLableParams = new LinearLayout.LayoutParams(
      LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    passwordLableParams.setMargins(passwordMargin, 0, passwordMargin, 0);
    passwordImage
        .setBackgroundDrawable(DrawableRes.DL_LOCK_ICON.getDrawable(context));
    passwordInputLayout.addView(passwordImage, passwordLableParams);
    // Same use-once rule as the account: a non-empty pending password fills the field and is then
    // cleared in SdkClient.
    String savePass = SdkClient.getInstance(context).pendingPassword;
    this.passwordInput = new EditText(context);
    // The password variation masks the typed characters.
    this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    this.passwordInput.setHint("请输入密码");
    
    if (savePass != null && !savePass.equals(""))
    {
      this.passwordInput.setText(savePass);
      SdkClient.getInstance(context).pendingPassword = "";
    }
    
    // 15 matches the password maximum checked in RegisterSubmitClickListener.
    this.passwordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
    this.passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    this.passwordInput.setHintTextColor(Color.rgb(177, 177, 177));
    this.passwordInput
        .setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
    this.passwordInput.setPadding(DensityUtil.dip2px(context, 2), 0, 0, 
      DensityUtil.dip2px(context, 2));
    this.passwordInput
        .setOnFocusChangeListener(new PasswordFocusListener(this, context, passwordInputLayout));
    InputFieldHelper.setup(this.passwordInput);
    LinearLayout.LayoutParams passpicparams = new LinearLayout.LayoutParams(0, 
      LayoutParams.MATCH_PARENT, 1.0F);
    passwordInputLayout.addView(this.passwordInput, passpicparams);
    
    
    
    //添加确定密码
    
    LinearLayout repeatPasswordInputLayout = new LinearLayout(context);
    repeatPasswordInputLayout.setGravity(Gravity.CENTER_VERTICAL);
    
    LinearLayout.LayoutParams repeatParams = new LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45));
    repeatPasswordInputLayout
        .setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
    repeatParams.topMargin = DensityUtil.dip2px(context, 4);
    releationLayout.addView(repeatPasswordInputLayout, repeatParams);
    ImageView repeatPasswordImage = new ImageView(context);
    int repeatMargin = DensityUtil.dip2px(context, 10);
    LinearLayout.LayoutParams repeatPasswordLableParams = new LinearLayout.LayoutParams(
      LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    repeatPasswordLableParams.setMargins(repeatMargin, 0, repeatMargin, 0);
    repeatPasswordImage
        .setBackgroundDrawable(DrawableRes.DL_LOCK_ICON.getDrawable(context));
    repeatPasswordInputLayout.addView(repeatPasswordImage, repeatPasswordLableParams);
    // The pending repeat password follows the same rule: it is used once when non-empty, then
    // reset to an empty string.
    String savePassText = SdkClient.getInstance(context).pendingRepeatPassword;
    this.repeatPasswordInput = new EditText(context);
    this.repeatPasswordInput.setHint("请再次输入密码");
    this.repeatPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    
    if (savePassText != null && !savePassText.equals(""))
    {
      this.repeatPasswordInput.setText(savePassText);
      SdkClient.getInstance(context).pendingRepeatPassword = "";
    }
    
    this.repeatPasswordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    // Uses the same 15-character cap as the password field, so both can hold the same text.
    this.repeatPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
    this.repeatPasswordInput.setHintTextColor(Color.rgb(172, 172, 172));
    this.repeatPasswordInput
        .setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
    this.repeatPasswordInput.setPadding(DensityUtil.dip2px(context, 2), 0, 0, 
      DensityUtil.dip2px(context, 2));
    this.repeatPasswordInput
        .setOnFocusChangeListener(new RepeatPasswordFocusListener(this, context, repeatPasswordInputLayout));
    InputFieldHelper.setup(this.repeatPasswordInput);
    LinearLayout.LayoutParams repeatPasswordInputParams = new LinearLayout.LayoutParams(0, 
      LayoutParams.MATCH_PARENT, 1.0F);
    repeatPasswordInputLayout.addView(this.repeatPasswordInput, repeatPasswordInputParams);
    
    //确定按钮
    
    Button nextStepBtn = new Button(context);
    nextStepBtn.setTextColor(Color.WHITE);
    nextStepBtn.setText("确认");
    nextStepBtn.setBackgroundDrawable(
      DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
    nextStepBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
    // The touch listener only handles the pressed look; the submit itself goes through
    // RegisterSubmitClickListener.
    nextStepBtn.setOnTouchListener(new ButtonTouchListener(this, nextStepBtn, context));
    nextStepBtn.setOnClickListener(new RegisterSubmitClickListener(this, context));
    LinearLayout.LayoutParams nextStepParams = new LinearLayout.LayoutParams(
      LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45));
    nextStepParams.topMargin = DensityUtil.dip2px(context, 4);
    releationLayout.addView(nextStepBtn, nextStepParams);

    LinearLayout contractLayout = new LinearLayout(context);
    contractLayout.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams contractParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    contractParams.topMargin = DensityUtil.dip2px(context, 5);
    releationLayout.addView(contractLayout, contractParams);

    TextView agreeTips = new TextView(context);
    agreeTips.setText("注册即同意");
    agreeTips.setTextColor(Color.rgb(100, 99, 99));
    agreeTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);

    contractLayout.addView(agreeTips, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

    TextView contractTextView = new TextView(context);
    // Only the link text depends on GameFlavor.isGameEdition; both texts get the same
    // AgreementClickListener.
    if (GameFlavor.isGameEdition())
      contractTextView.setText("本游戏服务协议");
    else
      contractTextView.setText("中国手游服务协议");
    contractTextView.setTextColor(Color.rgb(0, 150, 255));
    contractTextView.setClickable(true);
    contractTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);

  contractTextView.setOnClickListener(new AgreementClickListener(this, context));

    contractLayout.addView(contractTextView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  // Lets RegisterProgressRunnable start the registration without widening startRegister's access
  static void requestRegister(RegisterView view, String account, String password) {
    view.startRegister(account, password);
  }

  /**
   * Clears currentTask and returns true only when task is the tracked task that has not been
   * cancelled; any other task gets false and leaves the field alone. Passing null returns true
   * whenever no live task is held.
   */
  protected boolean clearTaskIfCurrent(AsyncTask task) {
    boolean flag;
    if (isCurrentTask(task)) {
      this.currentTask = null;
      flag = true;
    } else {
      flag = false;
    }
    return flag;
  }
  
  /**
   * Each call builds a new RegisterListener for this view and passes RegisterTask.start's result
   * to setCurrentTask, which first cancels any earlier task.
   */
  private void startRegister(String account, String password)
  {
    //开始注册
    RegisterListener listener = new RegisterListener(this);
    setCurrentTask(RegisterTask.start(this.accountStore, listener, this, account, 
        password));
  }
  
  //处理注册结果
  private void onRegisterResult(boolean flag, String s)
  {
    try{//隐藏进度条
    // The cancel call sits in a try block, so a null dialog or a failing cancel only logs the
    // exception's class name and the rest of the success path still runs.
    this.progressDialog.cancel();
  }catch (Exception e){Logger.log(e.getClass().getName());}
    this.host.loginStatus = 0;
    // The login report gets the SDKManager parent context from the host environment, not this view's
    // context.
    Context pcontext = this.host.getEnv().getParent(SDKManager.class.getName());
    this.accountStore.onLoginSuccess(pcontext, true, this.account, this.password, this.accountType);
    Toast.makeText(this.context, "注册成功", Toast.LENGTH_SHORT).show();
    //登陆框消失
    SdkClient.getInstance(this.context).getDialog().dismiss();
  }
  
  private void onRegisterSuccess() {
    onRegisterResult(true, null);
  }
  //显示进度条
  final void showProgress() {
    this.progressDialog = new LoadingDialog(this, this.host.getActivity());
    this.progressDialog.show();
    this.handler.postDelayed(this.progressRunnable, 0L);
  }

  protected void cancelCurrentTask() {
    // cancel(true) allows the running background work to be interrupted; currentTask is cleared
    // either way, so a task cancelled earlier is dropped as well.
    if (this.currentTask != null) {
      if (!this.currentTask.isCancelled())
        this.currentTask.cancel(true);
      this.currentTask = null;
    }
  }
  
  public void onStep(Context context, int i)
  {
  }
  
  /**
   * Shared by the three focus listeners: it swaps the field between the selected and default input
   * drawables, looking each one up in DrawableRes on every call.
   */
  public void updateInputBackground(View view, boolean isSelected, Context context) {
    if (isSelected)
      view.setBackgroundDrawable(DrawableRes.DL_INPUT_SELECTED.getDrawable(context));
    else
      view.setBackgroundDrawable(DrawableRes.DL_INPUT_DEFAULT.getDrawable(context));
  }
  /**
   * Unlike updateInputBackground, this takes the flag last; it swaps the row between the pressed
   * and default text-back drawables.
   */
  public void updateLayoutBackground(LinearLayout layout, Context context, boolean isSelected)
  {
    if (isSelected)
      layout.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_PRESS.getDrawable(context));
    else
      layout.setBackgroundDrawable(DrawableRes.LOGIN_TEXT_BACK_DEFAULT.getDrawable(context));
  }
  
  //处理注册返回的结果
  protected void handleResponse(LoginResult r) {
    if (r.isSuccess()) {
      onRegisterSuccess();
    }
    else {
      try{
      //隐藏进度条
      this.progressDialog.cancel();}catch (Exception e){Logger.log(e.getClass().getName());}

      if (r.hasMessage())
        //弹出提示
        Toast.makeText(this.context, r.getMessage(), Toast.LENGTH_LONG).show();
      else
        //弹出提示：确认是否网络是否正常
        Toast.makeText(this.context, "请确认您的网络是否正常后再尝试，如需帮助请联系客服！", Toast.LENGTH_LONG).show();
    }
  }
  
  public void onCredentialsSet(String text, String password, boolean isAuto)
  {
  }

  /**
   * Looks up the RG_ACCOUNT_TYPE view by id, and nothing changes if it is missing or is not a
   * RadioGroup. Otherwise visible picks VISIBLE or GONE. The douqu button is checked when
   * AccountRecords.isDouquAccount accepts the account, and the normal button otherwise.
   */
  public void updateAccountType(String account, boolean visible)
  {
    View view = findViewById(ResourceIds.RG_ACCOUNT_TYPE.getId());
    RadioGroup group;
    if (view instanceof RadioGroup)
      group = (RadioGroup) view;
    else
      group = null;
    boolean isDouqu = true;
    if (AccountRecords.isDouquAccount(account))
      AccountRecords.toDisplayAccount(account);
    else
      isDouqu = false;
    if (group != null) {
      group.setVisibility(visible ? View.VISIBLE : View.GONE);
      group.check(isDouqu ? ResourceIds.RB_ACCOUNT_TYPE_DOUQU.getId() : ResourceIds.RB_ACCOUNT_TYPE_NORMAL.getId());
    }
  }
  
  /**
   * Always returns null; the typed account lives in accountInput.
   */
  public String getAccount() {
    return null;
  }
  
  public String getPassWord() {
    return null;
  }
  
  public boolean isBackEnabled() {
    return false;
  }
  
  /**
   * Compares by reference with getCurrentTask. A tracked task that has been cancelled therefore no
   * longer matches itself, and null matches when no live task is held.
   */
  protected boolean isCurrentTask(AsyncTask currentTask) {
    return currentTask == getCurrentTask();
  }
  
  public void onShow() {
  }
  
  protected AsyncTask getCurrentTask() {
    // A cancelled task is reported as null even though the field keeps holding it until
    // cancelCurrentTask, clearTaskIfCurrent or setCurrentTask runs.
    if ((this.currentTask == null) || (this.currentTask.isCancelled())) {
      return null;
    }
    return this.currentTask;
  }
  
  public void setPassWord(String text) {
  }
  
  protected void setCurrentTask(AsyncTask currentTask) {
    // Cancelling first means that starting a new registration drops any task that is still
    // running.
    cancelCurrentTask();
    this.currentTask = currentTask;
  }

  AccountManager accountStore;
  /**
   * Read by the back listeners to build the next page, by showProgress for the activity, and by
   * onRegisterResult for the parent context.
   */
  AgreementCallback host;
  /**
   * Created as the view is constructed, so it posts to the looper of the constructing thread.
   */
  private Handler handler = new Handler();
  private Context context;
  /**
   * One shared runnable instance, which each showProgress call posts again.
   */
  private Runnable progressRunnable = new RegisterProgressRunnable(this);
}
