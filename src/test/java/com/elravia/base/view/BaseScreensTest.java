/*
 * Exercises the generic base screens through small subclasses that record their hook calls. The
 * activity test checks that BaseActivity builds the binding and view model from its type arguments
 * and wraps the binding root in a state layout. It also checks that initView, observeData and
 * loadData run in that order, that error and empty states show from the view model, and that the
 * screen finishes on the title bar's back action. The fragment test checks that BaseVbFragment
 * shares the host activity's view model, calls its hooks in a fixed order, retries from the error
 * view and loads only once across pause and resume.
 */
package com.elravia.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elravia.base.XsBaseApplication;
import com.elravia.base.databinding.DialogConfirmBinding;
import com.elravia.base.fragment.binding.BaseVbFragment;
import com.elravia.base.view.activity2.BaseActivity;
import com.elravia.base.viewmodel.BaseViewModel2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activity2 BaseActivity and BaseVbFragment, through subclasses shaped like the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class BaseScreensTest {

    public static class ScreenModel extends BaseViewModel2 {}

    public static class Screen extends BaseActivity<DialogConfirmBinding, ScreenModel> {
        /**
         * Each hook appends its name, so the list records the order in which the base class calls
         * them.
         */
        final List<String> steps = new ArrayList<>();
        @Override public void initView() { steps.add("initView"); }
        @Override public void observeData() { steps.add("observeData"); }
        @Override public void loadData() { steps.add("loadData"); }
    }

    public static class Page extends BaseVbFragment<DialogConfirmBinding, ScreenModel> {
        final List<String> steps = new ArrayList<>();
        /**
         * getViewModel is called inside initView, before "initView" is recorded, so the view model
         * must already exist at that point.
         */
        @Override public void initView() { getViewModel(); steps.add("initView"); }
        @Override public void onViewModelReady() { steps.add("ready"); }
        /**
         * Records the url argument, which shows that arguments reach the fragment after initView
         * and before initViews.
         */
        @Override public void handleArguments(Bundle bundle) { steps.add("args " + bundle.getString("url")); }
        @Override public void initViews() { steps.add("initViews"); }
        @Override public void loadData() { steps.add("loadData"); }
        @Override public void onRetry() { steps.add("retry"); }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityBuildsBindingAndViewModelFromGenericsAndShowsTheirStates() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertTrue(screen.getBinding() instanceof DialogConfirmBinding);
        // The parent of the binding root is the state layout, so the state layout wraps the
        // content view.
        assertSame(screen.stateLayout, screen.getBinding().getRoot().getParent());
        // ViewModelProvider returns the same instance the screen holds, so the base class created
        // it through the activity's store.
        assertSame(new ViewModelProvider(screen).get(ScreenModel.class), screen.requireViewModel());
        assertEquals(Arrays.asList("initView", "observeData", "loadData"), screen.steps);

        screen.requireViewModel().showError();
        // The state change is posted, so the looper is idled before the state view is checked.
        idle();
        assertEquals(View.VISIBLE, screen.stateLayout.getStateView().getVisibility());
        // showError with no arguments is expected to show the default retry text.
        assertEquals("网络错误，点击重试", screen.stateLayout.getStateText().getText().toString());
        // showEmpty replaces that text with its own message; the second argument is passed as 0.
        screen.requireViewModel().showEmpty("暂无记录", 0);
        idle();
        assertEquals("暂无记录", screen.stateLayout.getStateText().getText().toString());

        // The title bar's nav action is found by its view tag, and clicking it finishes the
        // screen.
        screen.getTitleBar().findViewWithTag(screen.getTitleBar().getNavAction()).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fragmentSharesTheActivityViewModelAndLoadsOnceAfterItsViews() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Page page = new Page();
        Bundle args = new Bundle();
        args.putString("url", "https://h5.company.example/a");
        page.setArguments(args);
        // commitNow adds the page synchronously, so its view exists before the checks run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();

        assertTrue(page.mBinding instanceof DialogConfirmBinding);
        assertSame(page.mStateLayout, page.mBinding.getRoot().getParent());
        // The page's view model comes from the host activity's store, so fragments of one activity
        // share it.
        assertSame(new ViewModelProvider(host).get(ScreenModel.class), page.getViewModel());
        // ready comes after initViews and before loadData, and loadData appears only once.
        assertEquals(Arrays.asList("initView", "args https://h5.company.example/a", "initViews", "ready", "loadData"),
                page.steps);

        page.showError();
        // Clicking the state view after showError calls onRetry.
        page.mStateLayout.getStateView().performClick();
        assertEquals("retry", page.steps.get(page.steps.size() - 1));
        // Calling pause and then resume directly checks that loadData does not run again on
        // resume.
        page.onPause();
        page.onResume();
        assertEquals(1, page.steps.stream().filter("loadData"::equals).count());
    }
}
