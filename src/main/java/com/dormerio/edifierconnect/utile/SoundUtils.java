package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds from raw resources, loaded once under a key and played by key.
 */
public class SoundUtils {

    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    public SoundUtils(Context context, int maxStreams) {
        this.context = context;
        soundPool = new SoundPool.Builder()
                .setMaxStreams(maxStreams)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    public void putSound(int key, int rawResId) {
        soundIds.put(key, soundPool.load(context, rawResId, 1));
    }

    /**
     * Plays the sound under key; loop 0 plays once, -1 repeats. An unknown key does nothing.
     */
    public void playSound(int key, int loop) {
        int soundId = soundIds.get(key, 0);
        if (soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
        }
    }
}
