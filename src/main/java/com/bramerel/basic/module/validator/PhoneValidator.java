/*
 * Validates mobile numbers: empty input fails with a fixed prompt, and any other text must match
 * an 11-digit pattern or fails with a format message.
 */
package com.bramerel.basic.module.validator;

import android.text.TextUtils;

public class PhoneValidator extends TextValidatorDecorator {

    public PhoneValidator() {
        emptyMessage("请输入手机号码");
    }

    @Override
    protected boolean onValidate(String text) {
        if (isMobile(text)) {
            return true;
        }
        this.mMessage = "手机格式不正确";
        return  false;
    }

    // 验证手机号码
    public boolean isMobile(String mobiles){
       // Checks for empty text itself because the method is public and can be called outside
       // validate.
       if(TextUtils.isEmpty(mobiles)) return false;
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        return mobiles.matches(telRegex);
    }
}
