/*
 * Saves a bitmap and shares it in one constructor call, with the save off the main thread and the
 * dialog hidden on either outcome. The imagePath field links the two threads: saveImage sets it on
 * the io thread, and share reads it on the main thread. share must therefore run only from
 * onComplete.
 */
package com.finance.allfinancialcal.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.finance.financial.R;

import java.io.File;
import java.util.ArrayList;

import app.discountcalculator.util.CDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shares a screen as an image: shows the loading dialog, saves the bitmap as fileName in the
 * cache dir on an io thread, then opens a share chooser with it. The constructor does all of it.
 */
public class ShareMainImageOperation {

    /**
     * Stays null until saveImage has run; share turns it into a content Uri, so it is read only
     * after a successful save.
     */
    public String imagePath = null;
    private final Context context;
    private final Bitmap bitmap;
    private final String fileName;

    public ShareMainImageOperation(Context context, Bitmap bitmap, String fileName) {
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
        // Shown before subscribing; both terminal callbacks below, onError and onComplete, hide it
        // again.
        CDialog.showLoading(context);
        // saveImage emits nothing, so the share runs in onComplete on the main thread.
        Observable.just("")
                .flatMap(this::saveImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    // Any exception thrown inside saveImage arrives here on the main thread,
                    // including a failed Activity cast or a failed save.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        CDialog.hideLoading();
                        Toast.makeText(context, "Can't Share image report.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        CDialog.hideLoading();
                        share();
                    }
                });
    }

    private void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The grant flags let the app picked in the chooser open the FileProvider Uri that is set
        // as EXTRA_STREAM below.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        share.setType("image/*");
        // The text is the calculated_by string, then the share-link string, then the package name
        // appended directly with no separator.
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.calculated_by) + context.getString(projects.sip.R.string.menu_share_link) + "com.example.financial.calculator");
        Uri fileForShare = FileProvider.getUriForFile(context, "com.example.financial.calculator.provider", new File(imagePath));
        share.putExtra(Intent.EXTRA_STREAM, fileForShare);
        // If no app can take the intent, the same toast is shown as for a failed save.
        try {
            context.startActivity(Intent.createChooser(share, "Share Via"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Can't Share image report.", Toast.LENGTH_SHORT).show();
        }
    }

    private Observable<String> saveImage(String text) {
        // The callers pass their activity (a fragment passes its host).
        this.imagePath = app.discountcalculator.util.Global.saveImageForShare((Activity) context, bitmap, fileName).getPath();
        // Returning an empty stream leaves onNext unused and goes straight to onComplete; the path
        // reaches share through imagePath.
        return Observable.fromIterable(new ArrayList<>());
    }
}
