/*
 * Mutable snapshot of headphone state: int values for sound, battery, noise reduction, EQ effects
 * and play status, plus song and singer strings, each with a plain getter and setter.
 */
package com.dormerio.edifierconnect.mode;

/**
 * No constructor is declared, so a new instance starts with every int at 0 and both strings null;
 * code reading song or singer must allow for null until the setters have run.
 */
public class HeadPhone {
    private int sound;
    private int battery;     //电量显示
    private int noiseReduction; //噪音降低
    private int effects;        //音效EQ
    private String song;    //歌曲
    private String singer; //歌手
    private int playStatus;//播放状态

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getNoiseReduction() {
        return noiseReduction;
    }

    public void setNoiseReduction(int noiseReduction) {
        this.noiseReduction = noiseReduction;
    }

    public int getEffects() {
        return effects;
    }

    public void setEffects(int effects) {
        this.effects = effects;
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

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
