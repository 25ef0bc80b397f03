/*
 * Wraps Glide image loading for earphone, charging-box, avatar and GIF views, choosing placeholder
 * and error images from the saved "skin" value and, for some skins, from
 * DormerioApplication.DEVICE_TYPE. Most loaders return early on a null context or ImageView, then
 * build one Glide request that caches the original source data on disk. The GIF loaders force a
 * single loop, and one of them reads frame delays through reflection to call a listener when
 * playback should have finished.
 */
package com.dormerio.edifierconnect.utile;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.music.uitls.GlideRoundTransform;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**Glide 图片加载工具*/
public class GlideUtil {

    /**
     * Shared options showing the app logo both while loading and after a failed request.
     */
    public static RequestOptions optionImg = new RequestOptions()
            .placeholder(R.mipmap.app_logo) // 做为加载中占位图
            .error(R.mipmap.app_logo);// 请求失败之后显示的图
    private static final String TAG = "GlideUtil";

    /**
     * 加载耳机图片
     * **/
    public static void loadImageOfEarphone(Context context, String path, ImageView imageView,boolean isLeft) {
        if (context == null || imageView == null) {
            return;
        }

        RequestOptions requestOptions = null;
        // Left and right views differ only in which image getPlaceholderImage picks for both the
        // placeholder and the error state.
        if (isLeft){
            requestOptions = new RequestOptions().placeholder(getPlaceholderImage(true))
                    .error(getPlaceholderImage(true));// 请求失败之后显示的图
        }else {
            requestOptions = new RequestOptions().placeholder(getPlaceholderImage(false))
                    .error(getPlaceholderImage(false));// 请求失败之后显示的图
        }
        Log.d(TAG, "avatarPath:" + path);
        // dontAnimate skips the cross-fade, and DiskCacheStrategy.DATA keeps the downloaded source
        // so a later load of the same path can be served from disk.
        Glide.with(context).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).apply(requestOptions).into(imageView);
    }

    /**
     * Called once when a one-shot GIF is judged finished, or right away when it fails to load.
     */
    public interface GifListener{
        void gifPlayComplete();
    }

    /**
     * Plays the GIF once and calls gifListener after the summed frame delays, counted from when
     * the resource is ready. If any reflection step throws, the error is only printed and
     * gifListener is never called.
     */
    public static void loadOneTimeGif(Context context, Object o, final ImageView imageView, final GifListener gifListener){
        RequestListener<GifDrawable> listener = new RequestListener<GifDrawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // A failed load still reports completion, so a caller waiting on it can move on;
                // returning false leaves the normal failure handling to Glide.
                if (gifListener != null){
                    gifListener.gifPlayComplete();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                try {
                    /*一个GifDrawable对象中有一个GifState对象, 此对象中又有一个GifFrameLoader, 该Loader中才有GifDecoder对象, 此对象负责读取和管理Gif中的帧和控制播放*/
                    Field gifStateField = GifDrawable.class.getDeclaredField("state");
                    // These are private Glide internals; if any of them is missing, the matching
                    // exception below is caught.
                    gifStateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                    Method gifTotalTimeMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    gifTotalTimeMethod.setAccessible(true);
                    // The loop count is set to 1 before timing, so the delay below covers exactly
                    // one pass.
                    resource.setLoopCount(1);
                    // The callback is posted totalDuration ms after the resource becomes ready, an
                    // estimate of when the single pass ends rather than an observed end.
                    int totalDuration = 0;
                    // getDelay(i) gives frame i's delay in milliseconds; for three frames of 100,
                    // 100 and 50 the post fires after 250 ms.
                    for(int i = 0; i < resource.getFrameCount(); i++){
                        //遍历计算gif图片总时长
                        int duration = (int) gifTotalTimeMethod.invoke(gifDecoder, i);
                        totalDuration += duration;
                    }
                    //监听gif播放结束事件
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (gifListener != null){
                                gifListener.gifPlayComplete();
                            }
                        }
                    },totalDuration);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide place the GifDrawable into the ImageView and start
                // it.
                return false;
            }
        };
        Glide.with(context).asGif().load(o).listener(listener).into(imageView);
    }

    /**
     * Loads a GIF that plays once with no completion callback; the decoded resource is cached on
     * disk and the memory cache is skipped, so each call reloads from the disk cache or the
     * source.
     */
    public static void loadOneTimeGif(Context context, Object uriOrResId, final ImageView imageView) {
        Log.i(TAG, "loadOneTimeGif: ");
        Glide.with(context)
            .asGif()
            .load(uriOrResId)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(true)
            .listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(final @Nullable GlideException e, final Object model, final Target<GifDrawable> target, final boolean isFirstResource) {
                    Log.e("GameModeFragment", "Glide.loadOneTimeGif ++++++++++  onLoadFailed: " );
                    return false;
                }

                @TargetApi(Build.VERSION_CODES.M)
                @Override
                public boolean onResourceReady(final GifDrawable resource, final Object model, final Target<GifDrawable> target, final DataSource dataSource, final boolean isFirstResource) {
                    if (resource != null) {
                        resource.setLoopCount(1);
                        // The animation callback only logs start and end; nothing outside this
                        // method is told when the GIF stops.
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(final Drawable drawable) {
                                Log.e("GameModeFragment", "onAnimationStart  动画播放开始 ");
                            }

                            @Override
                            public void onAnimationEnd(final Drawable drawable) {
                                Log.e("GameModeFragment", "onAnimationStart  动画播放结束 " );
                            }
                        });
                    }
                    return false;
                }
            })
            .into(imageView);
    }

    /**
     * Picks left or right earpiece artwork: the default pair, unless the saved skin matches one of
     * the listed SkinType values, in which case that skin's pair replaces it.
     */
    private static int getPlaceholderImage(boolean isLeft){
        int id = R.mipmap.placeholder_left;
        if (!isLeft){
            id = R.mipmap.placeholder_right;
        }
        // The skin is reread from SharedPreferencesInfo on every call, so a change takes effect on
        // the next load.
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if ( skin == SkinType.NEOBUDS_PRO ){
             id = R.mipmap.neobuds_left;
            if ( !isLeft ) {
                id = R.mipmap.neobuds_right;
            }
        }else if(skin==SkinType.DREAMPODS_PRO){
            id = R.mipmap.dreampods_pro_left;
            if ( !isLeft ) {
                id = R.mipmap.dreampods_pro_right;
            }
            // Within this skin, one specific DEVICE_TYPE string swaps in a second pair of images;
            // a null DEVICE_TYPE keeps the skin's first pair.
            if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00004100-0000-1000-8000-00805f9b34fb")) {
                id = R.mipmap.dreampods2_left;
                if (!isLeft)
                    id = R.mipmap.dreampods2_right;
            }

        }else if(skin==SkinType.MINIONS){
            id = R.mipmap.left_ear_min;
            if ( !isLeft ) {
                id = R.mipmap.right_ear_min;
            }
        }else if(skin==SkinType.NB3) {
            id = R.mipmap.tap_left_nb3;
            if ( !isLeft ) {
                id = R.mipmap.tap_right_nb3;
            }
        }else if(skin==SkinType.NEOBUDS_S) {
            id = R.mipmap.tap_left_nbs;
            if ( !isLeft ) {
                id = R.mipmap.tap_right_nbs;
            }
        }
        return id;
    }

    /**
     * Same request as the four-argument overload, but it sets no placeholder or error image.
     */
    public static void loadImageOfEarphone(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        Log.d(TAG, "avatarPath:" + path);
        Log.d(TAG, "avatarPath:" + path);
        Glide.with(context).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }

    public static void loadBoxImageOfEarphone(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        Log.d(TAG, "avatarPath_box:" + path);

        RequestOptions requestOptions =null;
        // Starts from placeholder_box; each listed skin replaces it, and for other skins only one
        // DEVICE_TYPE string changes it.
        int id = R.mipmap.placeholder_box;
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        // Two skins also branch on DEVICE_TYPE, and a null DEVICE_TYPE takes the else image in
        // each.
        if(skin==SkinType.DREAMPODS_PRO){
            if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00004100-0000-1000-8000-00805f9b34fb")) {
               id = R.mipmap.dreampods2_box;
            }else
                id = R.mipmap.dreampods_pro;
        }else if ( skin == SkinType.NEOBUDS_PRO ){
            id = R.drawable.neobuds_pro;
        }else if(skin==SkinType.MINIONS){
            id = R.mipmap.minions_setting_icon;
        }else if(skin==SkinType.STAX_S3){
            id = R.mipmap.s3_icon;
        }else if(skin==SkinType.S3000){
            id = R.mipmap.s3000_icon;
        }else if(skin==SkinType.MINIONS_V2){
            if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00009600-0000-1000-8000-00805f9b34fb")) {
                id = R.mipmap.im_minions;
            }else
                id = R.mipmap.product_min_v2;
        }else{
            if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00007800-0000-1000-8000-00805f9b34fb")) {
                id = R.mipmap.product_w200bt_free;
            }

        }
        // The same image serves as placeholder and error, so a failed load looks the same as one
        // still in progress.
        requestOptions = new RequestOptions().placeholder(id)
                .error(id);// 请求失败之后显示的图

        Glide.with(context).load(path).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).apply(requestOptions).into(imageView);
    }


    /**
     * Draws the avatar cropped to a circle; Glide does not transform placeholder and error images,
     * so they show as supplied.
     */
    public static void loadImageOfUserAvatar(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null)
            return;

        // The first two skin constants share one avatar, two more skins have their own, and every
        // other value keeps default_avatar.
        int id = R.mipmap.default_avatar;
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if ( skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2){
            id = R.mipmap.avatar_offline_neo;
        }else if(skin==SkinType.MINIONS){
            id = R.mipmap.avatar_default_min;
        }else if(skin==SkinType.DREAMPODS_PRO){
            id = R.mipmap.avatar_offline_dpp;
        }
        RequestOptions requestOptions = new RequestOptions().placeholder(id)
                .error(id);// 请求失败之后显示的图

        Log.d(TAG, "avatarPath:" + path);
        RequestBuilder<Drawable> builder = Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.DATA);
        // The transform is set before apply(requestOptions), and those options add only
        // placeholder and error images, so the circle crop is kept.
        builder.transform(new CircleCrop()).dontAnimate().apply(requestOptions).into(imageView);
    }

    /**
     * Loads detail artwork with the memory cache skipped, so each call reads from the disk cache
     * or the path; the listener only logs and returns false, so Glide still sets the result or the
     * failure state.
     */
    public static void loadImageOfEarphoneDeatil(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        Log.d(TAG, "avatarPath_detail:" + path);

        RequestBuilder<Drawable> builder = Glide.with(context).load(path).skipMemoryCache(true).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA);
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                Log.d(TAG, "onLoadFailed --- GlideException:" + e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Log.d(TAG, "onLoadSuccess !:");
                return false;
            }
        }).into(imageView);
    }

    /**
     * Decodes the path as a Bitmap, so a GIF shows only its first frame, and sets it on imageView
     * directly when ready; no placeholder or error image is set.
     */
    public static void loadGIFImage(Context context, String path, ImageView imageView, int key){
        Glide.with(context).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady( Bitmap resource,  Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * Built once from the first context and rid passed to getRoundRe; later calls return that same
     * object whatever arguments they give.
     */
    private static RequestOptions roundRequestOptions = null;
    public static RequestOptions getRoundRe(Context context,int rid){
        if (roundRequestOptions == null){
            roundRequestOptions = new RequestOptions().transform(new GlideRoundTransform(context, rid));
        }
        return roundRequestOptions;
    }
}
