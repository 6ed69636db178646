/*
 * Reply envelope whose "data" key holds a plain list of stories; data stays null when the key is
 * absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MediaStoryListResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public List<MediaStory> data;

}
