/*
 * Shows the in-app log lines from the library Log in a list with the newest at the top, and can
 * save them to a text file to share through a send chooser. onCreate registers the activity as
 * Log's change listener and onDestroy clears it. onChange may run off the UI thread, so it posts
 * its list update to the UI thread.
 */
package com.dormerio.edifierconnect;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.library.test.Log;
import com.dormerio.library.test.LogAdapter;
import com.dormerio.library.test.OnLogChangeListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogActivity extends AppCompatActivity implements OnLogChangeListener {

    RecyclerView rc_view;
    View status;
    LogAdapter adapter;
    private final static String FILE_PROVIDER_AUTH = "com.dormerio.edifierconnect";
    public static final String TEST_APP = "TEST_APP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        status = findViewById(R.id.status_view);
        // Looks up the platform's status_bar_height dimension, so the spacer view at the top is
        // exactly as tall as the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen","android");

        int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        status.setLayoutParams(layoutParams);

        rc_view = findViewById(R.id.rc_view);
        rc_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new LogAdapter();
        rc_view.setAdapter(adapter);
        // Registers this activity for log changes; onDestroy clears the listener, so Log does not
        // keep calling a destroyed activity.
        Log.setOnLogChangeListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.clearOnLogChangeListener();
    }

    @Override
    public void onChange() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each change is treated as one new entry at position 0, and the list scrolls to
                // the top to keep the newest line in view.
                adapter.notifyItemInserted(0);
                rc_view.scrollToPosition(0);
            }
        });
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Takes a copy of Log.log(), ends every line with a newline, writes the text to an app-log
     * file named with the current epoch milliseconds in the external log directory, and shares it
     * as text/plain.
     */
    public void onShareClick(View view) {
        List<String> attrList = new ArrayList<>();
        attrList.addAll(Log.log());
        StringBuilder sb = new StringBuilder();
        for(String line : attrList){
            sb.append(line);
            sb.append("\n");
        }

        File file = new File(ExternalFileManager.get().getExternalLogPathByFileName("app-log-"+System.currentTimeMillis()+".txt"));
        writeFile(file, sb.toString());

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain"); // 分享发送的数据类型
        Uri uri = file2Uri(file); // 要分享文件的Uri
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // 设置分享对话框标题
        startActivity(Intent.createChooser(intent, "分享日志文件"));

    }

    /**
     * Builds a content URI whose authority is the package name, grants read access to one named
     * receiving package, and opens the chooser. It returns false if any step throws, for example
     * when no provider matches that authority.
     */
    public boolean shareStream(final File file, final String mimeType) {

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        try{
            Uri uri = FileProvider.getUriForFile(LogActivity.this, getPackageName(), file);

            grantUriPermission("com.tencent.mm", uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showChooser(intent);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Any exception while starting the chooser is swallowed, so a failed share ends silently.
     */
    public void showChooser(final Intent intent) {

        try{
            startActivity(Intent.createChooser(intent, "分享日志文件"));

        }catch (Exception e){
        }
    }

    /**
     * 将数据写入文件
     * @param writeName
     * @param value
     */
    public static void writeFile(File writeName,String value){
        // Creates missing parent directories and the file, then overwrites it with value. The
        // writers are closed by try-with-resources, and an IOException is printed rather than
        // thrown, so callers cannot tell that the write failed.
        try {
            writeName.getParentFile().mkdirs();
            writeName.createNewFile();
            try (FileWriter fileWriter=new FileWriter(writeName);
                 BufferedWriter bufferedWriter=new BufferedWriter(fileWriter)) {
                bufferedWriter.write(value);
                bufferedWriter.flush();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private Uri file2Uri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this, FILE_PROVIDER_AUTH, file);
        }
        return Uri.parse("file://" + file.getAbsolutePath());
    }


}
