/*
 * Static Android helpers that share no state: dp-to-pixel conversion, platform version checks,
 * ending the app process, formatting the signing certificate's SHA-1 digest, a random integer, and
 * conversion of Chinese characters to toneless pinyin.
 */
package com.rennofen.mall.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.rennofen.mall.ui.main.service.KillSelfService;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class AppUtils2 {

    private AppUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5 and becomes 5.
        return Math.round(dp * density);
    }

    public static boolean isApiLevel16OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void killApp(Context context) {
        // The service start is requested before the process kills itself; in the other order the
        // request would never be sent.
        context.startService(new Intent(context, KillSelfService.class));
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed; any failure, such as a missing
            // package, is printed and yields null.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Each digest byte becomes two upper-case hex digits followed by a colon, e.g.
                // 0x0A and 0xFF give "0A:FF:"; the 0xFF mask stops negative bytes from
                // sign-extending, and a lone digit gets a leading zero.
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(
                        Locale.US);
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Cuts the trailing colon left by the loop.
            return result.substring(0, result.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //返回一个0-limit的随机数
    public static int randomInt(int limit) {
        // The bound is exclusive, so randomInt(3) gives 0, 1 or 2; a limit of zero or less makes
        // nextInt throw.
        return new Random().nextInt(limit);
    }

    //汉字转汉语拼音
    public static String toPinyin(String ori) {
        String pinyin = "";
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
        // Trimming first means a null argument throws here; characters from U+4E00 to U+9FA5 take
        // their first reading in lower case, without tones and with ü written as v, and all others
        // are copied, so " 中A " becomes "zhongA".
        char[] oriChars = ori.trim().toCharArray();
        //分别获取每个字的拼音，并拼接
        try {
            for (char oriChar : oriChars) {
                //匹配中文
                if (Character.toString(oriChar).matches("[\\u4E00-\\u9FA5]+")) {
                    //取第一个读音
                    pinyin += net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(oriChar, format)[0];
                } else {
                    pinyin += Character.toString(oriChar);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error returns whatever was built before it.
            e.printStackTrace();
        }
        return pinyin;
    }
}
