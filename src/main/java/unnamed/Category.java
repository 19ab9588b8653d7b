package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A frame category of the frames server. The id may come as a number or a string.
 */
public class Category {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
