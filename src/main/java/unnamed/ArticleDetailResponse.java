/*
 * Decodes {"data": {"article": {...}}}, so the article is reached as data.article.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ArticleDetailResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public ArticleDetailData data;

    public final class ArticleDetailData {
        @SerializedName("article")
        @Expose
        public Article article;
    }

}
