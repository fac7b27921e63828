/*
 * Static helpers for product screens that do not share any state. TextViews get strike-through or
 * underline either through their Paint flags or through spans. Glide loads a chosen video frame
 * into an ImageView, or MediaMetadataRetriever reads one frame directly. Several DecimalFormat
 * helpers turn doubles into strings with different rounding modes, and the price and money helpers
 * delegate to them. BigDecimal does the arithmetic on doubles, and a ViewPager transformer
 * supplies a depth effect.
 */
package com.rennofen.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.HashMap;

public class ViewUtils {

    public static DepthPageTransformer createDepthPageTransformer() {
        return new DepthPageTransformer();
    }

    public static void applyStrikeThrough(TextView tv) {
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the paint's whole flag set, so afterwards only anti-aliasing and
        // strike-through are set and any other flags are cleared.
        tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);//抗锯齿
    }

    public static void applyUnderline(TextView tv) {
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // As with strike-through, setFlags replaces all flags, so the paint ends with only
        // anti-aliasing and underline.
        tv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * @param context 上下文
     * @param url  网络图片URL
     * @param iv   展示图片的ImageView
     * @param time 需要截取的时间帧
     */
    public static void loadImage(final Context context, final String url, ImageView iv, long time) {
        // Glide reads this time as the video frame position in microseconds.
        RequestOptions options = RequestOptions.frameOf(time);
        options.transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The transformation returns the bitmap unchanged, so the only thing it adds
                    // is these bytes to the cache key; getBytes with a charset name can throw,
                    // which is why the call is wrapped.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }
        });
        Glide.with(context).load(url).apply(options).into(iv);
    }

    public static Bitmap getVideoFrame(String url) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // The call passes an empty header map and runs synchronously, so the download and decoding
        // happen on the calling thread.
        mmr.setDataSource(url, new HashMap<String, String>());
        // With no time argument the retriever picks the frame itself, and the result can be null
        // if no frame can be decoded.
        return mmr.getFrameAtTime();
    }

    /**
     * 保留两位小数 向下取
     */
    public static String formatTwoDecimalsDown(double number) {
        // DOWN truncates toward zero and the pattern always prints two decimals, so 3.999 gives
        // "3.99", -1.239 gives "-1.23" and 5 gives "5.00".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(number);
    }

    public static String formatPrice(double number) {
        return formatTwoDecimalsDown(number);
    }

    public static String formatMoney(double number) {
        return formatTwoDecimalsDown(number);
    }


    /**
     * The default HALF_EVEN rounding applies here: 123456 becomes 12.3456 and then "12.35万", while
     * exactly 10000 stays "10000".
     */
    public static String formatWanAmount(double amount) {
        //当金额大于1万元，需要换算成万。否则展示实际金额
        String amountStr;
        if (amount > 10000) {
            amount = amount / 10000;
            DecimalFormat format = new DecimalFormat("0.00");
            amountStr = format.format(amount) + "万";
        } else {
            // Whole amounts print without decimals, so 500 gives "500", and fractional ones keep
            // two, so 12.5 gives "12.50".
            if (amount % 1 == 0) {
                amountStr = new DecimalFormat("0").format(amount);
            } else {
                DecimalFormat format = new DecimalFormat("0.00");
                amountStr = format.format(amount);
            }
        }
        return amountStr;
    }

    public static String formatDistance(double distance) {
        //超过1000米时换算成公里
        String distanceStr = "";
        // 1500 gives "1.50km", but exactly 1000 is not above the limit and gives "1000.00m".
        if (distance > 1000) {
            double km = distance / 1000;
            distanceStr = formatTwoDecimalsDown(km) + "km";
        } else {
            distanceStr = formatTwoDecimalsDown(distance) + "m";
        }
        return distanceStr;
    }

    public static String formatIntegerFloor(double number) {
        // Floor moves toward negative infinity, so 2.7 gives "2" and -2.3 gives "-3".
        number = Math.floor(number);
        return new DecimalFormat("0").format(number);
    }

    public static String formatTrimmedNumber(double number) {
        String numStr = null;

        // The int cast truncates and saturates, so whole values beyond the int range, such as 3e9,
        // fail this test and print as "3000000000.00"; 7.0 gives "7" and 7.129 gives "7.12".
        if (number == (int) number) {
            numStr = formatIntegerFloor(number);
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            df.setRoundingMode(RoundingMode.DOWN);
            numStr = df.format(number);
        }

        return numStr;
    }

    public static String formatIntegerCeil(double number) {
        // Ceil moves toward positive infinity, so 2.1 gives "3" and -2.9 gives "-2".
        number = Math.ceil(number);
        return new DecimalFormat("0").format(number);
    }

    public static double addPrecise(double number1, double number2) {
        // Double.toString gives the shortest decimal form, so 0.1 plus 0.2 returns 0.3 rather than
        // 0.30000000000000004; NaN or infinite inputs make the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bd1 = new BigDecimal(Double.toString(number1));
        BigDecimal bd2 = new BigDecimal(Double.toString(number2));
        return bd1.add(bd2).doubleValue();
    }

    public static double subtractPrecise(double number1, double number2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(number1));
        BigDecimal bd2 = new BigDecimal(Double.toString(number2));
        return bd1.subtract(bd2).doubleValue();
    }

    public static double multiplyPrecise(double number1, double number2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(number1));
        BigDecimal bd2 = new BigDecimal(Double.toString(number2));
        return bd1.multiply(bd2).doubleValue();
    }

    public static double dividePrecise(double number1, double number2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(number1));
        BigDecimal bd2 = new BigDecimal(Double.toString(number2));
        // The quotient is rounded to 34 significant digits, so results such as 1/3 do not throw;
        // a zero divisor still throws ArithmeticException.
        return bd1.divide(bd2, MathContext.DECIMAL128).doubleValue();
    }


    public static String formatOneDecimalFloor(double number) {
        DecimalFormat df = new DecimalFormat("0.0");
        // FLOOR differs from DOWN only for negatives: -1.25 gives "-1.3" here, while 2.79 gives
        // "2.7".
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(number);
    }

    public static String formatTwoDecimalsFloor(double number) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Also floors toward negative infinity, so 12.349 gives "12.34" and -0.001 gives "-0.01".
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(number);
    }

    public static String formatIntegerHalfUp(double number) {
        DecimalFormat df = new DecimalFormat("0");
        // Halves round away from zero, so 2.5 gives "3" and -2.5 gives "-3".
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(number);
    }

    public static String formatYuanPrice(final double price) {
        return String.format("¥%s", ViewUtils.formatTwoDecimalsFloor(price));
    }

    public static SpannableString formatStrikePrice(final double price) {
        // The strike-through span covers the whole string, so 9.999 becomes a crossed-out "¥9.99".
        return ViewUtils.strikethroughSpan(String.format("¥%s", ViewUtils.formatTwoDecimalsFloor(price)));
    }

    public static SpannableString strikethroughSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The span runs from index 0 to the full length, covering every character of the text.
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString underlineSpan(String text) {
        SpannableString spannableString = new SpannableString(text);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * ViewPager calls transformPage for each attached page, with position 0 for the centered page,
     * -1 one page to the left and 1 one page to the right.
     */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when
                // moving to the left page
                view.setAlpha(1);
                // These resets are needed because a page that earlier sat in (0,1] may still be
                // shifted and shrunk when it returns to the current or left slot.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE
                        + (1 - MIN_SCALE) * (1 - Math.abs(position));
                // For position 0.5 on a page 1080 pixels wide, the page gets alpha 0.5,
                // translation -540, and scale 0.75 + 0.25 × 0.5 = 0.875.
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

}
