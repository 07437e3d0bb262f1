/*
 * Splash screen that plays a Lottie animation while a background thread waits, then replaces
 * itself with AdActivity. LoadThread picks the delay based on connectivity and posts SubThread to
 * the UI thread from its finally block. SubThread checks the destroyed flag so that a screen
 * already torn down does not launch the next activity.
 */
package projects.sip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;

import projects.sip.R;

public class Play_screen extends Activity {

    public LottieAnimationView animationView;

    private LoadThread loadThread;

    /**
     * Written in onDestroy and read by SubThread; volatile makes the write visible across threads.
     */
    private volatile boolean destroyed;

    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    /**
     * Back finishes the splash and ends the whole process, so AdActivity is not started.
     */
    public void onBackPressed() {
        finish();
        System.exit(0);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_screen);

        this.animationView = findViewById(R.id.animation);
        loadThread = new LoadThread();
        loadThread.start();
    }

    protected void onDestroy() {
        destroyed = true;
        if (loadThread != null) {
            // Interrupting cuts the sleep short. The finally block still posts SubThread, which
            // then returns because destroyed is set.
            loadThread.interrupt();
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public class LoadThread extends Thread {
        public void run() {
            try{
                // Online, the animation plays and the thread waits 5000 ms; offline, the view
                // jumps to frame 299 and the thread waits only 1000 ms.
                if(isNetworkAvailable()){
                    runOnUiThread(() -> animationView.playAnimation());
                    Thread.sleep(5000L);
                }else {
                    runOnUiThread(() -> animationView.setFrame(299));
                    Thread.sleep(1000L);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                runOnUiThread(new SubThread());
            }
        }

        public class SubThread implements Runnable {
            public void run() {
                if (destroyed) {
                    return;
                }
                // Finishing before starting AdActivity removes the splash from the back stack.
                finish();
                startActivity(new Intent(Play_screen.this, AdActivity.class));
            }
        }
    }
}
