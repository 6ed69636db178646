/*
 * Decodes a reply whose "data" object holds an "articles" array, reached as data.articles; each
 * stays null when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ArticleListResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public ArticleListData data;

    public final class ArticleListData {
        @SerializedName("articles")
        @Expose
        public List<Article> articles;
    }

}
