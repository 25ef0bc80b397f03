/*
 * Shows an activity whose view is built in code: a FrameLayout holding one TextView with a fixed
 * label in black 30sp text, set as the content view with no XML layout.
 */
package com.dormerio.edifierconnect.utile;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativePageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(30);
        textView.setText("我是原生页面");
        layout.addView(textView);
        setContentView(layout);
    }
}
