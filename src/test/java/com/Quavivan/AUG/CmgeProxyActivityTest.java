/*
 * Robolectric tests drive the game Activity the way Unity would, using DialogDriver's helpers.
 * They check the messages Unity receives, the view the SDK dialog shows and the account state.
 * Each test starts the Activity, calls one entry point such as login, switchAccount or recharge,
 * and runs the main looper with idle so posted work finishes. Then it reads the newest Unity
 * message. SDKManager.recycle runs after every test.
 */
package com.Quavivan.AUG;

import static com.zz.sdk.agreement.DialogDriver.click;
import static com.zz.sdk.agreement.DialogDriver.idle;
import static com.zz.sdk.agreement.DialogDriver.logIn;
import static com.zz.sdk.agreement.DialogDriver.shown;
import static com.zz.sdk.agreement.DialogDriver.startGame;
import static com.zz.sdk.agreement.DialogDriver.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zz.sdk.SDKManager;
import com.zz.sdk.agreement.AgreementCallback;
import com.zz.sdk.agreement.FirstLoginView;
import com.zz.sdk.agreement.LoginView;
import com.zz.sdk.core.SdkClient;
import com.zz.sdk.protocol.result.LoginResult;
import com.zz.sdk.server.PaymentService;
import com.zz.sdk.util.AccountManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CmgeProxyActivityTest {

    @After
    public void release() {
        SDKManager.recycle();
    }

    /**
     * The last message Unity received: its method, and its JSON payload under "payload".
     */
    private static JSONObject lastMessage(String method) throws Exception {
        // Each message is the method name, a space, then the JSON payload. For "OnLoginError
        // {...}", the substring after "OnLoginError " is parsed.
        List<String> messages = unityMessages();
        String last = messages.get(messages.size() - 1);
        assertTrue(last, last.startsWith(method + " "));
        return new JSONObject(last.substring(method.length() + 1));
    }

    @Test
    public void startSendsOnInitSuccess() {
        startGame();
        // Starting sends exactly one message, whose payload is empty, hence the trailing space.
        assertEquals(Arrays.asList("OnInitSuccess "), unityMessages());
    }

    @Test
    public void loginShowsTheFormFirstThenLogsInWithTheSavedAccount() throws Exception {
        CmgeProxyActivity game = startGame();
        // Registering first means the account exists on the server before the form submits it.
        AccountManager.getInstance(game).register("hero_one", "secret1");

        game.login();
        assertTrue(shown(game) instanceof FirstLoginView);
        logIn(game, "hero_one", "secret1");
        // The first login goes through the form. The test submits the account and then presses the
        // page's "知道了" button before reading the success message.
        click(shown(game), "知道了");
        // The userId and token sent to Unity and exposed by the Activity must match the server's
        // last successful reply.
        LoginResult reply = AccountManager.getInstance(game).getLastReply();
        JSONObject first = lastMessage("OnLoginSuccess");
        assertEquals(reply.userId, first.getString("userId"));
        assertEquals(reply.token, first.getString("token"));
        assertEquals("hero_one", first.getString("username"));
        assertEquals("hero_one", first.getString("nickname"));
        assertTrue(game.isLogined());
        assertEquals(reply.userId, game.getUserId());
        assertEquals(reply.token, game.getToken());
        assertEquals("hero_one", game.getUserName());
        assertEquals("hero_one", game.getNickName());
        assertEquals("Cmge", game.getPlatformName());
        assertEquals("YOUR_APP_ID", game.getAppId());
        assertEquals("YOUR_WECHAT_ID", game.getWeChatId());

        // The second login shows no form and sends a new success message. It keeps the same userId
        // but a different token, and the dialog stays closed.
        game.login();
        idle();
        JSONObject second = lastMessage("OnLoginSuccess");
        assertEquals(reply.userId, second.getString("userId"));
        assertNotEquals(reply.token, second.getString("token"));
        assertEquals(second.getString("token"), game.getToken());
        assertFalse(SdkClient.getInstance(game).getDialog().isShowing());
    }

    @Test
    public void switchAccountShowsTheFormWithoutLoggingIn() {
        CmgeProxyActivity game = startGame();
        AccountManager store = AccountManager.getInstance(game);
        store.register("hero_two", "secret2");
        // Saving makes hero_two the current account, which is why the switched-to form is filled
        // with it.
        store.saveAccount("hero_two", "secret2");

        game.switchAccount();
        LoginView form = (LoginView) shown(game);
        assertFalse(form instanceof FirstLoginView);
        assertEquals("hero_two", form.getAccount());
        assertTrue(SdkClient.getInstance(game).getDialog().isShowing());
        // Switching only shows the plain LoginView; no login happens, and Unity still has only the
        // init message.
        assertFalse(game.isLogined());
        assertEquals(Arrays.asList("OnInitSuccess "), unityMessages());
    }

    @Test
    public void backOnTheFirstDialogSendsOnLoginError() throws Exception {
        CmgeProxyActivity game = startGame();
        game.login();
        SdkClient.getInstance(game).getDialog().onBackPressed();
        idle();
        // Back on the first dialog reports STATUS_NOT_LOGGED_IN through OnLoginError.
        assertEquals(AgreementCallback.STATUS_NOT_LOGGED_IN, lastMessage("OnLoginError").getInt("errorCode"));
        assertFalse(game.isLogined());
    }

    @Test
    public void rechargeReportsUnpaidPaidAndBadJson() throws Exception {
        CmgeProxyActivity game = startGame();
        String order = "{\"money\":6,\"productName\":\"60 gems\",\"extInfo\":\"e-1\"}";

        game.recharge(order);
        idle();
        assertEquals(PaymentService.UNPAID, lastMessage("OnRechargeError").getInt("errorCode"));

        // The paying flag is static, so finally resets it even if recharge throws, and later tests
        // still start unpaid.
        PaymentService.setPaying(true);
        try {
            game.recharge(order);
            idle();
        } finally {
            PaymentService.setPaying(false);
        }
        assertTrue(lastMessage("OnRechargeSuccess").getString("orderNo").startsWith("1001-600-"));

        // Leaving out productName makes recharge report OnError, and the message names that field.
        game.recharge("{\"money\":6,\"extInfo\":\"e-1\"}");
        idle();
        assertTrue(lastMessage("OnError").getString("errorMsg").contains("productName"));
    }

    @Test
    public void onDestroyReleasesTheSdk() {
        ActivityController<CmgeProxyActivity> controller =
                Robolectric.buildActivity(CmgeProxyActivity.class).setup();
        CmgeProxyActivity game = controller.get();
        game.login();
        Dialog dialog = SdkClient.getInstance(game).getDialog();
        SDKManager before = SDKManager.getInstance(game);

        // Destroying the Activity closes the shown dialog and releases the SDK, so a newly started
        // game gets a different SDKManager.
        controller.pause().stop().destroy();
        idle();
        assertFalse(dialog.isShowing());
        assertNotSame(before, SDKManager.getInstance(startGame()));
    }
}
