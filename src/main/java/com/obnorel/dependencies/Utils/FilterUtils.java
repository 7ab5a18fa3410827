/*
 * Static checks on input strings: phone number format, verification-code length and password
 * rules. Each check compiles its pattern on every call. checkPassword grades strength from 0 to 2
 * by trying patterns from weakest to strongest and returning on the first match.
 */
package com.obnorel.dependencies.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterUtils {
    /**
     * 手机号
     */
    public static boolean phoneFilter(String phone) {
        // Eleven digits starting with 1, with a second digit from 3 to 9: 13812345678 passes and
        // 12812345678 fails.
        String pattern = "^1[3456789]\\d{9}$";
        return Pattern.compile(pattern).matcher(phone).matches();
    }

    /**
     * 验证码
     */
    public static boolean codeIsLegal(String code) {

        // Only length is checked, so any six characters pass.
        return code.length() == 6;
    }

    public static boolean pwdIsLegal(String pwd) {
        String regex = "^(?![A-Za-z0-9]+$)(?![a-z0-9\\\\W]+$)(?![A-Za-z\\\\W]+$)(?![A-Z0-9\\\\W]+$)[a-zA-Z0-9\\\\W]{8,}$";
        // Passes if the regex matches, or if the length is 8 to 20 and the string is neither all
        // digits nor all lowercase letters; "Password" has an uppercase letter and so passes the
        // second branch.
        return Pattern.compile(regex).matcher(pwd).matches() || ((pwd.length() >= 8 && pwd.length() <= 20) && !isNumOrLetter(pwd));
    }

    public static boolean isNumOrLetter(String s) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Pattern pattern1 = Pattern.compile("[a-z]*");
        Matcher isNum = pattern.matcher(s);
        Matcher isLetter = pattern1.matcher(s);
        // The empty string matches both patterns and counts as true.
        return isNum.matches() || isLetter.matches() ? true : false;
    }

    //正则验证：简单密码：0；中等密码：1；强壮密码 2
    public static int checkPassword(String passwordStr) {
        String regexZero = "\\d*";
        String regexOne = "[a-zA-Z]+";
        String regexTwo = "\\W+$";
        String regexThree = "\\D*";
        String regexFour = "[\\d\\W]*";
        String regexFive = "\\w*";
        String regexSix = "[\\w\\W]*";

        // Order matters. All digits, all letters or all non-word characters rate 0, and the empty
        // string also rates 0 here. Mixes still lacking a class rate 1: "abc123" matches \w* and
        // rates 1, while "abc123!" reaches the last pattern and rates 2.
        if (passwordStr.matches(regexZero)) return 0;
        if (passwordStr.matches(regexOne)) return 0;
        if (passwordStr.matches(regexTwo)) return 0;
        if (passwordStr.matches(regexThree)) return 1;
        if (passwordStr.matches(regexFour)) return 1;
        if (passwordStr.matches(regexFive)) return 1;
        if (passwordStr.matches(regexSix)) return 2;
        return 0;
    }

    public static boolean phoneIsLegal(String phone) {

        return true;
    }
}
