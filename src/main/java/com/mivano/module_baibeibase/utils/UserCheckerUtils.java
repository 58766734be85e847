/*
 * Validates phone, password and wallet-name input; each check shows a short toast on the
 * application instance when it fails and returns false. Checks in one method run in order and stop
 * at the first failure, so only one toast appears.
 */
package com.mivano.module_baibeibase.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.mivano.module_baibeibase.ui.BramerelBaseApplication;

public class UserCheckerUtils {
    public static String REG_PHONE = "^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$";
    public static String REG_PWD_ONE = "^(?=.*[a-zA-Z]+)(?=.*[0-9]+)[a-zA-Z0-9]+$";
    /**
     * Has no end anchor, so with String.matches it needs exactly six digits, as
     * checkPwdIsValidNumber asks.
     */
    public static String REG_PWD_TWO = "^\\d{6}";

    public static boolean checkMobileIsValid(String mobile) {
        boolean check = checkNotNull(mobile, "手机号不能为空！");
        // Only emptiness and an exact length of 11 are checked here.
        if (check && mobile.length() != 11) {
            Toast.makeText(BramerelBaseApplication.sInstance, "手机号长度为11位", Toast.LENGTH_SHORT).show();
            check = false;
        }
        return check;
    }

    public static boolean checkPwdIsValid(String pwd) {
        boolean check = checkNotNull(pwd, "密码不能为空！");
        // Both bounds are inclusive: 6 and 20 characters pass.
        if (check && (pwd.length() < 6 || pwd.length() > 20)) {
            Toast.makeText(BramerelBaseApplication.sInstance, "密码长度为(6-20字符)", Toast.LENGTH_SHORT).show();
            check = false;
        }
        // REG_PWD_ONE asks for at least one letter and one digit and nothing else: "abc123"
        // passes, while "abcdef" and "abc_12" fail.
        if (check && !pwd.matches(REG_PWD_ONE)) {
            Toast.makeText(BramerelBaseApplication.sInstance, "密码必须包含数字及字符", Toast.LENGTH_SHORT).show();
            check = false;
        }
        return check;
    }

    public static boolean checkPwdIsValidNumber(String pwd) {
        boolean check = checkNotNull(pwd, "密码不能为空！");
        if (check && !pwd.matches(REG_PWD_TWO)) {
            Toast.makeText(BramerelBaseApplication.sInstance, "密码长度为6位数字", Toast.LENGTH_SHORT).show();
            check = false;
        }
        return check;
    }

    public static boolean checkWalletName(String walletName) {
        return checkNotNull(walletName, "用户名不能为空！");
    }

    /**
     * Null and empty both fail, since TextUtils.isEmpty treats them the same.
     */
    public static boolean checkNotNull(String input, String hintMsg) {
        boolean check = true;
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(BramerelBaseApplication.sInstance, hintMsg, Toast.LENGTH_SHORT).show();
            check = false;
        }
        return check;
    }
}
