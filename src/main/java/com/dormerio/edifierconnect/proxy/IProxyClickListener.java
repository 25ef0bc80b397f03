package com.dormerio.edifierconnect.proxy;

import android.view.View;

public interface IProxyClickListener {
    /**
     * The base listener is invoked when the proxy callback returns
     * false or {@link WrapClickListener#mProxyListener} is null.
     *
     * @param view
     * @return true if process the click event false otherwise.
     */
    boolean onProxyClick(WrapClickListener listener, View view);

    /**
     * The proxy gets the first chance at every click. The base listener runs only when no proxy is
     * set or the proxy returns false.
     */
    class WrapClickListener implements View.OnClickListener {
        View.OnClickListener mBaseListener;
        IProxyClickListener mProxyListener;

        public WrapClickListener(View.OnClickListener baseListener, IProxyClickListener proxyListener) {
            mBaseListener = baseListener;
            mProxyListener = proxyListener;
        }

        @Override
        public void onClick(View v) {
            // A null proxy skips the proxy call entirely and goes straight to the base listener.
            if (mProxyListener == null || !mProxyListener.onProxyClick(this, v)) {
                if (mBaseListener != null) {
                    mBaseListener.onClick(v);
                }
            }
        }
    }
}
