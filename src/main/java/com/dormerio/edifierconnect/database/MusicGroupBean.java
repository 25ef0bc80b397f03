/*
 * Holds a music group and its list of audio entries as plain Serializable data, with getters,
 * setters and toString but no logic of its own. MusicGroupBean carries the group's id, tag, info,
 * name and cover strings plus its AudioListBean items in audio. Each AudioListBean carries one
 * entry's ids, names, creator, album, duration, play count, and image and link strings. Some
 * fields sit beside a matching _url field, such as group_cover and group_cover_url or audio_link
 * and audio_link_url, and nothing here derives either one from the other.
 */
package com.dormerio.edifierconnect.database;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐分组信息
 */

public class MusicGroupBean implements Serializable {
    /**
     * id defaults to 0 and every String field to null until its setter is called.
     */
    private int id;
    private String group_tag;
    private String group_info;
    private String group_name;
    private String group_cover;
    /**
     * audio stays null until setAudio is called; getAudio returns the stored list itself, so
     * changes a caller makes to it show up in this bean.
     */
    private List<AudioListBean> audio;
    private String group_cover_url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_tag() {
        return group_tag;
    }

    public void setGroup_tag(String group_tag) {
        this.group_tag = group_tag;
    }

    public String getGroup_info() {
        return group_info;
    }

    public void setGroup_info(String group_info) {
        this.group_info = group_info;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_cover() {
        return group_cover;
    }

    public void setGroup_cover(String group_cover) {
        this.group_cover = group_cover;
    }

    public List<AudioListBean> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioListBean> audio) {
        this.audio = audio;
    }

    public String getGroup_cover_url() {
        return group_cover_url;
    }

    public void setGroup_cover_url(String group_cover_url) {
        this.group_cover_url = group_cover_url;
    }

    /**
     * audio is printed through the list's own toString, which in turn calls AudioListBean.toString
     * on each item; a null list prints as null.
     */
    @Override
    public String toString() {
        return "MusicGroupBean{" +
                "id=" + id +
                ", group_tag='" + group_tag + '\'' +
                ", group_info='" + group_info + '\'' +
                ", group_name='" + group_name + '\'' +
                ", group_cover='" + group_cover + '\'' +
                ", group_cover_url='" + group_cover_url + '\'' +
                ", audio=" + audio +
                '}';
    }

    /**
     * Being a static nested class, an instance holds no reference to a MusicGroupBean, so it can
     * be created and serialized on its own; it is Serializable so that a MusicGroupBean whose
     * audio list holds these can itself be serialized.
     */
    public static class AudioListBean implements Serializable {
        private int group_id;
        private int id;
        private String audio_name;
        private String audio_name_lang;
        private String audio_creator;
        private String audio_alubm;
        /**
         * total_duration and play_count are ints that read 0 when never set.
         */
        private int total_duration;
        private int play_count;
        private String audio_info;
        private String audio_icon;
        private String audio_cover_img;
        private String audio_bg_img;
        private String audio_link;

        /**
         * These four _url fields are set separately from audio_link, audio_bg_img, audio_icon and
         * audio_cover_img; setting one of a pair leaves the other unchanged.
         */
        private String audio_link_url;
        private String audio_bg_img_url;
        private String audio_icon_url;
        private String audio_cover_img_url;

        public String getAudio_bg_img_url() {
            return audio_bg_img_url;
        }

        public void setAudio_bg_img_url(String audio_bg_img_url) {
            this.audio_bg_img_url = audio_bg_img_url;
        }

        public String getAudio_icon_url() {
            return audio_icon_url;
        }

        public void setAudio_icon_url(String audio_icon_url) {
            this.audio_icon_url = audio_icon_url;
        }

        public String getAudio_cover_img_url() {
            return audio_cover_img_url;
        }

        public void setAudio_cover_img_url(String audio_cover_img_url) {
            this.audio_cover_img_url = audio_cover_img_url;
        }

        public String getAudio_link_url() {
            return audio_link_url;
        }

        public void setAudio_link_url(String audio_link_url) {
            this.audio_link_url = audio_link_url;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public String getAudio_name_lang() {
            return audio_name_lang;
        }

        public void setAudio_name_lang(String audio_name_lang) {
            this.audio_name_lang = audio_name_lang;
        }

        public String getAudio_creator() {
            return audio_creator;
        }

        public void setAudio_creator(String audio_creator) {
            this.audio_creator = audio_creator;
        }

        public String getAudio_alubm() {
            return audio_alubm;
        }

        public void setAudio_alubm(String audio_alubm) {
            this.audio_alubm = audio_alubm;
        }

        public int getTotal_duration() {
            return total_duration;
        }

        public void setTotal_duration(int total_duration) {
            this.total_duration = total_duration;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public String getAudio_info() {
            return audio_info;
        }

        public void setAudio_info(String audio_info) {
            this.audio_info = audio_info;
        }

        public String getAudio_icon() {
            return audio_icon;
        }

        public void setAudio_icon(String audio_icon) {
            this.audio_icon = audio_icon;
        }

        public String getAudio_cover_img() {
            return audio_cover_img;
        }

        public void setAudio_cover_img(String audio_cover_img) {
            this.audio_cover_img = audio_cover_img;
        }

        public String getAudio_bg_img() {
            return audio_bg_img;
        }

        public void setAudio_bg_img(String audio_bg_img) {
            this.audio_bg_img = audio_bg_img;
        }

        public String getAudio_link() {
            return audio_link;
        }

        public void setAudio_link(String audio_link) {
            this.audio_link = audio_link;
        }


        /**
         * Prints the plain fields only; the four _url values do not appear in this output.
         */
        @Override
        public String toString() {
            return "AudioListBean{" +
                    "group_id=" + group_id +
                    ", id=" + id +
                    ", audio_name='" + audio_name + '\'' +
                    ", audio_name_lang='" + audio_name_lang + '\'' +
                    ", audio_creator='" + audio_creator + '\'' +
                    ", audio_alubm='" + audio_alubm + '\'' +
                    ", total_duration=" + total_duration +
                    ", play_count=" + play_count +
                    ", audio_info='" + audio_info + '\'' +
                    ", audio_icon='" + audio_icon + '\'' +
                    ", audio_cover_img='" + audio_cover_img + '\'' +
                    ", audio_bg_img='" + audio_bg_img + '\'' +
                    ", audio_link='" + audio_link + '\'' +
                    '}';
        }
    }
}
