/*
 * Discover tab that hosts a WebView whose page depends on the network region flag and whose layout
 * depends on the stored skin. onCreateView inflates the skin's layout, wires the back button to
 * the WebView history and configures the WebView. It then loads either the discover host page or a
 * fixed external homepage, and sets up pull-to-refresh and a region observer that reloads the page
 * on change. The WebViewClient keeps navigation inside the WebView, shows the back button only
 * while history exists, and ends a running refresh when a page finishes. A single shared instance
 * is kept statically until clearInstance, and onDestroy releases the WebView.
 */
package com.dormerio.edifierconnect.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.NoDataBaseFragment;
import com.dormerio.edifierconnect.base.TapFragmentPagerAdapter;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.refreshLayout.api.RefreshLayout;
import com.dormerio.edifierconnect.view.refreshLayout.constant.RefreshState;
import com.dormerio.edifierconnect.view.refreshLayout.listener.OnRefreshListener;
import com.dormerio.library.net.NetworkHelper;

public class FindFragment extends NoDataBaseFragment implements TapFragmentPagerAdapter.RefeshFragment {
    private static final String TAG = "FindFragment";
    /** The discover page's host is a setting ("ec.discover.url"), by default the file host of BASE_URL. */
    private static final String DISCOVER_HOST = System.getProperty("ec.discover.url", ConstantUtil.INSTANCE.getBASE_URL() + "files").replaceAll("/$", "");
    private WebView webView;
    /**
     * Current page address; it is overwritten in onCreateView and by the region observer before
     * each load.
     */
    private String url = "https://mp.weixin.qq.com/mp/homepage?__biz=BIZ_ID_PLACEHOLDER&hid=3&sn=SN_PLACEHOLDER";

    private RefreshLayout refreshLayout;

    /**
     * Shared instance returned by newInstance; it stays until clearInstance sets it to null.
     */
    private static FindFragment fragment;

    /**
     * Returns the same fragment on every call after the first, so callers share its WebView and
     * state until clearInstance runs.
     */
    public static FindFragment newInstance() {
        if (fragment == null) {
            fragment = new FindFragment();
        }
        return fragment;
    }
    public static void clearInstance() {
        fragment=null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        // Stops loading, detaches children and the client, stops cookie sync and destroys the
        // WebView, then clears the field. Any Throwable is printed, and super.onDestroy still runs
        // in finally.
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                webView.destroy();
                webView = null;
            }
        } catch (Throwable ev) {
            ev.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    protected void receiveDataFromService(Object object) {

    }

    @Override
    protected void bleStatus(BleConnectStatus status) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // skinValue is a field of the base class. The branches below pick a layout from it, and
        // each layout used must contain webView and refreshLayout or the lookups after the chain
        // fail.
        skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");

        Log.i(TAG, "onCreateView skinValue:" + skinValue);
        if (skinValue == SkinType.HECATE) {
            view = inflater.inflate(R.layout.fragment_find, container, false);
            // The back button steps back through WebView history and does nothing on the first
            // page.
            view.findViewById(R.id.tbv_rl_left).setOnClickListener(v->{

                if(webView.canGoBack()){
                    webView.goBack();
                }
            });
            LinearLayout find_parent_llyt = view.findViewById(R.id.contentView);
            addTransParentStatusView(getActivity(), find_parent_llyt);
        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.STAX_S3 || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 || skinValue == SkinType.MINIONS
                || skinValue == SkinType.MINIONS_V2) {
            view = inflater.inflate(skinValue==SkinType.MINIONS_V2?R.layout.fragment_find_min_v2:R.layout.fragment_find_neo, container, false);

            view.findViewById(R.id.tbv_rl_left).setOnClickListener(v->{

                if(webView.canGoBack()){
                    webView.goBack();
                }
            });
            LinearLayout find_parent_llyt = view.findViewById(R.id.contentView);
            addTransParentStatusView(getActivity(), find_parent_llyt);
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            view = inflater.inflate(R.layout.fragment_find_dpp, container, false);
            RelativeLayout titlebar_rlyt = view.findViewById(R.id.titlebar_rlyt);

            view.findViewById(R.id.tbv_rl_left).setOnClickListener(v->{

                if(webView.canGoBack()){
                    webView.goBack();
                }
            });

            LinearLayout linearLayout = view.findViewById(R.id.find_parent_llyt);
            addTransParentStatusView(getActivity(), linearLayout);
        }else if (isCommonSkin() || skinValue == SkinType.NEOBUDS_S) {
            view = inflater.inflate(R.layout.fragment_find_nb, container, false);

            view.findViewById(R.id.tbv_rl_left).setOnClickListener(v->{

                if(webView.canGoBack()){
                    webView.goBack();
                }
            });
            LinearLayout find_parent_llyt = view.findViewById(R.id.contentView);
            addTransParentStatusView(getActivity(), find_parent_llyt);

        } else {
            // Fallback layout: no back button listener or status bar spacer is set up here, and
            // onLoadResource's null check covers a layout without the button.
            view = inflater.inflate(R.layout.fragment_user_manual, container, false);

        }


        webView = view.findViewById(R.id.webView);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        webView.setNetworkAvailable(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        // Mixed content mode exists from API 21; this check applies it on API 22 and above.
        if(Build.VERSION.SDK_INT>21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Only the discover-host branch enables zoom without on-screen controls, fixes text zoom
        // at 100 percent and starts at 85 percent scale. These settings stay in place even if the
        // region observer later switches pages.
        if(!MemoryCacheManager.getInstance().isAbroadNet()){
            url = DISCOVER_HOST + "/int/index.html";
            settings.setSupportZoom(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);

            settings.setTextZoom(100);
            webView.setInitialScale(85);
        }else {

            url = "https://mp.weixin.qq.com/mp/homepage?__biz=BIZ_ID_PLACEHOLDER&hid=3&sn=SN_PLACEHOLDER";
        }

        settings.setBlockNetworkImage(false);


        if (url != null) {
            webView.loadUrl(url);
            View finalView = view;

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    // Runs for each resource, so the back button follows canGoBack as pages
                    // navigate; a layout without the button is skipped.
                    if(finalView.findViewById(R.id.tbv_rl_left)!=null){
                        finalView.findViewById(R.id.tbv_rl_left).setVisibility(webView.canGoBack()?View.VISIBLE:View.GONE);
                    }

                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only closes the refresh indicator when a pull started the load, so ordinary
                    // page loads leave it alone.
                    if (refreshLayout.getState() == RefreshState.Refreshing){
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Online, the normal cache policy is used; offline, only cached content is served,
                // so the reload can show the last stored copy. The chosen mode stays set for later
                // loads too.
                if (NetworkHelper.get().isConnected()){
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                }else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                }
                webView.reload();
            }
        });

        // The fragment's view is the lifecycle owner, so this observer is removed with the view.
        // Each change loads the page that matches the region flag.
        LiveDataManager.getLiveDataOfAbroadNetLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True selects the external homepage; false or null selects the discover host
                // page. If the LiveData already holds a value, it is delivered once the view
                // starts, which loads a page again after the initial load above.
                url = Boolean.TRUE.equals(aBoolean)
                        ? "https://mp.weixin.qq.com/mp/homepage?__biz=BIZ_ID_PLACEHOLDER&hid=3&sn=SN_PLACEHOLDER"
                        : DISCOVER_HOST + "/int/index.html";
                if (webView!=null){
                    webView.loadUrl(url);
                }
            }
        });
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

}
