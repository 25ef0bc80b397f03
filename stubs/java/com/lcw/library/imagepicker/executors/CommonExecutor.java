// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Runs media scans off the UI thread, one at a time.
package com.lcw.library.imagepicker.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonExecutor {
    private static final CommonExecutor INSTANCE = new CommonExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static CommonExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
