/*
 * A plain mutable holder with no checks: a new bean has both flags false and no song or singer
 * until a caller fills it through the setters.
 */
package com.dormerio.edifierconnect.mode;

/**
 * The playback state shown by the play-screen popup.
 */
public class PlayInfoBean {
    private boolean play;
    /**
     * Set on its own; the bean does not tie this flag to play.
     */
    private boolean noMusic;
    private String song;
    private String singer;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public boolean isNoMusic() {
        return noMusic;
    }

    public void setNoMusic(boolean noMusic) {
        this.noMusic = noMusic;
    }

    public String getSong() {
        return song;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
