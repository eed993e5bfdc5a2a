/*
 * Drives the SDK's login, register, change-password, agreement, forgot-password and bind-offer
 * forms under Robolectric. Each test opens a form from a freshly started game Activity, fills its
 * fields, clicks by visible text through DialogDriver, and reads the latest toast, the dialog
 * state and the game's login state. Accounts are set up through
 * AccountManager.getInstance(game).register, which reaches an account store that keeps them in a
 * static map, so each test uses its own account name and does not depend on another's
 * registrations.
 */
package com.zz.sdk.agreement;

import static com.zz.sdk.agreement.DialogDriver.click;
import static com.zz.sdk.agreement.DialogDriver.clickReturn;
import static com.zz.sdk.agreement.DialogDriver.find;
import static com.zz.sdk.agreement.DialogDriver.logIn;
import static com.zz.sdk.agreement.DialogDriver.shown;
import static com.zz.sdk.agreement.DialogDriver.startGame;
import static com.zz.sdk.agreement.DialogDriver.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.Quavivan.AUG.CmgeProxyActivity;
import com.zz.sdk.SDKManager;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.model.AccountHistory;
import com.zz.sdk.util.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The SDK's forms as its dialog shows them, opened from the game's Activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkFormsTest {

    /**
     * Started anew before every test. Tests call switchAccount on it to open the dialog and read
     * its login state.
     */
    private CmgeProxyActivity game;

    /**
     * startGame makes AsyncTask work run inline, so the idle() inside click and shown delivers
     * server replies before any assertion runs.
     */
    @Before
    public void start() {
        game = startGame();
    }

    /**
     * Releases the SDK's state, so the next test's Activity starts without a dialog or login left
     * over from this one.
     */
    @After
    public void release() {
        SDKManager.recycle();
    }

    /**
     * switchAccount opens the dialog. shown idles the main looper first, then returns the first
     * child of the dialog's content view, which is cast to the login form.
     */
    private LoginView openLogin() {
        game.switchAccount();
        return (LoginView) shown(game);
    }

    private boolean dialogShowing() {
        return SdkClient.getInstance(game).getDialog().isShowing();
    }

    /**
     * Only the most recent toast is read, so each check must come right after the click that
     * should raise it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The empty account is checked first, then the empty password. Only then does a wrong password
     * reach the account store, and its refusal message is shown as the toast while the dialog
     * stays open.
     */
    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() {
        AccountManager.getInstance(game).register("form_user1", "secret1");
        LoginView form = openLogin();
        click(form, "登录");
        assertEquals("用户名不能为空", toast());
        form.accountField.setText("form_user1");
        click(form, "登录");
        assertEquals("密码不能为空", toast());
        form.passwordField.setText("secret9");
        click(form, "登录");
        assertEquals("密码错误", toast());
        assertTrue(dialogShowing());
        assertFalse(game.isLogined());
    }

    /**
     * A successful login saves the account at the front of AccountHistory. On first login a bind
     * offer follows, and clicking 知道了 dismisses it.
     */
    @Test
    public void loginSavesTheAccountForTheDropDown() {
        AccountManager.getInstance(game).register("saved_user1", "secret1");
        openLogin();
        logIn(game, "saved_user1", "secret1");
        assertEquals("登录成功", toast());
        assertEquals("saved_user1", AccountHistory.getInstance(game).getAccounts()[0].loginName);
        click(shown(game), "知道了");

        LoginView form = openLogin();
        // On reopening, the form has the saved-accounts adapter attached and fills the saved
        // password for the first account.
        assertSame(form.accountAdapter, form.accountField.getAdapter());
        assertEquals("saved_user1", form.accountAdapter.getAccount(0));
        assertEquals("secret1", form.getPassWord());
        // A delete key on the account field clears the password, so an edited name does not keep
        // the saved account's password.
        form.accountField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", form.getPassWord());
        form.accountField.setText("");
        // Picking row 0 refills both the name and the password from the first saved account. The
        // parent and view passed are null, so only the position matters.
        form.accountField.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("saved_user1", form.getAccount());
        assertEquals("secret1", form.getPassWord());
    }

    /**
     * Each row sets all three inputs and expects the toast for the first rule the row breaks. For
     * example, "123456" fails the format rule, not the length rule, so digits alone are refused,
     * and "new user" fails on its space. A taken name is reported only after all local checks
     * pass.
     */
    @Test
    public void registerChecksItsRulesInOrder() {
        AccountManager.getInstance(game).register("taken_user", "secret1");
        click(openLogin(), "新用户注册");
        RegisterView form = (RegisterView) shown(game);
        String[][] cases = {
                {"", "", "", "账号不能为空"},
                {"abc", "", "", "帐号长度至少6位"},
                {"123456", "", "", "帐号6-20个字符，数字、字母、下划线组合"},
                {"new user", "", "", "帐号6-20个字符，数字、字母、下划线组合"},
                {"new_user", "", "", "密码不能为空"},
                {"new_user", "abc", "", "密码长度至少6位"},
                {"new_user", "密码密码密码", "", "密码不能包含中文"},
                {"new_user", "secret1", "", "重复密码格式不能为空"},
                {"new_user", "secret1", "secret2", "两次密码不匹配"},
                {"taken_user", "secret1", "secret1", "该账号已被注册"},
        };
        for (String[] c : cases) {
            form.accountInput.setText(c[0]);
            form.passwordInput.setText(c[1]);
            form.repeatPasswordInput.setText(c[2]);
            click(form, "确认");
            // The failure message shows the row's inputs, so a failing case can be found.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], toast());
        }
        assertTrue(dialogShowing());
        assertFalse(game.isLogined());
    }

    @Test
    public void registeringLogsTheUserInAndCloses() {
        click(openLogin(), "新用户注册");
        RegisterView form = (RegisterView) shown(game);
        form.accountInput.setText("fresh_user1");
        form.passwordInput.setText("secret1");
        form.repeatPasswordInput.setText("secret1");
        click(form, "确认");
        assertEquals("注册成功", toast());
        assertFalse(dialogShowing());
        assertTrue(game.isLogined());
        assertEquals("fresh_user1", game.getUserName());
        assertEquals("fresh_user1", AccountManager.getInstance(game).getAccount());
        // The last message unityMessages returns must be OnLoginSuccess, with JSON that names the
        // new user.
        String last = unityMessages().get(unityMessages().size() - 1);
        assertTrue(last, last.startsWith("OnLoginSuccess ") && last.contains("\"username\":\"fresh_user1\""));
    }

    /**
     * The change form opens with the login form's account and password filled in. A too-short
     * account is refused locally, while a wrong old password is refused by the store. After
     * success, the login form returns with the new password, and that password logs in.
     */
    @Test
    public void changePasswordTakesTheLoginFormsValuesAndChangesIt() {
        AccountManager.getInstance(game).register("changer_1", "secret1");
        LoginView login = openLogin();
        login.accountField.setText("changer_1");
        login.passwordField.setText("secret1");
        click(login, "修改密码");
        ChangePasswordView form = (ChangePasswordView) shown(game);
        assertEquals("changer_1", form.accountInput.getText().toString());
        assertEquals("secret1", form.oldPasswordInput.getText().toString());

        form.accountInput.setText("abc");
        click(form, "确认");
        assertEquals("帐号长度至少6位", toast());
        form.accountInput.setText("changer_1");
        form.oldPasswordInput.setText("secret9");
        form.newPasswordInput.setText("secret2");
        click(form, "确认");
        assertEquals("账号或旧密码输入有误，请重新输入", toast());

        form.oldPasswordInput.setText("secret1");
        click(form, "确认");
        assertEquals("修改密码成功", toast());
        LoginView back = (LoginView) shown(game);
        assertEquals("changer_1", back.getAccount());
        assertEquals("secret2", back.getPassWord());
        click(back, "登录");
        assertEquals("登录成功", toast());
    }

    /**
     * Going to the agreement and back keeps all three register inputs as typed, even mismatched
     * ones. The flavour text differs from the common text shown when SDKManager.setCommon(true) is
     * set.
     */
    @Test
    public void agreementShowsTheFlavoursTextAndReturnsToTheRegisterForm() {
        click(openLogin(), "新用户注册");
        RegisterView form = (RegisterView) shown(game);
        form.accountInput.setText("typed_user");
        form.passwordInput.setText("secret1");
        form.repeatPasswordInput.setText("secret9");
        click(form, "本游戏服务协议");
        AgreementView agreement = (AgreementView) shown(game);
        assertNotNull(find(agreement, "游戏协议"));
        assertNotNull(find(agreement, "欢迎您申请使用本游戏开发商"));

        clickReturn(agreement);
        RegisterView back = (RegisterView) shown(game);
        assertEquals("typed_user", back.accountInput.getText().toString());
        assertEquals("secret1", back.passwordInput.getText().toString());
        assertEquals("secret9", back.repeatPasswordInput.getText().toString());

        SDKManager.setCommon(true);
        try {
            AgreementView common = new AgreementView(game, null);
            assertNotNull(find(common, "服务协议"));
            assertNull(find(common, "欢迎您申请使用本游戏开发商"));
        } finally {
            SDKManager.setCommon(false);
        }
    }

    @Test
    public void forgotPasswordPointsToCustomerServiceAndGoesBack() {
        click(openLogin(), "忘记密码");
        View page = shown(game);
        assertTrue(page instanceof ForgotPasswordView);
        assertNotNull(find(page, "请联系客服"));
        clickReturn(page);
        assertTrue(shown(game) instanceof LoginView);
    }

    /**
     * With no saved account, returning from register shows FirstLoginView. After saveAccount, the
     * same return shows a plain LoginView.
     */
    @Test
    public void backFromRegisterShowsTheFormForTheSavedAccounts() {
        click(openLogin(), "新用户注册");
        clickReturn(shown(game));
        assertTrue(shown(game) instanceof FirstLoginView);

        AccountManager.getInstance(game).saveAccount("back_user1", "secret1");
        click(shown(game), "新用户注册");
        clickReturn(shown(game));
        View form = shown(game);
        assertTrue(form instanceof LoginView && !(form instanceof FirstLoginView));
    }

    /**
     * The first login of bind_user1 shows a BindAccountView naming the account, and dismissing it
     * closes the dialog. The second login closes the dialog at once, with no offer.
     */
    @Test
    public void bindOfferComesOnAnAccountsFirstLoginOnly() {
        AccountManager.getInstance(game).register("bind_user1", "secret1");
        openLogin();
        logIn(game, "bind_user1", "secret1");
        View offer = shown(game);
        assertTrue(offer instanceof BindAccountView);
        assertNotNull(find(offer, "账号：bind_user1"));
        click(offer, "知道了");
        assertFalse(dialogShowing());

        openLogin();
        logIn(game, "bind_user1", "secret1");
        assertFalse(dialogShowing());
    }
}
