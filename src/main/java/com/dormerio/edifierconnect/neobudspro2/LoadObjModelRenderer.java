/*
 * Renders a 3D head model from an OBJ file with Rajawali, laid out according to the skin value
 * stored in shared preferences. When the scene is initialised, an AsyncTask adds directional
 * lights and parses the model, from headFile or from a bundled raw resource. The result reaches
 * the main thread, which adds the model, places the camera and stacks textured background planes
 * behind it, then notifies the optional OnModelLoadListener. A load failure reports
 * onModelLoadError from the worker thread and leaves the scene with no model and no completion
 * callback.
 */
package com.dormerio.edifierconnect.neobudspro2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import java.io.File;
import java.util.List;

import org.rajawali3d.Object3D;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.loader.LoaderOBJ;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.scene.Scene;

/**
 * model 渲染器
 *
 */
public class LoadObjModelRenderer extends Renderer {
    private static final String TAG = "LoadObjModelRenderer";
    private final File headFile;
    private final List<File> bgFile;
    private final Context mContext;
    /**
     * Read once in the constructor; it picks lighting, model offset, plane sizes and backgrounds,
     * so a later change to the stored skin needs a new renderer.
     */
    private int skin;
    /**
     * 渲染器加载的模型
     */
    public Object3D mModel;
    public OnModelLoadListener loadListener;

    public void setOnModelLoadListener(OnModelLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public LoadObjModelRenderer(File headFile, List<File> bgFile, Context context) {
        super(context);
        skin = new SharedPreferencesInfo(context).LoadInt("skin");
        this.headFile = headFile;
        this.bgFile = bgFile;
        mContext = context;
        Log.i(TAG, "LoadObjModelRenderer: ");
        setFrameRate(60);
    }

    /**
     * Runs on the ModelLoadTask worker thread. It adds the lights, then parses the OBJ; any
     * exception, including a failed parse, is logged, reported through onModelLoadError and turned
     * into a null result.
     */
    private Object3D loadModelInBackground() {
        try {
            DirectionalLight light = new DirectionalLight(0, -1, -1);
            light.setColor(1.0f, 1.0f, 1.0f);
            // Light strengths by case: the NEOBUDS_PRO2 skin uses 0.6 for this main light and 0.4
            // for the second; other skins add two side lights at x = 3 and x = -3 and use 1.7 and
            // 0.9 without background files, or 1.0 and 0.5 with them.
            if (skin == SkinType.NEOBUDS_PRO2) {
                light.setPower(0.6f);
            } else {
                if (bgFile == null )
                {
                    light.setPower(1.7f);
                    DirectionalLight light1f = new DirectionalLight(3, -1, 1);
                    light.setColor(1.0f, 1.0f, 1.0f);
                    getCurrentScene().addLight(light1f);
                    DirectionalLight light2f = new DirectionalLight(-3, -1, 1);
                    light.setColor(1.0f, 1.0f, 1.0f);
                    getCurrentScene().addLight(light2f);
                }else {
                    light.setPower(1.0f);
                    DirectionalLight light1f = new DirectionalLight(3, -1, 1);
                    light.setColor(1.0f, 1.0f, 1.0f);
                    getCurrentScene().addLight(light1f);
                    DirectionalLight light2f = new DirectionalLight(-3, -1, 1);
                    light.setColor(1.0f, 1.0f, 1.0f);
                    getCurrentScene().addLight(light2f);
                }
            }
            getCurrentScene().addLight(light);
            DirectionalLight light2 = new DirectionalLight(0, 1, -1);
            if (skin == SkinType.NEOBUDS_PRO2) {
                light2.setPower(0.4f);
            } else {
                if (bgFile == null)
                {
                    light2.setPower(0.9f);
                }else {
                    light2.setPower(0.5f);
                }
            }
            getCurrentScene().addLight(light2);
            LoaderOBJ objParser;
            if (headFile != null)
            {
                String path = headFile.getPath();
                // Keeps the path from its first Android/ onward, e.g.
                // /storage/emulated/0/Android/data/x/head.obj becomes Android/data/x/head.obj; a
                // path without Android/ makes substring throw, which lands in the catch below.
                path = path.substring(path.indexOf("Android/"));
                objParser = new LoaderOBJ(this, path);
            }else {
                objParser = new LoaderOBJ(this, R.raw.heads_ok_obj);
            }
            objParser.parse();
            return objParser.getParsedObject();
        } catch (Exception e) {
            Log.w(TAG, "LoaderOBJ ERROR", e);
            onModelLoadError(e);
            return null;
        }
    }

    /**
     * Called on the main thread by onPostExecute; a null model, from a failed load, is only
     * logged.
     */
    private void onModelLoadComplete(Object3D obj) {
        Log.i(TAG, "onModelLoadComplete: " + (obj == null));
        if (obj != null) {
            mModel = obj;
            getCurrentScene().addChild(mModel);
            // Scale 0.24 with the camera at z = 60 and a field of view of 10 frames the small
            // model; the upward shift added to the parsed position is 1.8 for NEOBUDS_PRO2 and 1.2
            // otherwise.
            mModel.setScale(0.24f);
            getCurrentCamera().setZ(60);
            getCurrentCamera().setFieldOfView(10);
            if (skin == SkinType.NEOBUDS_PRO2) {
                mModel.setPosition(mModel.getPosition().x, mModel.getPosition().y + 1.80f, mModel.getPosition().z);
            } else {
                mModel.setPosition(mModel.getPosition().x, mModel.getPosition().y + 1.20f, mModel.getPosition().z);
            }
            if (skin == SkinType.NEOBUDS_PRO2) {
                // NEOBUDS_PRO2 with fewer than three background files falls back to the bundled
                // dark full, top and bottom images; other skins always use the bundled non-dark
                // top and bottom images and no full-screen layer.
                if (bgFile == null || bgFile.size() <= 2) {
                    loadAllBackGround(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.def_model_background3_dark), getCurrentScene());
                    loadTopBackGround(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.def_model_background2_dark), getCurrentScene());
                    loadBottomBackGround(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.def_model_background1_dark), getCurrentScene());
                } else {
                    // The order after FileUtil.sortFilesByName decides which file becomes which
                    // layer in loadBackGround.
                    FileUtil.sortFilesByName(bgFile);
                    for (int i = 0; i < bgFile.size(); i++) {
                        Log.i(TAG, "initScene: " + bgFile.get(i).getAbsolutePath());
                    }
                    loadBackGround(bgFile, getCurrentScene());
                }
            } else {
                loadTopBackGround(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.def_model_background2), getCurrentScene());
                loadBottomBackGround(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.def_model_background1), getCurrentScene());
            }
            onModelLoadComplete();
        }
    }

    @Override
    protected void initScene() {
        Log.i(TAG, "initScene: ");
        // Only non-PRO2 skins get the light grey clear colour (246, 247, 249); NEOBUDS_PRO2 keeps
        // the scene default.
        if (skin != SkinType.NEOBUDS_PRO2) {
            getCurrentScene().setBackgroundColor(246 / 255f, 247 / 255f, 249 / 255f, 1f);
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // Loading starts here, once Rajawali has a scene to add lights to, and runs on the
        // AsyncTask worker rather than the thread calling initScene.
        new ModelLoadTask().execute();
    }


    /**
     * 加载背景
     */
    private void loadBackGround(List<File> bgFile, Scene currentScene) {
        // With exactly three files, index 2 is the full-screen layer, 0 the top and 1 the bottom;
        // with any other count only indexes 0 and 1 are used, so the list needs at least two
        // entries.
        if (bgFile.size() == 3) {
            Bitmap all = BitmapFactory.decodeFile(bgFile.get(2).getAbsolutePath());
            loadAllBackGround(all, currentScene);
            Bitmap top = BitmapFactory.decodeFile(bgFile.get(0).getAbsolutePath());
            loadTopBackGround(top, currentScene);
            Bitmap bottom = BitmapFactory.decodeFile(bgFile.get(1).getAbsolutePath());
            loadBottomBackGround(bottom, currentScene);
        } else {
            Bitmap top = BitmapFactory.decodeFile(bgFile.get(0).getAbsolutePath());
            loadTopBackGround(top, currentScene);
            Bitmap bottom = BitmapFactory.decodeFile(bgFile.get(1).getAbsolutePath());
            loadBottomBackGround(bottom, currentScene);
        }
    }

    /**
     * Upper plane at z = -1: 9 by 6 units at y = 4.4 for NEOBUDS_PRO2, else 9 by 4 at y = 3.4. Its
     * GL_ONE destination factor adds the texture onto what is behind it instead of replacing it.
     */
    private void loadTopBackGround(Bitmap topBackGround, Scene currentScene) {
        try {
            Texture texture = new Texture("topTexture", topBackGround);
            texture.setFilterType(ATexture.FilterType.NEAREST);
            texture.setMipmap(true);
            Material material = new Material();
            material.setColorInfluence(0);
            material.addTexture(texture);
            Plane plane;
            if (skin == SkinType.NEOBUDS_PRO2)
            {
                plane = new Plane(9, 9 * 2.0f / 3, 1, 1);
            }else {
                plane = new Plane(9, 9 * 4.0f / 9.0f, 1, 1);
            }
            plane.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
            plane.setDoubleSided(true);
            plane.setMaterial(material);
            if (skin == SkinType.NEOBUDS_PRO2)
            {
                plane.setPosition(new Vector3(0, 4.4, -1));
            }else {
                plane.setPosition(new Vector3(0, 3.4, -1));
            }

            currentScene.addChild(plane);
        } catch (Exception e) {
            Log.e(TAG, "loadTopBackGround: ", e);
        }
    }

    /**
     * Lower plane with the same sizes as the top one, at y = 0.5 and z = -1, drawn with ordinary
     * alpha blending and linear filtering.
     */
    private void loadBottomBackGround(Bitmap bottomBackGround, Scene currentScene) {

        try {
            Texture texture = new Texture("topTexture", bottomBackGround);
            texture.setFilterType(ATexture.FilterType.LINEAR);
            texture.setMipmap(true);
            Material material = new Material();
            material.setColorInfluence(0);
            material.addTexture(texture);
            Plane plane;
            if (skin == SkinType.NEOBUDS_PRO2)
            {
                plane = new Plane(9, 9 * 2.0f / 3, 1, 1);
            }else {
                plane = new Plane(9, 9 * 4.0f / 9.0f, 1, 1);
            }
            plane.setBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            plane.setMaterial(material);
            plane.setPosition(new Vector3(0, 0.5f, -1));
            currentScene.addChild(plane);
        } catch (Exception e) {
            Log.e(TAG, "loadTopBackGround: ", e);
        }
    }


    /**
     * Full-screen layer: the bitmap is rescaled to the display size in pixels and mapped onto a
     * plane of width/140 by height/180 units at z = -2, behind the other planes; a 1080 by 2340
     * display gives about 7.71 by 13 units.
     */
    private void loadAllBackGround(Bitmap allBackGround, Scene currentScene) {
        try {
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            allBackGround = Bitmap.createScaledBitmap(allBackGround, width, height, true);
            Texture texture = new Texture("topTexture", allBackGround);
            texture.setFilterType(ATexture.FilterType.LINEAR);
            texture.setMipmap(true);
            Material material = new Material();
            material.setColorInfluence(0);
            material.addTexture(texture);
            Plane plane = new Plane(width / 140.0f, height / 180.0f, 1, 1);
            plane.setMaterial(material);
            plane.setPosition(new Vector3(0, 0, -2));
            getCurrentScene().addChild(plane);
        } catch (Exception e) {
            Log.e(TAG, "loadTopBackGround: ", e);
        }
    }

    /**
     * Adds one 12 by 12 plane at z = -1 showing the given bitmap, skipping it when getBitmapPlane
     * fails and returns null.
     */
    private void loadBackGround(Bitmap backgroundBitmap, Scene currentScene) {
        Plane plane = getBitmapPlane("backgroundTexture", backgroundBitmap);
        if (plane != null) {
            currentScene.addChild(plane);
        }
    }

    private Plane getBitmapPlane(String backgroundTexture, Bitmap bitmap) {
        try {
            Texture texture = new Texture(backgroundTexture, bitmap);
            texture.setFilterType(ATexture.FilterType.LINEAR);
            texture.setMipmap(true);
            Material material = new Material();
            material.setColorInfluence(0);
            material.addTexture(texture);
            Plane plane = new Plane(12, 12, 1, 1);
            plane.setMaterial(material);
            plane.setPosition(new Vector3(0, 0, -1));
            return plane;
        } catch (Exception e) {
            Log.e(TAG, "loadBackGround: ", e);
            return null;
        }
    }

    /**
     * Before each frame Rajawali draws, blending is re-enabled with standard source-alpha
     * blending, so every frame starts from the same blend state.
     */
    @Override
    protected void onRender(long ellapsedRealtime, double deltaTime) {
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        super.onRender(ellapsedRealtime, deltaTime);
    }


    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                 float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    private void onModelLoadComplete() {
        if (loadListener != null) {
            loadListener.onModelLoadComplete();
        }
    }

    private void onModelLoadError(Exception e) {
        if (loadListener != null) {
            loadListener.onModelLoadError(e);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {

    }

    /**
     * Callbacks for the outcome of a load; complete arrives on the main thread, error on the
     * worker thread.
     */
    public interface OnModelLoadListener {

        void onModelLoadComplete();

        void onModelLoadError(Exception e);
    }

    /**
     * doInBackground runs the lights and parse on a worker thread; onPostExecute gets its result,
     * possibly null, on the main thread.
     */
    private class ModelLoadTask extends AsyncTask<Void, Void, Object3D> {
        @Override
        protected Object3D doInBackground(Void... params) {
            return loadModelInBackground();
        }

        @Override
        protected void onPostExecute(Object3D result) {
            onModelLoadComplete(result);
        }
    }
}
