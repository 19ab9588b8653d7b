package com.norvetro.library.photoeditor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A frame handed to the frame editors: name is the thumbnail (path or URL), image the full frame
 * PNG (path or URL, also read as getPath), type 1 for one photo and 2 for two.
 */
public class IFrame implements Parcelable {
    private final String name;
    private final String image;
    private final int type;

    public IFrame(String name, String image, int type) {
        this.name = name;
        this.image = image;
        this.type = type;
    }

    protected IFrame(Parcel in) {
        name = in.readString();
        image = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return image;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeInt(type);
    }

    public static final Creator<IFrame> CREATOR = new Creator<IFrame>() {
        @Override
        public IFrame createFromParcel(Parcel in) {
            return new IFrame(in);
        }

        @Override
        public IFrame[] newArray(int size) {
            return new IFrame[size];
        }
    };
}
