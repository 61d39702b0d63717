/*
 * Loads images into ImageViews with Glide. There are circle-cropped, plain, rounded-corner and
 * local-file variants. Most variants first cast ctx to Activity and skip the load when
 * Utils.isDestroy reports true. The circle variants show default_avatar while loading. A string
 * URL that does not start with "http" is treated as relative and gets a fixed base address
 * prepended.
 */
package cn.pk.mylibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.pk.mylibrary.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
	public static void loadCircle(Context ctx, String url, ImageView imgView) {
		// ctx must be an Activity, since the cast throws ClassCastException otherwise.
		if(Utils.isDestroy((Activity) ctx)) return;
		// A null or empty url becomes "nodata", which takes the relative branch and so is loaded
		// with the base address prepended.
		if (TextUtils.isEmpty(url)){
			url = "nodata";
		}
		// "http" also matches "https", so both are loaded unchanged; for example "img/a.png" goes
		// to the else branch as the base plus "img/a.png".
		if (url.startsWith("http")) {
			Glide.with(ctx).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.default_avatar).into(imgView);
		}else{
			Glide.with(ctx).load("https://images.example/web/"+url).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.default_avatar).into(imgView);
		}
	}
	
	public static void loadCircle(Context ctx, int res, ImageView imgView) {
		if(Utils.isDestroy((Activity) ctx)) return;
		Glide.with(ctx).load(res).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.default_avatar).into(imgView);
	}
	
	public static void loadCircle(Context ctx, Bitmap res, ImageView imgView) {
		if(Utils.isDestroy((Activity) ctx)) return;
		Glide.with(ctx).load(res).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.default_avatar).into(imgView);
	}
	
	/**
	 * This variant has no cast or isDestroy check, so any Context is accepted.
	 */
	public static void load(Context ctx, String url, ImageView imgView) {
		Glide.with(ctx).load(url).into(imgView);
	}
	
	public static void load(Context ctx, int res, ImageView imgView) {
		if(Utils.isDestroy((Activity) ctx)) return;
		Glide.with(ctx).load(res).into(imgView);
	}
	
	public static void loadRoundedCorner(Context ctx, String url,float radius, ImageView imgView) {
		// The radius is in dp and converted to pixels. For example, radius 8 gives dpToPx(8).
		RoundedCorners rCorners = new RoundedCorners(Utils.dpToPx(radius));
		// The RoundedCorners object is built before this check, so it is created even when the
		// load is skipped.
		if(Utils.isDestroy((Activity) ctx)) return;
		Glide.with(ctx).load(url).apply(RequestOptions.bitmapTransform(rCorners)).into(imgView);
	}

	//本地文件
	public static void loadlocal(Context ctx, String path, ImageView imgView) {
		// A null or empty path returns without a load, leaving the view's current image in place.
		if (TextUtils.isEmpty(path)){
			return;
		}
		Glide.with(ctx).load(path).into(imgView);
	}
}
