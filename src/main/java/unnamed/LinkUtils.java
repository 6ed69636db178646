/*
 * Provides a ClickableSpan that opens its stored URL through an ACTION_VIEW intent started from
 * the clicked view's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkUtils {

    public static final class UrlSpan extends ClickableSpan {

        private String url;

        public UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            String url = this.url;
            if (!url.contains("http://") &&
                    !url.contains("https://")) {
                url = "http://" + url;
            }

            intent.setData(Uri.parse(url));
            view.getContext().startActivity(intent);
        }

    }

}
