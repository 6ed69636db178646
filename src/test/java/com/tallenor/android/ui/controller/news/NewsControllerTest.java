/*
 * Exercises the news feed, a single article and likes against the test server. openNews opens the
 * news tab of the main activity and waits until the feed has rows. row lays the feed out at a
 * fixed size so view holders exist for the positions asked for, and likes reads an article's like
 * count straight from the server's API. Most tests sign in first, then compare what the screens
 * show with what the server holds, including after the server is stopped or replaced by one with
 * an empty article list.
 */
package com.tallenor.android.ui.controller.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.activity.SingleNewsActivity;
import com.tallenor.android.ui.main.MainActivity;
import com.tallenor.android.ui.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import apistub.ApiServer;
import unnamed.AccountPreferences;
import unnamed.ApiClient;
import unnamed.NewsEmptyHolder;
import unnamed.NewsPostRow;

/** J27 the feed, J28 one article, J29 likes. */
public class NewsControllerTest extends ServerTest {

    private MainActivity openNews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_news).performClick();
        // Both conditions are needed: the controller can be on top before its first page of
        // articles has loaded.
        idleUntil(() -> top(main) instanceof NewsController && feed(main).getViewResolverCount() > 0);
        return main;
    }

    private static PlaceHolderView feed(MainActivity main) {
        // Reads the controller's list field directly, so this only works while a NewsController is
        // the top controller.
        return ((NewsController) top(main)).ph;
    }

    /** The row view at a position of the feed, laid out as the list shows it. */
    private static View row(MainActivity main, int position) {
        PlaceHolderView ph = feed(main);
        // Without an explicit measure and layout the list binds no rows, and
        // findViewHolderForAdapterPosition would return null; the 4000-pixel height leaves room
        // for every feed row these tests use.
        ph.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        ph.layout(0, 0, 480, 4000);
        // The position must be one of the laid-out rows, otherwise the null holder makes this
        // throw.
        return ph.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int likes(long articleId) {
        // Blocks until the server answers, so the count reflects every like request that has
        // already completed.
        return ApiClient.getApi().getArticle(articleId).blockingGet().data.article.likesCount;
    }

    @Test
    public void J27_newsTab_listsArticlesNewestFirst() {
        signIn(ANNA);
        MainActivity main = openNews();

        // The server feed has three articles; position 0 holds the newest, whose text is checked
        // below.
        assertEquals(3, feed(main).getViewResolverCount());
        assertTrue(feed(main).getViewResolverAtPosition(0) instanceof NewsPostRow);
        assertEquals("Малиновый лимонад в меню до конца лета.",
                ((TextView) row(main, 0).findViewById(R.id.tvPostText)).getText().toString());
    }

    @Test
    public void J28_articleOpenedFromPushById() {
        signIn(ANNA);
        // A push carries the type and id as extras; the splash screen turns type "article" into a
        // start of the single-article screen.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", "article").putExtra("id", 2L);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SingleNewsActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is replayed unchanged, so the article id passed through the splash
        // screen is the one this screen loads.
        SingleNewsActivity single = Robolectric.buildActivity(SingleNewsActivity.class, next).setup().get();
        // Also waits for a non-empty title, because the controller is shown before the article
        // request returns.
        idleUntil(() -> top(single) instanceof NewsPostController
                && ((TextView) single.findViewById(R.id.tvPostTitle)).length() > 0);
        assertEquals("Новое меню пасты", ((TextView) single.findViewById(R.id.tvPostTitle)).getText().toString());
        // Article 2 starts with one like on the server; the stale-row like test builds on the same
        // count.
        assertEquals("1", ((TextView) single.findViewById(R.id.tvLikeCounter)).getText().toString());
        assertEquals("Пиццерия «Тесто»", ((TextView) single.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void J29_likeThenUnlikeOnTheArticle_countFollowsTheServer() {
        signIn(ANNA);
        MainActivity main = openNews();
        // Tapping the first feed row opens that article in the main activity's stack; its id, 3,
        // is the one passed to likes below.
        row(main, 0).performClick();
        idleUntil(() -> top(main) instanceof NewsPostController);
        View article = top(main).getView();
        TextView counter = article.findViewById(R.id.tvLikeCounter);
        assertEquals("Лимонады сезона", ((TextView) article.findViewById(R.id.tvPostTitle)).getText().toString());
        assertEquals("0", counter.getText().toString());

        article.findViewById(R.id.flLikeRoot).performClick();
        // The counter is only updated after the server answers, hence the wait before reading the
        // server's count.
        idleUntil(() -> "1".equals(counter.getText().toString()));
        assertEquals(1, likes(3));
        article.findViewById(R.id.flLikeRoot).performClick();
        idleUntil(() -> "0".equals(counter.getText().toString()));
        assertEquals(0, likes(3));
    }

    /** The heart shows heart_red when liked, heart_outline_red when not. */
    private static boolean heartFilled(View root) {
        ImageView icon = root.findViewById(R.id.ivLikeIcon);
        // Compares the resource the icon's drawable was created from, which tells the two heart
        // images apart without comparing bitmaps.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.heart_red;
    }

    @Test
    public void like_twiceFromAStaleRow_takesTheServerCount_thenUnlikes_aFailedLikeChangesNothing() {
        signIn(ANNA);
        MainActivity main = openNews();
        // Row 1 is article 2, which has one like before the call below raises it to two.
        View row = row(main, 1);
        assertFalse(heartFilled(row));
        // Liked elsewhere after the feed loaded: the row still shows it unliked, so a tap likes again.
        ApiClient.getApi().addLike(new FormBody.Builder().add("item_id", "2").add("type", "article").build()).blockingGet();

        row.findViewById(R.id.llLikeLayout).performClick();
        idleUntil(() -> heartFilled(row));
        // The row's like request does not add a third like: the server count stays at 2 and the
        // row shows the heart filled.
        assertEquals(2, likes(2));
        row.findViewById(R.id.llLikeLayout).performClick();
        idleUntil(() -> !heartFilled(row));
        // The next tap unlikes, taking the server count from 2 to 1.
        assertEquals(1, likes(2));

        // A like that fails leaves the row as it was.
        server.stop();
        row.findViewById(R.id.llLikeLayout).performClick();
        // A failed request surfaces as an alert dialog; waiting for it ensures the error path has
        // run before the heart is checked.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(heartFilled(row));
    }

    @Test
    public void article_missingIdClosesTheScreen_unknownIdShowsTheServerMessage() {
        signIn(ANNA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleNewsActivity.class);
        // Without the article id extra the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(SingleNewsActivity.class, intent).setup().get().isFinishing());

        // Article 99 is absent from the server, and the dialog must show the server's error
        // message verbatim.
        SingleNewsActivity single = Robolectric.buildActivity(SingleNewsActivity.class,
                intent.putExtra("SingleNewsActivity.articleId", 99L)).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("article not found", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void feed_failedRefreshKeepsTheRows_emptyListShowsTheEmptyRow() throws Exception {
        signIn(ANNA);
        MainActivity main = openNews();
        NewsController news = (NewsController) top(main);
        server.stop();
        // Called directly, as a pull-to-refresh would call it, while the server is down.
        news.onRefresh();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The failed refresh kept the three rows the feed already had.
        assertEquals(3, feed(main).getViewResolverCount());

        JsonObject seed = ApiServer.seed();
        seed.add("articles", new JsonArray());
        // The new server is seeded with no articles; its base URL goes into the main_url
        // preference, and dropBuiltApi discards the API built for the old address so the next call
        // uses the new one.
        server = ApiServer.start(0, seed);
        AccountPreferences.getInstance().preferences.edit().putString("main_url", server.baseUrl()).commit();
        dropBuiltApi();
        // Signs in again against the new server before refreshing.
        signIn(ANNA);
        news.onRefresh();
        idleUntil(() -> feed(main).getViewResolverAtPosition(0) instanceof NewsEmptyHolder);
        // An empty article list yields exactly one row, the empty-feed holder carrying its
        // message.
        assertEquals(1, feed(main).getViewResolverCount());
        assertEquals(main.getString(R.string.empty_news),
                ((TextView) row(main, 0).findViewById(R.id.tvEmpty)).getText().toString());
    }
}
