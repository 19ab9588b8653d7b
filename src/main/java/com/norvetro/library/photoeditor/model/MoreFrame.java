package com.norvetro.library.photoeditor.model;

import com.google.gson.annotations.SerializedName;

/**
 * A frame as the frames server lists it: type 1 holds one photo, type 2 two. thumb is the small
 * picture, path the full frame PNG (with transparent holes), url the grid picture with
 * default_url in its place when empty.
 */
public class MoreFrame {
    @SerializedName("type")
    private int type;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("path")
    private String path;
    @SerializedName("url")
    private String url;
    @SerializedName("default_url")
    private String defaultUrl;

    public MoreFrame(String path, String thumb, int type) {
        this.path = path;
        this.thumb = thumb;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDefaultUrl() {
        return defaultUrl;
    }
}
