/*
 * Static helpers for screens: activity state checks, dp to pixel conversion, QR code bitmaps
 * through ZXing, and permission checks. Others map a uri to a file path, handle date text in the
 * backend's yyyy-MM-dd HH:mm:ss form, produce MD5 hex digests and read a whole file into bytes.
 * Each method stands alone; the date helpers build a new SimpleDateFormat on every call.
 */
package cn.pk.mylibrary.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Utils {
    /**
     * The form of the dates the backend sends and the one these helpers produce.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    public static boolean isDestroy(Activity activity) {
        // A null activity counts as destroyed, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not a context's; at density 2.75, 10dp gives
        // round(27.5) = 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A QR code of content, width x height pixels. errorCorrection is L, M, Q or H; margin is the
     * quiet zone in modules.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so with
                    // width 200 the cell (5, 2) fills index 405. Set cells get colorBlack and the
                    // rest get colorWhite.
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure returns null instead of throwing, so callers must check the
            // result.
            return null;
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; when no permissions are passed the result is
        // true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSystemAlertWindowPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * The file path behind a file:// or media content:// uri (null when the provider has none).
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not
                // return the DATA column.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    public static boolean isChatGroup(String type) {
        return "chatGroup".equals(type);
    }

    public static String getTime1(Date date) {
        // Formats the year, month and day with Chinese unit characters, always with a two-digit
        // month and day.
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd"; text in another form comes back unchanged.
     */
    public static String dateConversion1(String time) {
        try {
            Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Whether endTime (yyyy-MM-dd HH:mm:ss) is still after nowTime, i.e. not yet expired.
     */
    public static boolean expire(String endTime, String nowTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.CHINA);
        try {
            // after is strict, so equal times count as expired; either string failing to parse
            // also gives false.
            return format.parse(endTime).after(format.parse(nowTime));
        } catch (ParseException e) {
            return false;
        }
    }

    public static String currentTimeMillistoDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    public static String getMD5String(byte[] bytes) {
        try {
            // Formats the 16 digest bytes as 32 lowercase hex characters; %02x treats a byte as
            // unsigned, so -1 prints as ff.
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] getBytesByFile(String path) {
        try (FileInputStream in = new FileInputStream(path);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file; only the n bytes read are copied, since the
            // last chunk rarely fills the buffer.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // A missing or unreadable file returns null.
            return null;
        }
    }
}
