/*
 * Shows short toasts on the main thread from any thread: makeText keeps the context in a static
 * field and sends the text to a main-Looper Handler, which shows it with whichever context was
 * stored last.
 */
package com.jalleria.picture.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 在主线程显示提示
 */
public class ToastUtils {
    private static boolean isToast = true;
    private static Context mContext;

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            String ss = (String) msg.obj;

            Toast.makeText(mContext, ss,
                    Toast.LENGTH_SHORT).show();

        }
    };

    public static void makeText(Context context, String ss) {
        if (isToast) {
            mContext = context;
            Message msg = new Message();
            msg.what = 0;
            msg.obj = ss;
            handler.sendMessage(msg);
        }
    }

}
