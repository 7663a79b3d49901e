/*
 * Drives a PullToRefreshRecyclerView in BOTH mode with a two-item adapter. It checks that
 * load-more and refresh reach their listeners in the order they are triggered. It also checks that
 * showNoMoreData makes the adapter's footer text visible until a refresh hides it again. Each
 * state change is followed by settle so that posted animations and callbacks finish.
 */
package com.elravia.base.ui.widget.recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elravia.base.R;
import com.elravia.base.XsBaseApplication;
import com.elravia.base.ui.widget.recycler.adapter.RecyclerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class PullToRefreshRecyclerViewTest {

    /**
     * Runs the main looper three seconds ahead of the clock, long enough for posted refresh and
     * load-more work to run.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void refreshAndLoadMoreReachTheirListenersAndNoMoreDataShowsTheFooter() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(activity, null);
        activity.setContentView(list);
        // BOTH enables pulling at the top and loading at the bottom, so both listeners can fire.
        list.setMode(PullToRefreshRecyclerView.Mode.BOTH);
        RecyclerAdapter adapter = new RecyclerAdapter(new ArrayList<>(Arrays.asList("订单1", "订单2")));
        // The binder maps String items to the platform's one-line list row and puts each string in
        // text1.
        adapter.addItemBinder(String.class, new QuickItemBinder<String>() {
            @Override public int getLayoutId() { return android.R.layout.simple_list_item_1; }
            @Override public void convert(BaseViewHolder holder, String item) { holder.setText(android.R.id.text1, item); }
        });
        list.setAdapterAndLayoutManager(adapter, new LinearLayoutManager(activity));
        List<String> got = new ArrayList<>();
        list.setOnLoadMoreListener(layout -> got.add("more"));
        list.setOnRefreshListener(layout -> got.add("refresh"));
        settle();

        // Turning load-more on and settling is expected to call the load-more listener, which puts
        // "more" first in the list.
        list.setLoadMore(true);
        settle();
        // Load-more is turned off before showNoMoreData, so the footer appears after a finished
        // load.
        list.setLoadMore(false);
        list.showNoMoreData();
        settle();
        // The first child of the footer layout is the no-more-data TextView.
        TextView footer = (TextView) adapter.getFooterLayout().getChildAt(0);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(activity.getString(R.string.no_more_data), footer.getText().toString());

        // The refresh that follows records "refresh" and hides the footer again, which the last
        // assertion checks.
        list.setRefreshing(true);
        settle();
        assertEquals(Arrays.asList("more", "refresh"), got);
        assertEquals(View.GONE, footer.getVisibility());
    }
}
