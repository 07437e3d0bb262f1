/*
 * Sets up a shared static SoundPool and sound-id array, chosen by mode. Modes 0 and 1 fix the file
 * count at four, while any other mode counts the distinct nonzero ids in defaultSound. When that
 * count is nonzero, a pool with 12 streams is built and a background thread loads one raw sound
 * into slot 1, only for mode 0. Since that slot is filled asynchronously, it may still be 0 right
 * after load returns.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.example.devkrushna6.Calculator.R;

import java.util.ArrayList;

public class LoadSound {

    public static SoundPool sp;
    public static int[] sounds;
    public static int audioFileCount;

    static public void load(final Context context, final int mode, int[] defaultSound) {
        // Any exception, such as a null defaultSound in the default branch, is swallowed, so the
        // fields may be left partly set.
        try {
            switch (mode) {
                case 0:
                    audioFileCount = 4;
                    sounds = new int[4];
                    break;

                case 1:
                    audioFileCount = 4;
                    sounds = new int[4];
                    break;

                default:
                    // Example: defaultSound {3, 0, 3, 5} yields [3, 5], so audioFileCount becomes
                    // 2.
                    ArrayList<Integer> audiofilenumbers = new ArrayList<>();
                    for (int i = 0; i < defaultSound.length; i++) {
                        if (defaultSound[i] != 0) {
                            if (audiofilenumbers.indexOf(defaultSound[i]) == -1) { // check whether the audio is already added
                                audiofilenumbers.add(defaultSound[i]); // add audio when not already added
                            }
                        }
                    }
                    audioFileCount = audiofilenumbers.size(); // set number of different audio files
                    sounds = new int[4];
                    break;
            }
            // A count of 0, such as from an empty or all-zero defaultSound, skips building a pool,
            // and sp keeps whatever value it had before.
            if (audioFileCount != 0) {
                // API 21 and above use SoundPool.Builder; older versions use the music-stream
                // constructor.
                if (Build.VERSION.SDK_INT >= 21) {
                    SoundPool.Builder spb = new SoundPool.Builder();
                    spb.setMaxStreams(12);
                    sp = spb.build();
                } else {
                    sp = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
                }
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        if (mode == 0) {
                            sounds[1] = sp.load(context, R.raw.tel_2_soft, 1);
                        }
                    }
                };
                thread.start();
            }
        } catch (Exception ignore) {
        }
    }
}
