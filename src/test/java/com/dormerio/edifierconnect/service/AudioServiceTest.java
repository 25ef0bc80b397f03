/*
 * Starts StandInServer and runs the AudioService once. It then reads the relax-sound groups back
 * from the app database, checking the group name, its two entries and the form of the first audio
 * link.
 */
package com.dormerio.edifierconnect.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.MusicGroupBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.StandInServer;

/**
 * The audio service the start page starts fetches the relax-sound groups from the server
 * and keeps them for the earbuds' music page.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {

    @Test
    public void theAudioListIsFetchedAndKept() throws Exception {
        StandInServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // handleIntent runs the service's work directly on the test thread, so the database is
        // read only after that work returns.
        Robolectric.buildIntentService(AudioService.class, new Intent(app, AudioService.class)).create().handleIntent();

        List<MusicGroupBean> groups = AppDatabase.getInstance(app).getAudioDao().getAllMusicGroupBean();
        // Exactly one group with two audio entries is expected from the server.
        assertEquals(1, groups.size());
        assertEquals("小黄人专辑", groups.get(0).getGroup_name());
        assertEquals(2, groups.get(0).getAudio().size());
        String link = groups.get(0).getAudio().get(0).getAudio_link_url();
        // The link must be absolute and point at the tone file; the message shows the actual link
        // if it fails.
        assertTrue(link, link.startsWith("http") && link.endsWith("/files/audio/tone.wav"));
    }
}
