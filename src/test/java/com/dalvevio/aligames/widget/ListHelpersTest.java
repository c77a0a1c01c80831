/*
 * Puts the list helpers on real RecyclerViews inside a plain activity. Native graphics mode makes
 * drawn pixels readable, so decorations can be checked by colour. Rows supplies fixed-height text
 * rows from a list the test changes in place. show sets a vertical linear layout manager, makes
 * the list the content view and runs the main looper so layout has happened before views are
 * queried. The tests cover load-more with its footer, sticky group headers, group footers and the
 * image-upload adapter's add cell.
 */
package com.dalvevio.aligames.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.aligames.AppFlow;
import com.dalvevio.aligames.AppTest;
import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.imageloader.ImageLoaderUtil;
import com.dalvevio.aligames.widget.recyclerview.LoadMoreRecyclerView;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.HeaderAndFooterAdapter;
import com.dalvevio.aligames.widget.recyclerview.magnarecyclerviewadapter.RcyBaseHolder;
import com.dalvevio.aligames.widget.recyclerviewItemdecoration.RcyFooterItemDecoration;
import com.dalvevio.aligames.widget.recyclerviewstickyheaders.RecyclerViewItemDecorationAdapterHelper;
import com.dalvevio.aligames.widget.recyclerviewstickyheaders.StickyRecyclerViewHeaderItemDecoration;
import com.dalvevio.aligames.widget.selectimagehelper.adapter.ImageUploadingAdapter;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** H2: the list helpers as a screen would join them to a RecyclerView. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListHelpersTest extends AppTest {

    /**
     * Height of every row in px; decoration positions are checked against row edges.
     */
    private static final int ROW = 40;
    /**
     * Opaque red and blue, so a band drawn by a decoration can be told apart from the rows.
     */
    private static final int HEADER_COLOR = 0xFFFF0000;
    private static final int FOOTER_COLOR = 0xFF0000FF;

    /**
     * A fresh activity for each test; show replaces its content view.
     */
    private Activity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Rows of 100 px showing their text. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shared by reference with the test, which adds to it and then tells the adapter.
         */
        final List<String> items;

        Rows(List<String> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Full width (-1 is MATCH_PARENT) and ROW px high.
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, ROW));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Half-open range: rows(0, 20) gives "item 0" to "item 19".
     */
    private static List<String> rows(int from, int to) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < to; i++) {
            out.add("item " + i);
        }
        return out;
    }

    private RecyclerView show(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        // Without this idle no layout pass has run, and findViewByPosition and child counts would
        // be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * Targets the last adapter position, which with the load-more adapter is the footer. Three
     * seconds of looper time lets the scroll finish and any load-more callback run.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void loadMoreShowsTheFooterAndAsksForMoreAtTheEnd() {
        List<String> items = rows(0, 20);
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        List<String> asked = new ArrayList<>();
        // Records whether the footer's progress bar is shown when loading starts and again after
        // loadMoreComplete reports the 5 new rows.
        list.setLoadMoreCallBack(() -> {
            View progress = list.findViewById(R.id.footer_load_pb);
            asked.add("loading " + progress.isShown());
            int before = items.size();
            items.addAll(rows(before, before + 5));
            list.loadMoreComplete(before, 5);
            asked.add("loaded " + progress.isShown());
        });
        list.setAdapter(new HeaderAndFooterAdapter(new Rows(items)));
        list.setCanLoadMore(true, 0);
        show(list);
        // 20 rows plus one footer give 21.
        assertEquals(21, list.getAdapter().getItemCount());

        // The first scroll to the end loads rows 20 to 24: the bar is shown during loading and
        // hidden after it, and the count becomes 25 + 1 = 26.
        scrollToEnd(list);
        assertEquals(Arrays.asList("loading true", "loaded false"), asked);
        assertEquals(26, list.getAdapter().getItemCount());
        // A second scroll loads once more, adding two entries to asked for a total of 4.
        scrollToEnd(list);
        assertEquals(4, asked.size());
        String screen = AppFlow.visibleTexts(list);
        assertTrue(screen, screen.contains("item 24"));

        // With loading turned off, reaching the end adds no callback and the footer shows the
        // "没有更多了" text.
        list.setCanLoadMore(false, 2);
        scrollToEnd(list);
        assertEquals(4, asked.size());
        assertTrue(AppFlow.visibleTexts(list).contains("没有更多了"));
    }

    /** The header view of one group: its title on a coloured band. */
    private RecyclerViewItemDecorationAdapterHelper<String> groups(List<String> titles, int color) {
        // Each group's header is an item_goodview layout holding the title on a band of the given
        // colour.
        return new RecyclerViewItemDecorationAdapterHelper<String>(titles, R.layout.item_goodview) {
            @Override
            public long getHeaderId(int position) {
                // Integer division makes groups of four positions: 0–3 have id 0, 4–7 id 1, 8–11
                // id 2.
                return position / 4;
            }

            @Override
            public void convertHeaderItem(RcyBaseHolder holder, String data, int position) {
                holder.setText(R.id.show_title, data);
                holder.itemView.setBackgroundColor(color);
            }
        };
    }

    /** Whether a drawn pixel has the colour (the native canvas converts colours slightly). */
    private static boolean near(int color, int pixel) {
        // Allows a difference of up to 39 per colour channel and requires a nearly opaque pixel
        // (alpha above 200).
        return Math.abs(Color.red(color) - Color.red(pixel)) < 40 && Math.abs(Color.green(color) - Color.green(pixel)) < 40
                && Math.abs(Color.blue(color) - Color.blue(pixel)) < 40 && Color.alpha(pixel) > 200;
    }

    private static Bitmap draw(View view) {
        // The bitmap is the view's current size, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void stickyHeadersTopEachGroupAndPinTheCurrentOne() {
        List<String> items = rows(0, 12);
        List<String> titles = new ArrayList<>();
        // Titles match the header ids: index 5 gives "group 1".
        for (int i = 0; i < 12; i++) {
            titles.add("group " + i / 4);
        }
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new Rows(items));
        StickyRecyclerViewHeaderItemDecoration sticky = new StickyRecyclerViewHeaderItemDecoration(
                list, groups(titles, HEADER_COLOR), true, list.getAdapter());
        list.addItemDecoration(sticky);
        show(list);

        RecyclerView.LayoutManager lm = list.getLayoutManager();
        View first = lm.findViewByPosition(0);
        View second = lm.findViewByPosition(1);
        View nextGroup = lm.findViewByPosition(4);
        // Only the first item of a group gets top space for its header: position 0 and position 4
        // get the same height, and position 1 gets none.
        int header = lm.getTopDecorationHeight(first);
        assertTrue(header > 0);
        assertEquals(0, lm.getTopDecorationHeight(second));
        assertEquals(header, lm.getTopDecorationHeight(nextGroup));
        assertEquals("group 1", ((TextView) sticky.getHeaderStore()
                .getHeaderViewByItem(list.getChildViewHolder(nextGroup)).findViewById(R.id.show_title)).getText());
        Bitmap screen = draw(list);
        // Row y = 1 is inside group 0's header, and the row just above item 4's top is inside
        // group 1's header.
        assertTrue(near(HEADER_COLOR, screen.getPixel(5, 1)));
        assertTrue(near(HEADER_COLOR, screen.getPixel(5, nextGroup.getTop() - 1)));

        // scrolled into group 0, its header stays pinned at the top
        list.scrollBy(0, 2 * ROW);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(near(HEADER_COLOR, draw(list).getPixel(5, 1)));

        // a new first item makes a new first group: the store drops its headers and rebinds
        items.add(0, "item new");
        titles.add(0, "group new");
        list.getAdapter().notifyItemInserted(0);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("group new", ((TextView) sticky.getHeaderStore()
                .getHeaderViewByItem(list.getChildViewHolder(lm.findViewByPosition(0))).findViewById(R.id.show_title)).getText());
    }

    @Test
    public void footersCloseEachGroupAndTheList() {
        List<String> items = rows(0, 6);
        // With position / 4 as the id, rows 0–3 form group a and rows 4–5 group b.
        List<String> titles = new ArrayList<>(Arrays.asList("a", "a", "a", "a", "b", "b"));
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new Rows(items));
        list.addItemDecoration(new RcyFooterItemDecoration(list, groups(titles, FOOTER_COLOR), list.getAdapter()));
        show(list);

        RecyclerView.LayoutManager lm = list.getLayoutManager();
        View endOfFirst = lm.findViewByPosition(3);
        View last = lm.findViewByPosition(5);
        // Footer space goes below the last row of each group, position 3 and position 5, and not
        // below position 2.
        int footer = lm.getBottomDecorationHeight(endOfFirst);
        assertTrue(footer > 0);
        assertEquals(0, lm.getBottomDecorationHeight(lm.findViewByPosition(2)));
        assertEquals(footer, lm.getBottomDecorationHeight(last));
        Bitmap screen = draw(list);
        // One pixel below the bottom of rows 3 and 5 is footer-coloured; the same spot below row 2
        // is not.
        assertTrue(near(FOOTER_COLOR, screen.getPixel(5, endOfFirst.getBottom() + 1)));
        assertTrue(near(FOOTER_COLOR, screen.getPixel(5, last.getBottom() + 1)));
        assertFalse(near(FOOTER_COLOR, screen.getPixel(5, lm.findViewByPosition(2).getBottom() + 1)));
    }

    @Test
    public void theLastItemOutsideAnyGroupGetsTheFooterSpaceItIsDrawnIn() {
        List<String> titles = new ArrayList<>(Arrays.asList("a", "a", "a"));
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(new Rows(rows(0, 3)));
        list.addItemDecoration(new RcyFooterItemDecoration(list, new RecyclerViewItemDecorationAdapterHelper<String>(titles, R.layout.item_goodview) {
            @Override
            public long getHeaderId(int position) {
                // Every position returns -1, so no row belongs to a group.
                return -1;
            }

            @Override
            public void convertHeaderItem(RcyBaseHolder holder, String data, int position) {
                holder.setText(R.id.show_title, data);
                holder.itemView.setBackgroundColor(FOOTER_COLOR);
            }
        }));
        show(list);
        // Counts full data-set refreshes from the moment the observer is registered, after the
        // first layout.
        int[] refreshed = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        });

        View last = list.getLayoutManager().findViewByPosition(2);
        // The last row still gets footer space, and the footer is drawn inside it.
        assertTrue(list.getLayoutManager().getBottomDecorationHeight(last) > 0);
        assertTrue(near(FOOTER_COLOR, draw(list).getPixel(5, last.getBottom() + 1)));
        // drawn in its space, the footer asks for no new layout
        assertEquals(0, refreshed[0]);
    }

    @Test
    public void imageUploadingOffersTheAddCellUntilTheListIsFull() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        List<String> calls = new ArrayList<>();
        // Capacity is 3 cells of 100 by 100. Two images leave room for one add cell, so three
        // children show: the images at positions 0 and 1 and the add cell at 2.
        ImageUploadingAdapter<String> adapter = new ImageUploadingAdapter<String>(3, 100, 100, images,
                new ImageLoaderUtil(new Picasso.Builder(activity).build()), R.layout.item_select_image) {
            @Override
            public int getImageViewId() {
                return R.id.id_item_image;
            }

            @Override
            public int getDelectViewId() {
                return R.id.cb_check;
            }

            @Override
            public String getImageUrl(String date) {
                return date;
            }

            @Override
            public void toAddPicture() {
                calls.add("add");
            }

            @Override
            public void clickImage(int position) {
                calls.add("image " + position);
            }

            @Override
            public void pictureAddandDelectRefreshDate() {
                calls.add("refresh");
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);
        show(list);

        assertEquals(3, list.getChildCount());
        ImageView addCell = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.id_item_image);
        // Tapping the add cell calls toAddPicture; tapping the image at position 1 calls
        // clickImage(1).
        addCell.performClick();
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.id_item_image).performClick();
        assertEquals(Arrays.asList("add", "image 1"), calls);

        // A third image fills the list, so position 2 becomes an image and the add cell goes away
        // while the count stays 3.
        images.add("/sdcard/c.jpg");
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount());
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.id_item_image).performClick();
        assertEquals(Arrays.asList("add", "image 1", "image 2"), calls);

        // deleting one of a full list brings the add cell back, and the list is told so
        int[] reported = {0};
        // Adds inserted item counts and subtracts removed ones, giving the net change the adapter
        // reports.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                reported[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                reported[0] -= itemCount;
            }
        });
        // Deleting the first image removes a.jpg. Two images plus the add cell is again 3 items,
        // so the net reported change is 0, the refresh callback runs, and position 2 is once more
        // the add cell.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_check).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("/sdcard/b.jpg", "/sdcard/c.jpg"), images);
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, reported[0]);
        assertEquals(3, list.getChildCount());
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.id_item_image).performClick();
        assertEquals(Arrays.asList("add", "image 1", "image 2", "refresh", "add"), calls);
    }
}
