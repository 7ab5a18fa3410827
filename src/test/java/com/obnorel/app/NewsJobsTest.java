/*
 * Drives the app end to end under Robolectric: each test starts from the home activity that
 * AppStart.toTheHome returns, acts through taps, drags, pulls, pinches and dialog clicks, and
 * checks what the screens show against lists rebuilt from backend-data.json. Static helpers over
 * DATA build the expected lists: a column's titles in NEWEST order, child columns found by
 * parentID, and search hits under the home column. Instance helpers act as the user's hands, and
 * settle advances the main looper and the wall clock together. await polls a condition for up to
 * 15 seconds, so every check on asynchronous loading goes through it. The printed stream collects
 * the app's output, which tap adds to its failure message.
 */
package com.obnorel.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obnorel.app.app.AppCache;
import com.obnorel.app.columns.view.AllColumnsListActivity;
import com.obnorel.app.columns.view.ColumnsManageAc;
import com.obnorel.app.home.bean.Article;
import com.obnorel.app.home.view.AnotherColumnActivity;
import com.obnorel.app.home.view.HomeActivity;
import com.obnorel.app.home.view.ShellAc;
import com.obnorel.app.news.ImageActivity;
import com.obnorel.app.news.NewsDetailsActivity;
import com.obnorel.app.news.PosterActivity;
import com.obnorel.app.search.SearchActivity;
import com.obnorel.app.special.SpecialActivity;
import com.obnorel.app.user.LoginActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * The jobs of the home tab and its columns, reading, specials, search and the user's own lists,
 * each run from the start through the app's screens (AppStart) against the back-end stand-in; what
 * they show is checked against the stand-in's data and what the user put in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Parsed once when the class loads, from a classpath resource, so every test and helper reads
     * the same tree; the helpers only read it and never change it.
     */
    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            NewsJobsTest.class.getResourceAsStream("/com/obnorel/backend/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    /**
     * The top-level config object carries webUrl and a nested object also keyed config, which
     * holds the home ids and bottom channels read on the next lines.
     */
    private static final JsonObject CONFIG = DATA.getAsJsonObject("config");
    /**
     * Holds the ids of the columns behind the home feed's headers and blocks; topNewsColumnId,
     * headlineColumnId and topSpecialColumnId are read from it in the first test.
     */
    private static final JsonObject HOME_IDS = CONFIG.getAsJsonObject("config").getAsJsonObject("home");
    /**
     * The key of the first bottom channel; its child columns are the home tabs (homeColumns) and
     * the root that searched walks up to.
     */
    private static final int HOME_ID = CONFIG.getAsJsonObject("config").getAsJsonArray("bottomChannels").get(0).getAsJsonObject().get("key").getAsInt();
    /**
     * Sorts ascending by the publishTime string and then by fileID, then reverses, so later times
     * come first and equal times put the larger fileID first; min(NEWEST) therefore picks the
     * newest. Of two times differing only in a last digit of 9 against 1, the 9 sorts first.
     * String order follows time only while all times share one zero-padded layout.
     */
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject a) -> s(a, "publishTime"))
            .thenComparing(a -> i(a, "fileID")).reversed();

    /**
     * Gathers what AppStart prints through the autoflushing PrintStream made in toTheHome; tap
     * adds it to its failure message.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Both are set afresh before each test; home is reassigned when a relaunch replaces the home
     * screen, because page reads it.
     */
    private AppStart app;
    private Activity home;

    /**
     * Each test gets its own AppStart and printed stream and starts from the home activity that
     * AppStart.toTheHome returns.
     */
    @Before
    public void toTheHome() throws Exception {
        app = new AppStart(new PrintStream(printed, true, StandardCharsets.UTF_8));
        home = AppStart.toTheHome(app);
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Walks the home feed's headers, paging, pull-to-refresh and article opening, then every home
     * tab, the grid column's one-level list with its year filter, and the multilevel column's
     * menu.
     */
    @Test
    public void theHomeColumnsOpenTheirScreensAndTheFeedShowsItsBlocksPagesRefreshesAndOpens() throws Exception {
        // the first column's feed: the banner, the flipper, the headline banner and the inserted blocks
        RecyclerView feed = page(0).getView().findViewById(R.id.recycler);
        // The adapter object is taken once; later checks read its live data list, which the app
        // fills as pages arrive.
        BaseQuickAdapter<Article, ?> adapter = adapter(feed);
        // Waits until item 15 is a block of type 7, because items 10 and 15 are read by index
        // below and would be missing or of another kind while loading.
        await(() -> adapter.getData().size() > 15 && adapter.getData().get(15).getArticleType() == 7);
        ViewGroup headers = adapter.getHeaderLayout();
        // The top banner's column: the banner shows the first topCount of this column's titles,
        // newest first.
        int focus = 557493;
        assertEquals(newest(focus).subList(0, i(column(focus), "topCount")), bannerTitles(headers.findViewById(R.id.banner)));
        ViewFlipper flipper = headers.findViewById(R.id.viewflipper);
        List<String> flipped = new ArrayList<>();
        // Each flipper child holds one text_newscontent view; the three flipped titles must be the
        // newest of the top-news column.
        for (int k = 0; k < flipper.getChildCount(); k++) flipped.add(((TextView) flipper.getChildAt(k).findViewById(R.id.text_newscontent)).getText().toString());
        assertEquals(newest(i(HOME_IDS, "topNewsColumnId")).subList(0, 3), flipped);
        assertEquals(newest(i(HOME_IDS, "headlineColumnId")).subList(0, 3), bannerTitles(headers.findViewById(R.id.environment_top_banner)));
        List<Article> items = adapter.getData();
        // Item 10 is the recommended-accounts block; its names must be the media records with
        // recommend true, in the data's order.
        assertEquals(objects("media").stream().filter(m -> m.get("recommend").getAsBoolean()).map(m -> s(m, "mediaName")).collect(Collectors.toList()),
                items.get(10).getMediaNewsListBean().stream().map(m -> m.getMediaName()).collect(Collectors.toList()));
        // Item 15 is the special block, whose children are the three newest of the top-special
        // column.
        assertEquals(newest(i(HOME_IDS, "topSpecialColumnId")).subList(0, 3), titles(items.get(15).getChildren()));

        // the column's articles, newest first, page after page as the list reaches its end
        int first = i(homeColumns().get(0), "columnID");
        // Scrolling to the last item triggers load more. The wait ends once the article items
        // (fileID not 0) number the whole column, so every page has been fetched and appended in
        // order.
        feed.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> titles(articles(items)).size() == newest(first).size());
        assertEquals(newest(first), titles(articles(items)));
        // back at the top, a pull brings the first page back
        feed.scrollToPosition(0);
        // Lets the scroll finish before the pull, so the gesture lands while the list is at its
        // top.
        settle(300);
        pull(page(0).getView().findViewById(R.id.refreshLayout));
        // A refresh replaces the paged list with the first page, so exactly 20 articles remain;
        // articles leaves out the header blocks.
        await(() -> articles(adapter.getData()).size() == 20);
        assertEquals(newest(first).subList(0, 20), titles(articles(adapter.getData())));
        // a tap opens the article
        Article opened = articles(adapter.getData()).get(0);
        tapItem(feed, opened.getTitle());
        await(() -> app.current() instanceof NewsDetailsActivity);
        // The detail page is loaded from webUrl with new-article.html and the article's fileID as
        // id.
        assertEquals(s(CONFIG, "webUrl") + "/app/html/new-article.html?id=" + opened.getFileID(), shadowOf(web(app.current())).getLastLoadedUrl());
        // back finishes the detail screen, so the home screen is current again for the loop over
        // the tabs.
        back();

        // each column opens its own screen with its data
        List<JsonObject> columns = homeColumns();
        // page(k) taps each tab in turn; shownFirst gives the text that tab's screen must reach,
        // and the message lists what it did show.
        for (int k = 0; k < columns.size(); k++) {
            View screen = page(k).getView();
            String shown = shownFirst(columns.get(k));
            assertTrue(shown + " in " + s(columns.get(k), "columnName") + " " + AppStart.texts(screen), await(() -> AppStart.texts(screen).contains(shown)));
        }
        // the grid opens its column's one-level list, with the year filter
        int grid = 557698;
        // The grid's first child column, tapped by its name on the grid's screen.
        JsonObject firstChild = childColumns(grid).get(0);
        tap(page(indexOf(grid)).getView(), s(firstChild, "columnName"));
        // ShellAc opens on that child, shows the child's newest article and lists the names of all
        // of the grid's children.
        assertTrue(await(() -> app.current() instanceof ShellAc && shown(app.current(), newest(i(firstChild, "columnID")).get(0))));
        Activity shell = app.current();
        assertTrue(AppStart.texts(shell.getWindow().getDecorView()).containsAll(names(childColumns(grid))));
        // The filter year is the first four characters of the child's newest publishTime, so at
        // least one article matches it.
        String year = s(newestArticle(i(firstChild, "columnID")), "publishTime").substring(0, 4);
        // The time selector opens a dialog whose confirm button leads to a picker; pick then turns
        // the latest dialog's first visible wheel to the year and taps its confirm text.
        shell.findViewById(R.id.text_time_select).performClick();
        dialogClick(R.id.button_confirm);
        pick(Integer.parseInt(year));
        // Expected list: that child's articles whose publishTime starts with the year, newest
        // first.
        List<String> ofYear = objects("articles").stream().filter(a -> i(a, "columnID") == i(firstChild, "columnID") && s(a, "publishTime").startsWith(year))
                .sorted(NEWEST).map(a -> s(a, "title")).collect(Collectors.toList());
        // Without this guard, a column whose articles all fall in one year would give equal
        // filtered and unfiltered lists, and the filter would go unchecked.
        assertTrue(ofYear.size() < newest(i(firstChild, "columnID")).size());
        BaseQuickAdapter<Article, ?> yearList = adapter(shell.findViewById(R.id.recycler));
        assertTrue(await(() -> titles(yearList.getData()).equals(ofYear)));
        // The selector's label shows the picked year followed by a fixed suffix.
        assertTrue(shown(shell, year + "年"));
        // Closes the shell so the multilevel column is reached from the home tabs.
        back();
        // the multilevel column opens a level, then a column of it
        int laws = 557703;
        View multilevel = page(indexOf(laws)).getView();
        // level is the first first-level entry and leaf its first sub-column; tapping level opens
        // its group in the left menu, where leaf then shows.
        JsonObject level = childColumns(laws).get(0), leaf = childColumns(i(level, "columnID")).get(0);
        tap(multilevel, s(level, "columnName"));
        await(() -> AppStart.texts(multilevel).contains(s(leaf, "columnName")));
        tap(multilevel, s(leaf, "columnName"));
        // The right-hand list shows the leaf column's newest article.
        assertTrue(await(() -> AppStart.texts(multilevel).contains(newest(i(leaf, "columnID")).get(0))));
        // a first-level entry without sub-columns shows its own column
        JsonObject own = childColumns(laws).get(1);
        // The second first-level entry has no children in the data, so tapping it shows its own
        // articles.
        tap(multilevel, s(own, "columnName"));
        assertTrue(await(() -> AppStart.texts(multilevel).contains(newest(i(own, "columnID")).get(0))));
        // after another group opens, an entry below it that is tapped is the one marked red
        String below = s(childColumns(laws).get(3), "columnName");
        // below is the fourth first-level entry; with a group opened above it, it can sit past the
        // visible rows, so each tap is preceded by scrolling the menu to its end.
        RecyclerView menu = multilevel.findViewById(R.id.left_recyclerview);
        // Opens the second sub-column of the open group before the third and fourth entries are
        // tapped.
        tap(multilevel, s(childColumns(i(level, "columnID")).get(1), "columnName"));
        for (String name : List.of(s(childColumns(laws).get(2), "columnName"), below)) {
            menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            settle(200);
            tap(multilevel, name);
        }
        // Only the last tapped entry is checked: its text colour must equal the red resource, with
        // its name as the failure message.
        assertEquals(below, home.getResources().getColor(R.color.red), ((TextView) find(multilevel, below)).getCurrentTextColor());
    }

    /**
     * Reorders, removes and adds home columns in the manager, checks the tabs after each step and
     * after two relaunches, then opens the member-units list and the icon-tab column screen.
     */
    @Test
    public void columnsAreReorderedRemovedAndAddedKeptAcrossStartsAndShownInTheHomeTabs() throws Exception {
        // mine mirrors every change made in the manager and is the expected tab order; names
        // returns a mutable list for this.
        List<String> mine = names(homeColumns());
        for (int k = 0; k < mine.size(); k++) page(k); // a look at each column first
        // The column button opens the manager, whose first list starts equal to the home tabs.
        app.click(R.id.text_column);
        await(() -> app.current() instanceof ColumnsManageAc);
        Activity manage = app.current();
        RecyclerView myColumns = manage.findViewById(R.id.recycler_1), more = manage.findViewById(R.id.recycler_2);
        assertEquals(mine, AppStart.texts(myColumns));
        // Edit mode lets items be dragged and shows their close buttons.
        manage.findViewById(R.id.text_edit).performClick();
        settle(300);
        // Drags the item at 5 onto 7, and mine is changed the same way: for tabs a to h, f at 5
        // ends at 7 while g and h move up one.
        drag(myColumns, 5, 7);
        mine.add(7, mine.remove(5));
        // Closing the item now at 6 takes it out of my columns; it is kept as removed.
        myColumns.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.layout_close).performClick();
        String removed = mine.remove(6);
        settle(300);
        // The close is pressed again at 6, where the next column has moved; that one is put back
        // later, hence added.
        myColumns.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.layout_close).performClick();
        String added = mine.remove(6);
        settle(300);
        // Leaving edit mode applies the changes, so the home tabs equal mine.
        manage.findViewById(R.id.text_edit).performClick();
        settle(500);
        assertEquals(mine, tabTitles(home));
        // Tapping a column in the second list appends it to the end of my columns and of the tabs.
        tap(more, added);
        mine.add(added);
        settle(500);
        assertEquals(mine, tabTitles(home));
        // After the re-add, the second list holds only the first removed column.
        assertEquals(List.of(removed), AppStart.texts(more));
        back();
        // each tab shows its own column
        for (int k = 0; k < mine.size(); k++) {
            // at copies k for the lambda; the expected text comes from the data column named
            // mine.get(k), since tab positions no longer follow homeColumns' order.
            int at = k;
            String expected = shownFirst(homeColumns().stream().filter(c -> s(c, "columnName").equals(mine.get(at))).findFirst().get());
            View pager = home.findViewById(R.id.viewpager);
            page(k);
            assertTrue(mine.get(k) + " shows " + expected, await(() -> AppStart.texts(pager).contains(expected)));
        }

        // kept across starts: the second start merges what the first one saved
        for (int start = 0; start < 2; start++) {
            // before lets the wait tell the new home screen from the old one, and the tab count is
            // awaited because the tabs can fill after the screen appears.
            Activity before = app.current();
            app.launch();
            await(() -> app.current() instanceof HomeActivity && app.current() != before && tabTitles(app.current()).size() == mine.size());
            assertEquals(mine, tabTitles(app.current()));
        }
        // page reads home, so it must point to the relaunched screen.
        home = app.current();
        app.click(R.id.text_column);
        await(() -> app.current() instanceof ColumnsManageAc);
        // The removed column is still offered in the second list after both starts.
        assertEquals(List.of(removed), AppStart.texts(app.current().findViewById(R.id.recycler_2)));
        back();

        // all columns of a parent: the member units
        int members = 557702;
        // The members column's second child, tapped by name on that column's tab, which is found
        // through mine because the tab order has changed.
        JsonObject member = childColumns(members).get(1);
        tap(page(mine.indexOf(s(column(members), "columnName"))).getView(), s(member, "columnName"));
        // AllColumnsListActivity opens on that child's newest article, with one tab per sibling in
        // data order and the parent's name shown.
        assertTrue(await(() -> app.current() instanceof AllColumnsListActivity && shown(app.current(), newest(i(member, "columnID")).get(0))));
        List<String> siblings = AppStart.texts(app.current().findViewById(R.id.tablayout_nomal));
        assertEquals(names(childColumns(members)), siblings);
        assertTrue(shown(app.current(), s(column(members), "columnName")));
        back();

        // the icon-tab column screen, from the fixed entry of a column's feed
        int law = 557622;
        // The icon-tab entry is a feed item titled with the law column's name, in the feed of
        // column 9's tab.
        tapItem(page(mine.indexOf(s(column(9), "columnName"))).getView().findViewById(R.id.recycler), s(column(law), "columnName"));
        List<JsonObject> icons = childColumns(law);
        // AnotherColumnActivity starts on the first icon column's newest article and lists all
        // icon names; tapping the second icon switches its list.
        assertTrue(await(() -> app.current() instanceof AnotherColumnActivity && shown(app.current(), newest(i(icons.get(0), "columnID")).get(0))));
        assertTrue(AppStart.texts(app.current().getWindow().getDecorView()).containsAll(names(icons)));
        tap(app.current().getWindow().getDecorView(), s(icons.get(1), "columnName"));
        assertTrue(await(() -> shown(app.current(), newest(i(icons.get(1), "columnID")).get(0))));
    }

    /**
     * Opens an article and covers favourites after login, comments, pinch zoom and the poster,
     * then a media article, a link page and the photo gallery with its likes.
     */
    @Test
    public void articlesMediaArticlesAndLinksOpenAndTheBottomBarGalleryAndPosterWork() throws Exception {
        String webUrl = s(CONFIG, "webUrl");
        RecyclerView feed = page(0).getView().findViewById(R.id.recycler);
        // The newest article of column 2; tapItem asserts that it is present in the first tab's
        // feed.
        JsonObject article = newestArticle(2);
        tapItem(feed, s(article, "title"));
        await(() -> app.current() instanceof NewsDetailsActivity);
        Activity detail = app.current();
        WebView page = web(detail);
        assertEquals(webUrl + "/app/html/new-article.html?id=" + i(article, "fileID"), shadowOf(page).getLastLoadedUrl());
        TextView favourites = detail.findViewById(R.id.text_collect_num);
        // The favourite count starts at the data's countShareClick.
        await(() -> favourites.getText().toString().equals(s(article, "countShareClick")));

        // a favourite asks a logged-out user to log in
        detail.findViewById(R.id.image_collect).performClick();
        // A logged-out favourite opens the login screen; after logIn the same button adds one, and
        // a second press takes it back.
        await(() -> app.current() instanceof LoginActivity);
        logIn();
        detail.findViewById(R.id.image_collect).performClick();
        assertTrue(await(() -> favourites.getText().toString().equals(String.valueOf(i(article, "countShareClick") + 1))));
        detail.findViewById(R.id.image_collect).performClick();
        assertTrue(await(() -> favourites.getText().toString().equals(s(article, "countShareClick"))));

        // an empty comment is refused, a written one is sent
        detail.findViewById(R.id.linear_comment).performClick();
        // The comment dialog is the latest dialog; publishing it empty shows the prompt toast and
        // leaves it open.
        Dialog comment = ShadowDialog.getLatestDialog();
        comment.findViewById(R.id.text_publish).performClick();
        assertTrue(ShadowToast.showedToast("请输入评论内容！"));
        assertTrue(comment.isShowing());
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("湿地保护要久久为功");
        comment.findViewById(R.id.text_publish).performClick();
        await(() -> !comment.isShowing());
        assertTrue(ShadowToast.showedToast("您的评论已提交，正在等待审核!"));
        // The written comment is read back from the comment page on the server named by
        // obnorel.server, showing that it reached the backend.
        assertTrue(read("/app/html/comment.html?id=" + i(article, "fileID")).contains("湿地保护要久久为功"));
        // the comments, and the font size by pinching
        detail.findViewById(R.id.image_comment).performClick();
        // The comment icon calls viewComment() in the page instead of opening a new screen.
        assertEquals("viewComment()", shadowOf(page).getLastEvaluatedJavascript());
        // Fingers that land 100 apart and lift 400 apart spread, which the page takes as
        // zoomFont('lg'); a toast reports it and AppCache stores font size 2.
        pinch(detail, 100, 400);
        assertEquals("zoomFont('lg')", shadowOf(page).getLastEvaluatedJavascript());
        assertTrue(ShadowToast.showedToast("当前字号：大"));
        assertEquals(2, AppCache.INSTANCE.getContentFontSize());

        // the share sheet and its poster, rendered and saved
        detail.findViewById(R.id.image_share).performClick();
        // The share sheet is the latest dialog and must offer the poster entry; its image_image
        // button opens PosterActivity on poster.html.
        settle(300);
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("生成海报"));
        dialogClick(R.id.image_image);
        await(() -> app.current() instanceof PosterActivity);
        Activity poster = app.current();
        assertEquals(webUrl + "/app/html/poster.html?id=" + i(article, "fileID"), shadowOf(web(poster)).getLastLoadedUrl());
        // Read permission is granted before saving, and the save must leave exactly one non-empty
        // file in the app's external pictures folder.
        shadowOf(poster.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        poster.findViewById(R.id.relative_save_photo).performClick();
        File pictures = poster.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        assertTrue(await(() -> pictures.list() != null && pictures.list().length == 1 && pictures.listFiles()[0].length() > 0));
        // Two backs: the poster, then the detail screen.
        back();
        back();

        // a media article, from the we-media column
        JsonObject media = objects("articles").stream().filter(a -> a.has("mediaID")).min(NEWEST).get();
        // The newest article with a mediaID is shown and tapped on the tab of column 557700, and
        // it loads media-article.html.
        View mediaColumn = page(indexOf(557700)).getView();
        await(() -> AppStart.texts(mediaColumn).contains(s(media, "title")));
        tap(mediaColumn, s(media, "title"));
        await(() -> app.current() instanceof NewsDetailsActivity && app.current() != detail);
        assertEquals(webUrl + "/app/html/media-article.html?id=" + i(media, "fileID"), shadowOf(web(app.current())).getLastLoadedUrl());
        back();
        // a link page
        JsonObject link = objects("articles").stream().filter(a -> i(a, "columnID") == 2 && i(a, "articleType") == 3 && !s(a, "articleUrl").contains("live.html"))
                .min(NEWEST).get();
        // Kept to tell the next detail screen apart; the link is the newest type 3 article of
        // column 2 whose articleUrl has no live.html, tapped after page(0) returns to the first
        // tab.
        Activity mediaDetail = app.current();
        page(0);
        tapItem(feed, s(link, "title"));
        await(() -> app.current() instanceof NewsDetailsActivity && app.current() != mediaDetail);
        // Only the prefix is checked, so the loaded URL must start with articleUrl; link pages
        // hide the bottom bar.
        assertTrue(shadowOf(web(app.current())).getLastLoadedUrl().startsWith(s(link, "articleUrl")));
        assertEquals(View.GONE, app.current().findViewById(R.id.bottom_view).getVisibility());
        back();

        // the photo gallery: a caption each image, the author on the last, a like once
        JsonObject gallery = objects("articles").stream().filter(a -> i(a, "columnID") == 2 && i(a, "articleType") == 1).min(NEWEST).get();
        // The newest type 1 article of column 2; the wait on 1/3 expects the data to give it three
        // images.
        tapItem(feed, s(gallery, "title"));
        await(() -> app.current() instanceof ImageActivity && shown(app.current(), "1/3"));
        Activity images = app.current();
        ViewPager2 pager = images.findViewById(R.id.viewpager);
        List<JsonElement> shots = new ArrayList<>();
        gallery.getAsJsonArray("images").forEach(shots::add);
        // Each page shows its own summary and a counter of k+1 over the total, so the second of
        // three shows 2/3.
        for (int k = 0; k < shots.size(); k++) {
            pager.setCurrentItem(k);
            settle(200);
            assertTrue(shown(images, s(shots.get(k).getAsJsonObject(), "summary")));
            assertTrue(shown(images, (k + 1) + "/" + shots.size()));
        }
        // The author label, with its fixed prefix, appears once the last image is reached.
        assertTrue(shown(images, "作者:" + s(gallery, "author")));
        TextView likes = images.findViewById(R.id.text_like_num);
        // The first like adds one to countPraise; a second is refused with a toast.
        images.findViewById(R.id.image_like).performClick();
        assertTrue(await(() -> likes.getText().toString().equals(String.valueOf(i(gallery, "countPraise") + 1))));
        images.findViewById(R.id.image_like).performClick();
        assertTrue(ShadowToast.showedToast("您已经点过赞了!"));
    }

    /**
     * For two specials, opens the column 2 entry that links to each and checks its header and
     * either its sub-column tabs or its flat list.
     */
    @Test
    public void aSpecialShowsItsHeaderATabEachSubColumnOrItsFlatList() throws Exception {
        RecyclerView feed = page(0).getView().findViewById(R.id.recycler);
        for (JsonObject special : List.of(column(557601), column(557604))) {
            // The entry is the newest article of column 2 whose linkID equals the special's
            // columnID; before lets the wait tell the new special screen from an earlier one.
            JsonObject entry = objects("articles").stream().filter(a -> i(a, "columnID") == 2 && i(a, "linkID") == i(special, "columnID")).min(NEWEST).get();
            Activity before = app.current();
            tapItem(feed, s(entry, "title"));
            await(() -> app.current() instanceof SpecialActivity && app.current() != before && shown(app.current(), s(special, "description")));
            Activity screen = app.current();
            assertTrue(shown(screen, s(special, "columnName")));
            List<JsonObject> subs = childColumns(i(special, "columnID"));
            SlidingTabLayout tabs = screen.findViewById(R.id.tablayout);
            // With no child columns, the tab bar is gone and the special's own newest article is
            // listed; otherwise the tabs name the children in order.
            if (subs.isEmpty()) {
                assertEquals(View.GONE, tabs.getVisibility());
                assertTrue(await(() -> shown(screen, newest(i(special, "columnID")).get(0))));
            } else {
                assertEquals(names(subs), AppStart.texts(tabs));
                // Each tab is clicked through its title view's parent and must show that child's
                // newest article.
                for (int k = 0; k < subs.size(); k++) {
                    ((View) tabs.getTitleView(k).getParent()).performClick();
                    String newestOfSub = newest(i(subs.get(k), "columnID")).get(0);
                    assertTrue(newestOfSub, await(() -> shown(screen, newestOfSub)));
                }
            }
            back();
        }
    }

    /**
     * Checks the hot list, blank and unmatched keywords, the field and date filter, the saved
     * history and its clearing, and a result that fills exactly one page.
     */
    @Test
    public void searchShowsTheHotListKeepsAndClearsHistoryAndFiltersByFieldAndDate() throws Exception {
        home.findViewById(R.id.linear_search).performClick();
        // Waits until the hot list shows more than one text, so it has loaded.
        await(() -> app.current() instanceof SearchActivity && AppStart.texts(app.current().findViewById(R.id.recyclerview)).size() > 1);
        Activity search = app.current();
        List<String> hot = new ArrayList<>();
        // The hot list follows the data's hot array of fileIDs, in that order.
        DATA.getAsJsonArray("hot").forEach(id -> hot.add(s(article(id.getAsInt()), "title")));
        assertEquals(hot, titles(adapter(search.findViewById(R.id.recyclerview)).getData()));

        // The results list inside the pager; its adapter is taken before any search, so each
        // search must refill this same adapter.
        BaseQuickAdapter<Article, ?> results = adapter(search.findViewById(R.id.viewpager).findViewById(R.id.recycler));
        // A blank keyword is refused with a toast.
        submit(search, " ");
        assertTrue(ShadowToast.showedToast("请输入内容！！"));
        submit(search, "湿地");
        // Expected hits: articles under the home column whose title, content or author contains
        // the keyword, newest first; the list must not be empty, or the check would prove nothing.
        List<String> found = searched(a -> s(a, "title").contains("湿地") || s(a, "content").contains("湿地") || s(a, "author").contains("湿地"));
        assertFalse(found.isEmpty());
        assertTrue(await(() -> titles(results.getData()).equals(found)));
        // Once results show, the hot section is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.relative_search_hot).getVisibility());
        submit(search, "火星基地");
        // A keyword that no article holds leaves the list empty with the empty-state text.
        assertTrue(await(() -> results.getData().isEmpty() && shown(search, "暂无内容")));

        // the filter: title only finds no author's name, the author with a date range finds theirs
        String author = "张海";
        submit(search, author);
        search.findViewById(R.id.image_sort).performClick();
        settle(100);
        assertTrue(AppStart.texts(search.getWindow().getDecorView()).containsAll(List.of("标题", "正文", "时间范围")));
        // The title-only field finds the author's name in no title, so the list empties.
        search.findViewById(R.id.text_title_only).performClick();
        search.findViewById(R.id.text_condition_search).performClick();
        assertTrue(await(() -> results.getData().isEmpty()));
        // Reopens the filter, chooses the author field, and sets the start and end through pick's
        // three wheels in order.
        search.findViewById(R.id.image_sort).performClick();
        search.findViewById(R.id.text_author_name).performClick();
        search.findViewById(R.id.text_time_start).performClick();
        pick(2025, 1, 1);
        search.findViewById(R.id.text_time_end).performClick();
        pick(2025, 6, 30);
        search.findViewById(R.id.text_condition_search).performClick();
        // Expected: matches by author, title or content whose publishTime falls in the range by
        // string order; the list shows at most the first page of 20.
        List<String> byAuthor = searched(a -> (s(a, "author").equals(author) || s(a, "title").contains(author) || s(a, "content").contains(author))
                && s(a, "publishTime").compareTo("2025-01-01") >= 0 && s(a, "publishTime").compareTo("2025-06-31") < 0);
        assertTrue(await(() -> !results.getData().isEmpty() && titles(results.getData()).equals(byAuthor.subList(0, Math.min(20, byAuthor.size())))));
        back();

        // the history is kept, newest first, and cleared
        home.findViewById(R.id.linear_search).performClick();
        // A new search screen; search and again tell each new one from the previous one.
        await(() -> app.current() instanceof SearchActivity && app.current() != search);
        Activity again = app.current();
        // The history holds the three non-blank keywords, newest first; the blank one was not
        // kept.
        assertEquals(List.of(author, "火星基地", "湿地"), AppStart.texts(again.findViewById(R.id.flowlayout)));
        // Clearing removes the history at once, and a newly opened search screen hides the history
        // section.
        again.findViewById(R.id.image_clear_history).performClick();
        assertFalse(shown(again, author));
        back();
        home.findViewById(R.id.linear_search).performClick();
        await(() -> app.current() instanceof SearchActivity && app.current() != again);
        assertEquals(View.GONE, app.current().findViewById(R.id.relative_search_history).getVisibility());
        // 20 hits fill one page: an empty next page keeps them and turns load more off
        RecyclerView list = app.current().findViewById(R.id.viewpager).findViewById(R.id.recycler);
        BaseQuickAdapter<Article, ?> page = adapter(list);
        // Exactly 20 hits fill one page; scrolling to position 20 asks for a second page, which is
        // empty, so load more turns off and the 20 stay.
        submit(app.current(), "动");
        List<String> twenty = searched(a -> (s(a, "title") + s(a, "content") + s(a, "author")).contains("动"));
        assertEquals(20, twenty.size());
        assertTrue(await(() -> titles(page.getData()).equals(twenty)));
        list.scrollToPosition(20);
        // Either load more is off or the list emptied; the next assertion rules out the second.
        assertTrue(await(() -> !page.getLoadMoreModule().isEnableLoadMore() || page.getData().isEmpty()));
        assertEquals(twenty, titles(page.getData()));
    }

    /**
     * Favourites an article, likes a gallery and follows a recommended account, then checks that
     * each tab of the column with id -1 lists them.
     */
    @Test
    public void myFollowsLikesAndFavouritesListWhatTheUserDid() throws Exception {
        RecyclerView feed = page(0).getView().findViewById(R.id.recycler);
        JsonObject favourite = newestArticle(2);
        tapItem(feed, s(favourite, "title"));
        await(() -> app.current() instanceof NewsDetailsActivity);
        Activity detail = app.current();
        detail.findViewById(R.id.image_collect).performClick();
        await(() -> app.current() instanceof LoginActivity);
        logIn();
        // Done on the same detail screen after logIn; the toast confirms the favourite.
        detail.findViewById(R.id.image_collect).performClick();
        await(() -> ShadowToast.showedToast("成功"));
        back();
        JsonObject liked = objects("articles").stream().filter(a -> i(a, "columnID") == 2 && i(a, "articleType") == 1).min(NEWEST).get();
        tapItem(feed, s(liked, "title"));
        // The user is already logged in here, so the like goes straight through.
        await(() -> app.current() instanceof ImageActivity && shown(app.current(), "1/3"));
        app.current().findViewById(R.id.image_like).performClick();
        await(() -> ShadowToast.showedToast("点赞成功！"));
        back();
        // a follow in the feed's row of recommended accounts
        feed.scrollToPosition(10 + adapter(feed).getHeaderLayoutCount());
        // Data item 10 is the accounts row, and adding the header count gives its adapter
        // position; the row's first account is followed.
        settle(300);
        RecyclerView accounts = feed.findViewHolderForAdapterPosition(10 + adapter(feed).getHeaderLayoutCount()).itemView.findViewById(R.id.recycler);
        // followed is the first media record with recommend true, matching the first item of the
        // row.
        JsonObject followed = objects("media").stream().filter(m -> m.get("recommend").getAsBoolean()).findFirst().get();
        accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attention).performClick();
        await(() -> AppStart.texts(accounts).contains("已关注"));

        // The column with id -1 is a home tab that holds the user's lists; indexOf finds its tab.
        Fragment mine = page(indexOf(-1));
        ViewPager tabs = mine.getView().findViewById(R.id.viewpager);
        // The followed account's articles, newest first, fill the first two tabs, followed by the
        // liked gallery and then the favourite.
        List<String> ofFollowed = objects("articles").stream().filter(a -> i(a, "mediaID") == i(followed, "mediaID")).sorted(NEWEST)
                .map(a -> s(a, "title")).collect(Collectors.toList());
        List<List<String>> expected = List.of(ofFollowed, ofFollowed, List.of(s(liked, "title")), List.of(s(favourite, "title")));
        for (int k = 0; k < expected.size(); k++) {
            ((View) ((SlidingTabLayout) mine.getView().findViewById(R.id.tablayout)).getTitleView(k).getParent()).performClick();
            // Each tab's list fragment is reached through the pager adapter at the same index.
            settle(400);
            Fragment list = ((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(k);
            RecyclerView shown = list.getView().findViewById(R.id.recycler);
            // pulled again while the list shows what the app's ten-second cache kept
            for (long end = System.currentTimeMillis() + 25_000; !listed(shown).equals(expected.get(k)) && System.currentTimeMillis() < end; settle(1_000)) {
                // Pulls at most once a second for 25 seconds until the list equals the expected
                // one; the final assertion names the tab in its message.
                pull(list.getView().findViewById(R.id.refreshLayout));
            }
            assertEquals(String.valueOf(tabs.getAdapter().getPageTitle(k)), expected.get(k), listed(shown));
        }
    }

    // ---------------------------------------------------------------- the stand-in's data

    private static List<JsonObject> objects(String key) {
        // Builds a new list of one top-level array's objects on each call; it throws if the key is
        // missing or an element is not an object.
        return StreamSupport.stream(DATA.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static JsonObject column(int id) {
        // The first column with that id; get() throws NoSuchElementException when there is none,
        // failing the test at once.
        return objects("columns").stream().filter(c -> i(c, "columnID") == id).findFirst().get();
    }

    private static JsonObject article(int id) {
        // The article with that fileID, failing the same way when it is absent.
        return objects("articles").stream().filter(a -> i(a, "fileID") == id).findFirst().get();
    }

    private static JsonObject newestArticle(int cid) {
        // min under NEWEST is the column's newest article; get() throws when the column has none.
        return objects("articles").stream().filter(a -> i(a, "columnID") == cid).min(NEWEST).get();
    }

    private static List<JsonObject> childColumns(int parent) {
        // A column's children in the data's order, which the app's lists are expected to keep.
        return objects("columns").stream().filter(c -> i(c, "parentID") == parent).collect(Collectors.toList());
    }

    private static List<JsonObject> homeColumns() {
        return childColumns(HOME_ID);
    }

    /** The titles of a column's own articles, newest first. */
    private static List<String> newest(int cid) {
        // Matches columnID exactly, so articles of sub-columns are not included.
        return objects("articles").stream().filter(a -> i(a, "columnID") == cid).sorted(NEWEST).map(a -> s(a, "title")).collect(Collectors.toList());
    }

    /** The articles under the home column found by the search's rule, newest first. */
    private static List<String> searched(Predicate<JsonObject> rule) {
        // Unlike newest, it counts articles in any column below the home column, as found by
        // under.
        return objects("articles").stream().filter(a -> under(i(a, "columnID"), HOME_ID) && rule.test(a)).sorted(NEWEST)
                .map(a -> s(a, "title")).collect(Collectors.toList());
    }

    /**
     * Walks up parentID links from cid: true on reaching ancestor, false on reaching 0 or a column
     * absent from the data, which also maps to 0. For a column whose grandparent is HOME_ID, the
     * third step matches.
     */
    private static boolean under(int cid, int ancestor) {
        for (int c = cid; c != 0; ) {
            if (c == ancestor) return true;
            int at = c;
            // at is a final copy of c for the lambda.
            c = objects("columns").stream().filter(x -> i(x, "columnID") == at).findFirst().map(x -> i(x, "parentID")).orElse(0);
        }
        return false;
    }

    /** What a home column's screen shows first: its first sub-column, or its newest article, account article or upcoming live. */
    private static String shownFirst(JsonObject column) {
        // Sub-columns come before every other rule, so a column with children shows its first
        // child's name first.
        List<JsonObject> children = childColumns(i(column, "columnID"));
        if (!children.isEmpty()) return s(children.get(0), "columnName");
        // Column -1 and the two columns matched by name have screens that do not start with their
        // own newest article.
        if (i(column, "columnID") == -1) return "收藏";
        if (s(column, "columnName").equals("自然号")) return s(objects("articles").stream().filter(a -> a.has("mediaID")).min(NEWEST).get(), "title");
        // The first live in data order with liveStatus 0.
        if (s(column, "columnName").equals("直播")) return s(objects("lives").stream().filter(l -> i(l, "liveStatus") == 0).findFirst().get(), "title");
        return newest(i(column, "columnID")).get(0);
    }

    private static int indexOf(int cid) {
        // Gives -1 when the column is not a home tab; Gson's JsonObject equality compares
        // contents, so the same record from a fresh objects() list is found.
        return homeColumns().indexOf(column(cid));
    }

    private static List<String> names(List<JsonObject> columns) {
        // An ArrayList, so callers can add, remove and reorder the names.
        return columns.stream().map(c -> s(c, "columnName")).collect(Collectors.toCollection(ArrayList::new));
    }

    private static String s(JsonObject o, String key) {
        // A missing key reads as the empty string, so contains and startsWith filters on it do not
        // throw.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int i(JsonObject o, String key) {
        // A missing key reads as 0: an article without mediaID gets 0, and a column without
        // parentID ends the walk in under.
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private String read(String path) throws Exception {
        try (InputStream in = new URL("http://" + System.getProperty("obnorel.server") + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---------------------------------------------------------------- the user's hands

    /**
     * Runs the app for a while as a device does: its clock goes with the wall's, and the screen is
     * drawn each frame (which moves what scrolls on its own).
     */
    private void settle(long millis) throws InterruptedException {
        // Steps by wall-clock time: each step idles the main looper for 25 ms of its clock, draws
        // the whole window into a throwaway bitmap, and hands 25 to app.until with a condition
        // that never holds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
            View screen = app.current().getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, which a window has before
            // layout, hence the floor of 1.
            screen.draw(new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.RGB_565)));
            app.until(a -> false, 25);
        }
    }

    /**
     * Tries the condition, settling 50 ms between tries, for up to 15 seconds; one last check
     * after the deadline catches a change made during the final settle. Callers that ignore the
     * result only wait.
     */
    private boolean await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; settle(50)) {
            if (condition.getAsBoolean()) return true;
        }
        return condition.getAsBoolean();
    }

    /** Goes back: the screen closes and the one under it shows. */
    private void back() throws InterruptedException {
        // Finishing the activity stands in for the back key; the settle lets the screen below
        // resume.
        app.current().finish();
        settle(100);
    }

    /** Taps a home column's tab and gives its screen. */
    private Fragment page(int index) throws InterruptedException {
        // Clicks the parent of the tab's title view, which takes the tab's clicks, then returns
        // the pager adapter's item at that index.
        SlidingTabLayout tabs = home.findViewById(R.id.tablayout);
        ((View) tabs.getTitleView(index).getParent()).performClick();
        settle(400);
        return ((FragmentStatePagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter()).getItem(index);
    }

    /**
     * Reads the titles from the given screen rather than the field, so a relaunched home can be
     * checked before home is reassigned.
     */
    private static List<String> tabTitles(Activity home) {
        SlidingTabLayout tabs = home.findViewById(R.id.tablayout);
        List<String> titles = new ArrayList<>();
        for (int k = 0; k < tabs.getTabCount(); k++) titles.add(tabs.getTitleView(k).getText().toString());
        return titles;
    }

    private static boolean shown(Activity screen, String text) {
        // Searches every text that AppStart.texts gathers from the whole window.
        return AppStart.texts(screen.getWindow().getDecorView()).contains(text);
    }

    /**
     * Depth first in child order; a view that is not VISIBLE hides its whole subtree. The text is
     * trimmed before an exact comparison, and the first match wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) {
            View found = find(((ViewGroup) view).getChildAt(k), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the text, that is the nearest view around it that takes taps. */
    private void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        // The failure message lists the texts under root and what the app printed.
        assertNotNull(text + " in " + AppStart.texts(root) + "\n" + printed, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The click goes to the nearest ancestor with a click listener, since the matched text
        // view itself may take no taps.
        view.performClick();
        settle(200);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Article, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<Article, ?>) list.getAdapter();
    }

    /** Scrolls a list to the article and taps it. */
    private void tapItem(RecyclerView list, String title) throws InterruptedException {
        BaseQuickAdapter<Article, ?> adapter = adapter(list);
        // The data index plus the header count gives the adapter position, so with one header the
        // title at index 4 is position 5. A title that is not found gives -1 plus the header
        // count, which the assertion catches.
        int at = titles(adapter.getData()).indexOf(title) + adapter.getHeaderLayoutCount();
        assertTrue(title + " in " + titles(adapter.getData()), at >= adapter.getHeaderLayoutCount());
        list.scrollToPosition(at);
        settle(300);
        // The scroll and settle come first so that the holder at that position is bound;
        // findViewHolderForAdapterPosition gives null for positions not laid out.
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        settle(200);
    }

    private static List<Article> articles(List<Article> items) {
        // Feed blocks such as banners and account rows have fileID 0 and are left out.
        return items.stream().filter(a -> a.getFileID() != 0).collect(Collectors.toList());
    }

    private static List<String> titles(List<Article> items) {
        return items.stream().map(Article::getTitle).collect(Collectors.toList());
    }

    private static List<String> listed(RecyclerView list) {
        // Follow lists may hold Article or media ListBean items, and each gives its title; a list
        // without a BaseQuickAdapter counts as empty.
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(o -> o instanceof Article ? ((Article) o).getTitle() : ((com.obnorel.app.wedia.bean.MediaNewsListBean.ListBean) o).getTitle())
                .collect(Collectors.toList()) : List.of();
    }

    private static List<String> bannerTitles(Banner<?, ?> banner) {
        List<String> titles = new ArrayList<>();
        // Reads getRealCount items through getData, so the titles come from the banner's data in
        // order.
        for (int k = 0; k < banner.getAdapter().getRealCount(); k++) titles.add(((Article) banner.getAdapter().getData(k)).getTitle());
        return titles;
    }

    private static WebView web(Activity screen) {
        // The first WebView in pre-order; get() fails when the screen has none.
        return (WebView) all(screen.getWindow().getDecorView()).stream().filter(v -> v instanceof WebView).findFirst().get();
    }

    private static List<View> all(View view) {
        List<View> views = new ArrayList<>(List.of(view));
        // Pre-order: the view, then each child's subtree in child order.
        for (int k = 0; view instanceof ViewGroup && k < ((ViewGroup) view).getChildCount(); k++) views.addAll(all(((ViewGroup) view).getChildAt(k)));
        return views;
    }

    private void dialogClick(int id) throws InterruptedException {
        // Clicks a view in the latest dialog Robolectric has seen shown, then lets the click take
        // effect.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle(200);
    }

    /** Turns the wheels of the picker that shows to these values, then confirms. */
    private void pick(int... values) throws InterruptedException {
        // The settle lets the picker dialog appear. The first visible NumberPicker gets the first
        // value, so a three-value call expects the wheels to be laid out in the values' order;
        // hidden wheels are skipped.
        settle(100);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView()).stream().filter(v -> v instanceof NumberPicker && v.getVisibility() == View.VISIBLE)
                .map(v -> (NumberPicker) v).collect(Collectors.toList());
        for (int k = 0; k < values.length; k++) wheels.get(k).setValue(values[k]);
        tap(picker.getWindow().getDecorView(), "确定");
    }

    private void submit(Activity search, String keyword) throws InterruptedException {
        // Sets the keyword, then fires the IME search action as the keyboard's search key would;
        // the settle lets the request start.
        EditText box = search.findViewById(R.id.edit_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(100);
    }

    /** On the login screen: the phone, the image code shown, the SMS code sent, the agreement, then log in. */
    private void logIn() throws InterruptedException {
        Activity login = app.current();
        // Uses the first user's mobile. The image code and the SMS code are read back from
        // app.backend() once it reports them, and the agreement box is checked before login.
        String phone = objects("users").get(0).get("mobile").getAsString();
        login.findViewById(R.id.image_code_img).performClick();
        await(() -> app.backend().lastImageCode() != null);
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_image_code)).setText(app.backend().lastImageCode());
        login.findViewById(R.id.text_send_code).performClick();
        await(() -> app.backend().smsSentTo(phone) != null);
        ((EditText) login.findViewById(R.id.edt_password)).setText(app.backend().smsSentTo(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.text_login).performClick();
        // Done once the login screen is finishing and AppCache holds a user.
        assertTrue(await(() -> login.isFinishing() && AppCache.INSTANCE.getUser() != null));
    }

    private void touch(View view, int action, float x, float y, long down) {
        // One pointer at x, y; every event of a gesture shares the down time, and each event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger pulls the list down and lets go. */
    private void pull(View refresh) throws InterruptedException {
        // Down at y 20, then ten moves of 40 px up to 400 with a short settle each, then up at
        // 400: a pull of 380 px.
        long down = SystemClock.uptimeMillis();
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 20, down);
        for (int y = 40; y <= 400; y += 40) {
            touch(refresh, MotionEvent.ACTION_MOVE, 100, y, down);
            settle(20);
        }
        touch(refresh, MotionEvent.ACTION_UP, 100, 400, down);
        settle(300);
    }

    /** A long press on the item, a drag onto the other one, and a lift. */
    private void drag(RecyclerView list, int from, int to) throws InterruptedException {
        // Both holders must be laid out. The start is the item's centre, and the offset to the
        // target adds 4 px in x so that the drop lands past the target's left edge.
        View item = list.findViewHolderForAdapterPosition(from).itemView, target = list.findViewHolderForAdapterPosition(to).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        float dx = target.getLeft() - item.getLeft() + 4, dy = target.getTop() - item.getTop();
        long down = SystemClock.uptimeMillis();
        // Holding for 800 ms before moving lets the long press start the drag; ten equal moves
        // follow, so a dy of 300 moves 30 px per step.
        touch(list, MotionEvent.ACTION_DOWN, x, y, down);
        settle(800);
        for (int k = 1; k <= 10; k++) {
            touch(list, MotionEvent.ACTION_MOVE, x + dx * k / 10, y + dy * k / 10, down);
            settle(50);
        }
        touch(list, MotionEvent.ACTION_UP, x + dx, y + dy, down);
        settle(500);
    }

    /** Two fingers land this far apart and lift that far apart. */
    private void pinch(Activity screen, float from, float to) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        // Finger 0 keeps id 0 and stays at 10, 100; finger 1 gets id 1.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        // Two events only: finger 1 goes down from px to the right of finger 0 and lifts to px to
        // the right, so 100 and 400 make it land at x 110 and lift at x 410. The action carries
        // pointer index 1 shifted by ACTION_POINTER_INDEX_SHIFT; it is held in a float array and
        // cast back, which is exact for such small values.
        for (float[] step : new float[][]{{MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from},
                {MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, to}}) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = 10;
            at[0].y = 100;
            at[1].x = 10 + step[1];
            at[1].y = 100;
            // Two pointers, with meta and button state 0, precision 1 in x and y, and device, edge
            // flags, source and flags all 0.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), (int) step[0], 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
        settle(200);
    }

}
