/*
 * Checks AccountManager's saved-account list, register and login results, and the helpers for
 * Chinese text, the one-time bind hint and douqu account names. Tests share the application
 * context, and each is followed by AccountManager.recycle, so every test starts with a fresh
 * instance.
 */
package com.zz.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zz.common.util.AccountRecords;
import com.zz.sdk.model.AccountHistory;
import com.zz.sdk.model.AccountInfo;
import com.zz.sdk.protocol.result.LoginResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void release() {
        AccountManager.recycle();
    }

    /**
     * Saving an existing name again moves it to the front with its new password instead of adding
     * a duplicate, so three saves leave two entries. After recycle, a new instance still reports
     * first_1 as current, so the current account is read back from storage.
     */
    @Test
    public void savingPutsTheAccountFirstAndMakesItCurrent() {
        AccountManager store = AccountManager.getInstance(context);
        assertEquals("", store.getAccount());
        store.saveAccount("first_1", "p1");
        store.saveAccount("second_1", "p2");
        store.saveAccount("first_1", "p3");

        AccountInfo[] saved = AccountHistory.getInstance(context).getAccounts();
        assertEquals(2, saved.length);
        assertEquals("first_1", saved[0].loginName);
        assertEquals("p3", saved[0].password);
        assertEquals("second_1", saved[1].loginName);
        assertEquals("p3", store.getPassword());
        AccountManager.recycle();
        assertEquals("first_1", AccountManager.getInstance(context).getAccount());
    }

    /**
     * A second register of the same name fails. An unknown name and a wrong password both fail
     * login, but only the wrong password sets isPasswordError, and the two messages differ.
     */
    @Test
    public void loginTellsAnUnknownAccountFromAWrongPassword() {
        AccountManager store = AccountManager.getInstance(context);
        assertTrue(store.register("known_1", "secret1").isSuccess());
        assertFalse(store.register("known_1", "secret2").isSuccess());
        LoginResult unknown = store.login("unknown_1", "secret1");
        LoginResult wrong = store.login("known_1", "secret2");
        assertFalse(unknown.isSuccess());
        assertFalse(unknown.isPasswordError());
        assertFalse(wrong.isSuccess());
        assertTrue(wrong.isPasswordError());
        assertNotEquals(unknown.getMessage(), wrong.getMessage());
    }

    @Test
    public void containsChineseFindsIdeographs() {
        assertTrue(AccountManager.containsChinese("abc中def"));
        // The first character is a CJK ideograph outside the Basic Multilingual Plane, stored as a
        // surrogate pair, so the check must work on code points. The full-width comma in the next
        // case does not count as Chinese.
        assertTrue(AccountManager.containsChinese("𠀀abc"));
        assertFalse(AccountManager.containsChinese("abc_123，"));
    }

    /**
     * The first call per name returns true and later calls return false, each name being tracked
     * on its own.
     */
    @Test
    public void bindHintIsShownOncePerName() {
        assertTrue(BindHint.shouldShow(context, "hint_1"));
        assertFalse(BindHint.shouldShow(context, "hint_1"));
        assertTrue(BindHint.shouldShow(context, "hint_2"));
    }

    @Test
    public void douquAccountsCarryAMarkThatTheirDisplayFormDrops() {
        assertTrue(AccountRecords.isDouquAccount("player_1@douqu"));
        assertFalse(AccountRecords.isDouquAccount("player_1"));
        // A bare "@douqu" is not a douqu account, so a name must come before the suffix.
        // toDisplayAccount strips the suffix and leaves other names unchanged.
        assertFalse(AccountRecords.isDouquAccount("@douqu"));
        assertEquals("player_1", AccountRecords.toDisplayAccount("player_1@douqu"));
        assertEquals("player_1", AccountRecords.toDisplayAccount("player_1"));
        assertTrue(AccountRecords.isBlank(" \t"));
        assertFalse(AccountRecords.isBlank(" a "));
    }
}
