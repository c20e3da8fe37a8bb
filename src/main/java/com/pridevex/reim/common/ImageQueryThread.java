package com.pridevex.reim.common;

import android.os.Handler;
import android.os.Looper;

class ImageQueryThread extends Thread
{
    final GalleryActivity activity;
    final Handler handler;

    ImageQueryThread(GalleryActivity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        Looper.prepare();
        handler.post(new UpdateImageListRunnable(this));
        // the query runs on the handler's thread, so this thread's own loop ends at once
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
