/*
 * Keeps the signed-in patient account as a lazily created singleton backed by the private
 * "account" preferences file: the constructor loads it once, saveUser rewrites it, logout wipes
 * it. The rest is static helpers that share no state with the session except two preference files.
 * deserialize only accepts strings produced by serializeToString, because decodeBytes reverses the
 * letter encoding of encodeBytes. Other helpers cover bit flags, MD5 hex, deflate compression,
 * reflection-based maps, validation, screen launchers, image and tag binding, and per-call traffic
 * deltas stored in "umeng_general_config".
 */
package cn.bratania.dentist.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bratania.dentist.patient.bean.Dentist;
import cn.bratania.dentist.patient.bean.thor.ThorBook;
import cn.bratania.dentist.patient.bean.thor.ThorUser;
import cn.bratania.dentist.patient.ui.DentistDetailActivity;
import cn.bratania.dentist.patient.ui.MainActivity;
import cn.bratania.dentist.patient.ui.WebViewActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrderDetailActivity;
import cn.bratania.dentist.patient.ui.myorder.MyOrdersActivity;
import cn.bratania.dentist.patient.ui.order.OrderDentistActivity;
import cn.bratania.dentist.patient.utils.Exclude;
import cn.bratania.dentist.patient.utils.PinyinCodes;

import com.google.gson.annotations.SerializedName;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import u.aly.ae;
import u.aly.cd;
import u.aly.ch;
import u.upd.c;

public class UserSession {

	/**
	 * The same file stores the "uptr"/"dntr" baselines that getTrafficStats compares against on
	 * each call.
	 */
	public static SharedPreferences getUmengConfigPrefs(Context context) {
		return context.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
	}

	/**
	 * Created on the first getInstance call and kept for the life of the process, so every caller
	 * shares one user object.
	 */
	private static UserSession instance;

	private SharedPreferences prefs;
	private ThorUser user;

	/**
	 * MainApplication.context must already be set before the first getInstance. The defaults,
	 * userid -1 and token "0", make a fresh install read as logged out, and "0" matches what
	 * getToken returns in that state.
	 */
	private UserSession() {
		this.prefs = MainApplication.context.getSharedPreferences("account", Context.MODE_PRIVATE);
		this.user = new ThorUser();
		this.user.userid = prefs.getLong("luid", -1);
		this.user.username = prefs.getString("username", "");
		this.user.gender = prefs.getInt("gender", -1);
		this.user.realname = prefs.getString("realname", "");
		this.user.nickname = prefs.getString("nickname", "");
		this.user.telephone = prefs.getString("telephone", "");
		this.user.photo = prefs.getString("photo", "");
		this.user.token = prefs.getString("token", "0");
	}

	public static UserSession getInstance() {
		if (instance == null) {
			instance = new UserSession();
		}
		return instance;
	}

	/**
	 * Swaps the in-memory user first and then writes every field with commit, which blocks until
	 * the write finishes, so a restart reloads exactly this user. Passing null fails at the first
	 * field read.
	 */
	public void saveUser(ThorUser newUser) {
		this.user = newUser;
		SharedPreferences.Editor editor = this.prefs.edit();
		editor.putLong("luid", this.user.userid);
		editor.putString("username", this.user.username);
		editor.putInt("gender", this.user.gender);
		editor.putString("realname", this.user.realname);
		editor.putString("nickname", this.user.nickname);
		editor.putString("telephone", this.user.telephone);
		editor.putString("photo", this.user.photo);
		editor.putString("token", this.user.token);
		editor.commit();
	}

	public ThorUser getUser() {
		return this.user;
	}

	/**
	 * Any user whose id is below 0, or a null user after logout, gets "0" rather than a stale
	 * token.
	 */
	public String getToken() {
		if (isLoggedIn()) {
			return this.user.token;
		} else {
			return "0";
		}
	}

	/**
	 * After logout the user is null, so this throws instead of returning -1; only a stored id that
	 * is itself null gives -1.
	 */
	public long getUserId() {
		if (this.user == null) {
			throw new RuntimeException("user is null");
		}
		Long id = this.user.userid;
		if (id != null) {
			return id.longValue();
		} else {
			return -1;
		}
	}

	public boolean isLoggedIn() {
		return this.user != null && this.user.userid >= 0;
	}

	/**
	 * Clears the whole "account" file, not just the token. Until saveUser is called again, getUser
	 * returns null and getUserId throws.
	 */
	public void logout() {
		user = null;
		prefs.edit().clear().commit();
	}

	/**
	 * Example: withBitCleared(0b0111, 0) gives 0b0110, and withBitValue(0b0101, 1, true) gives
	 * 0b0111.
	 */
	public static byte withBitCleared(byte bits, int pos) {
		return (byte) (bits & ~(1 << pos));
	}

	public static boolean isBitSet(byte bits, int pos) {
		return ((bits & (1 << pos)) != 0);
	}

	public static byte withBitValue(byte bits, int pos, boolean val) {
		return val ? (byte) (bits | (1 << pos)) : withBitCleared(bits, pos);
	}

	/**
	 * Each digest byte is masked to 0..255 and padded to two hex digits, so 0x0A becomes "0a" and
	 * the result is always 32 characters. The input is encoded with the platform default charset,
	 * and the fallback returns the decimal hashCode instead.
	 */
	public static String md5Hex(String str) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(str.getBytes());
			byte[] hash = digest.digest();
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				String hex = Integer.toHexString(b & 0xFF);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// fall back to the string's hash code when MD5 is unavailable
			return String.valueOf(str.hashCode());
		}
	}

	/**
	 * A null input gives "", while a write failure gives null, so callers can tell the two apart.
	 */
	public static String serializeToString(Serializable p) {
		if (p == null) {
			return "";
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(p);
			oos.close();
			return encodeBytes(baos.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Splits each byte into two nibbles and maps each nibble to a letter from 'a' to 'p'. Example:
	 * 0x3F gives "dp", and -1 (0xFF) gives "pp", because the mask drops the sign bits from the
	 * shift.
	 */
	public static String encodeBytes(byte[] bytes) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
			strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
		}
		return strBuf.toString();
	}

	/**
	 * When ch.c returns true for the input, this returns null without encoding anything. An
	 * unknown charset name surfaces as an IOException.
	 */
	public static byte[] compressString(String payString, String charset) throws IOException {
		if (ch.c(payString)){
			return null;
		}
		return deflate(payString.getBytes(charset));
	}

	/**
	 * Shared by all callers and reset at the start of each deflate. After a successful run it
	 * equals the returned array's length; null or empty input returns before the reset, leaving
	 * the previous value.
	 */
	public static int deflatedLength = 0;

	public static byte[] deflate(byte[] payBytes) throws IOException {
		if (null == payBytes || payBytes.length <= 0)
			return null;

		byte[] deflatedData = null;
		java.util.zip.Deflater compresser = new java.util.zip.Deflater();
		compresser.setInput(payBytes);
		// finish marks the input as complete, so the loop drains all compressed output through the
		// reused 8 KiB buffer until finished reports true.
		compresser.finish();
		ByteArrayOutputStream bos = null;
		byte[] buf = new byte[8 * 1024];
		deflatedLength = 0;
		try {
			bos = new ByteArrayOutputStream();
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				deflatedLength += i;
				bos.write(buf, 0, i);
			}
			// end releases the deflater's native memory once all output has been collected.
			compresser.end();
			deflatedData = bos.toByteArray();
		} finally {
			if (null != bos) {
				bos.close();
			}
		}
		return deflatedData;
	}

	/**
	 * Null or empty input returns null. Decoding or class-loading errors are swallowed and also
	 * return null, so a corrupt string is indistinguishable from no data.
	 */
	public static Object deserialize(String str) {
		if (str == null || str.length() == 0) {
			return null;
		}
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(decodeBytes(str));
			ObjectInputStream ois = new ObjectInputStream(bais);
			return ois.readObject();
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * The reverse of encodeBytes. For example, "dp" gives (3 << 4) + 15 = 63. High nibbles of 8 or
	 * more wrap to negative bytes, which restores the original sign. An odd-length string throws
	 * at the last charAt.
	 */
	public static byte[] decodeBytes(String str) {
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < str.length(); i += 2) {
			char c = str.charAt(i);
			bytes[i / 2] = (byte) ((c - 'a') << 4);
			c = str.charAt(i + 1);
			bytes[i / 2] += (c - 'a');
		}
		return bytes;
	}

	public static Map<String, Object> toMap(Object object) {
		Class<? extends Object> clazz = object.getClass();
		Field[] fields = clazz.getDeclaredFields();
		Map<String, Object> ret = new HashMap<String, Object>();
		Exclude exclude;
		SerializedName sAnno;
		String key;
		Object value;
		for (Field field : fields) {
			exclude = field.getAnnotation(Exclude.class);
			if (exclude != null) {
				continue;
			}
			sAnno = field.getAnnotation(SerializedName.class);
			if (sAnno != null) {
				key = sAnno.value();
			} else {
				key = field.getName();
			}
			value = null;
			try {
				value = field.get(object);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			if (value != null) {
				ret.put(key, value);
			}
		}
		return ret;
	}

	/**
	 * The literal text "null" counts as empty, as well as a null or zero-length string.
	 */
	public static boolean isNullOrEmpty(String str) {
		return str == null || "null".equals(str) || str.length() == 0;
	}

	public static void openMainActivity(Activity from) {
		Intent intent = new Intent(from, MainActivity.class);
		// CLEAR_TOP finishes any activities above an existing MainActivity in the task instead of
		// stacking a new copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		from.startActivity(intent);
	}

	/**
	 * The extra keys, spelled "denist", are what the order screen must read. Renaming one means
	 * changing both sides.
	 */
	public static void openOrderDentistActivity(Activity from, Dentist dentist, int denist_date_id, int denist_time_id) {
		Intent intent = new Intent(from, OrderDentistActivity.class);
		intent.putExtra("denist", dentist);
		intent.putExtra("denist_date_id", denist_date_id);
		intent.putExtra("denist_time_id", denist_time_id);
		from.startActivity(intent);
	}

	public static void openMyOrdersActivity(Context context) {
		Intent intent = new Intent(context, MyOrdersActivity.class);
		context.startActivity(intent);
	}

	public static void openDentistDetailActivity(Context context, Dentist dentist, String selectStartTime) {
		Intent intent = new Intent(context, DentistDetailActivity.class);
		intent.putExtra("denist", dentist);
		intent.putExtra("denist_select_date", selectStartTime);
		context.startActivity(intent);
	}

	public static void openMyOrderDetailActivity(Context context, ThorBook orderInfo) {
		Intent intent = new Intent(context, MyOrderDetailActivity.class);
		intent.putExtra("order_info", orderInfo);
		context.startActivity(intent);
	}

	public static void openWebView(Context context, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	public static void dialPhone(Context context, String number) {
		Intent intent = new Intent();
		// DIAL only opens the dialer with the number filled in; it does not place the call.
		intent.setAction("android.intent.action.DIAL");
		intent.setData(Uri.parse(String.format("tel:%s", number)));
		context.startActivity(intent);
	}

	public static void displayHeadImage(ImageView imageView, String url) {

		// One default head drawable covers loading, an empty URL and a failed load. ImageLoader
		// needs a global configuration before displayImage is called.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.img_default_head)
		.showImageForEmptyUri(R.drawable.img_default_head)
		.showImageOnFail(R.drawable.img_default_head)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}

	public static boolean isMobileNumber(String mobiles) {
		if ( isNullOrEmpty(mobiles) ){
			return false;
		}
		// Anchored to exactly 11 digits. The class [^4,\D] allows any digit except 4 after "15",
		// so "13812345678" matches and "15412345678" does not.
		Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(17[0-9]))\\d{8}$");
		Matcher m = p.matcher(mobiles);
		return m.find();
	}

	/**
	 * The keywords are checked in order and the first match wins, so a tag containing both "专家"
	 * and "认证" gets the first style.
	 */
	public static void bindDentistTag(String tag, TextView txtTag) {
		if (TextUtils.isEmpty(tag)) {
			txtTag.setVisibility(View.GONE);
		} else {
			txtTag.setText(tag);
			txtTag.setVisibility(View.VISIBLE);
			if (tag.contains("专家")) {
				txtTag.setTextColor(0xFF7AD4DA);
				txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_blue_light);
			} else if (tag.contains("从业")) {
				txtTag.setTextColor(0xFFFC9191);
				txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_red_light);
			} else if (tag.contains("口腔")) {
				txtTag.setTextColor(0xFFDDC270);
				txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_green_light);
			} else if (tag.contains("认证")) {
				txtTag.setTextColor(0xFF5CCC8E);
				txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_yellow_light);
			} else {
				char chr = tag.charAt(0);
				int code = PinyinCodes.getGbkCode(chr);
				// Integer division buckets the first character's code. Codes 0-3 give the first
				// style, 4-7 the second and 8-11 the third. Anything above 11, or below -3, falls
				// to the default.
				switch (code / 4) {
				case 0:
					txtTag.setTextColor(0xFF7AD4DA);
					txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_blue_light);
					break;

				case 1:
					txtTag.setTextColor(0xFFFC9191);
					txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_red_light);
					break;
				case 2:
					txtTag.setTextColor(0xFFDDC270);
					txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_green_light);
					break;
				default:
					txtTag.setTextColor(0xFF5CCC8E);
					txtTag.setBackgroundResource(R.drawable.shape_dentist_tag_yellow_light);
					break;
				}
			}
		}
	}

    /**
     * Uses reflection so that a missing TrafficStats class or method is caught and logged,
     * returning null. A uid of -1 leaves bytes null, so the next check throws and also ends in the
     * catch.
     */
    public static ae getTrafficStats (Context context) {
        try {
            Class<?> TrafficStats = Class.forName("android.net.TrafficStats");
            Method getUidRxBytes = TrafficStats.getMethod("getUidRxBytes", int.class);
            Method getUidTxBytes =  TrafficStats.getMethod("getUidTxBytes", int.class);
            int uid = context.getApplicationInfo().uid;
            long[] bytes = null;
            if ( uid == -1 ){
                bytes = null;
            }else{
                bytes = new long[]{0, 0};
                bytes[0] = (Long)getUidRxBytes.invoke(null, uid);
                bytes[1] = (Long)getUidTxBytes.invoke(null, uid);
            }

            if( bytes[0] > 0 && bytes[1] > 0 ){
                long uptr = -1;
                long dntr = -1;
                SharedPreferences preferences = getUmengConfigPrefs(context);

                uptr = preferences.getLong("uptr", -1);
                dntr = preferences.getLong("dntr", -1);

                // The current totals are stored before the comparison, so each call measures only
                // the traffic since the previous call. The first call records a baseline and
                // returns null.
                preferences.edit().putLong("uptr", bytes[1]).putLong("dntr", bytes[0]).commit();
                if( uptr > 0 && dntr > 0 ){
                    // Example: stored rx 1000 and tx 400, current rx 1500 and tx 600, gives deltas
                    // of 500 and 200. A counter below its stored value makes its delta
                    // non-positive, which returns null. The deltas are cast to int before being
                    // passed to ae.
                    bytes[0] = bytes[0] - dntr;
                    bytes[1] = bytes[1] - uptr;
                    if( bytes[0]  > 0 && bytes[1]  > 0 ){
                        ae ts = new ae();
                        ts.c((int) bytes[0]);
                        ts.a((int) bytes[1]);
                        return ts;
                    }else{
                        return null;
                    }
                }else{
                    return null;
                }
            }else{
                return null;
            }
        } catch (Exception e) {
            cd.d("MobclickAgent", "sdk less than 2.2 has get no traffic");
            return null;
        }
    }

    public static SharedPreferences getPrefs(Context context, String name){
        return  context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
    }

    /**
     * Each of these getters differs only in the name string passed through c.a(context).a.
     */
    public static int getIconViewId(Context context) {
        return c.a(context).a("umeng_common_icon_view");
    }

    public static int getTitleId(Context context) {
        return c.a(context).a( "umeng_common_title");
    }

    public static int getProgressBarId(Context context) {
        return c.a(context).a( "umeng_common_progress_bar");
    }

    public static int getProgressTextId(Context context) {
        return c.a(context).a( "umeng_common_progress_text");
    }

    public static int getRichContinueId(Context context) {
        return c.a(context).a( "umeng_common_rich_notification_continue");
    }

    public static int getRichCancelId(Context context) {
        return c.a(context).a( "umeng_common_rich_notification_cancel");
    }
}
