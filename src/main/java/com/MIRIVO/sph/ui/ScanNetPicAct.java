/*
 * Shows a full-screen pager over the image URLs in the "KEY_IMGLIST" extra, starting at the
 * "position" extra. A title shows the current page as "n/total". In edit mode the right top-bar
 * button deletes the current image. The back key, the back button and an image tap all return the
 * possibly shortened list as RESULT_OK, or RESULT_CANCELED when no list was given. An image tap
 * also fades the top bar, and the animation listener sets the bar's final visibility.
 */
package com.MIRIVO.sph.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.MIRIVO.sph.adapter.ImagePagerAdapter;
import com.MIRIVO.sph.widget.HackyViewPager;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ScanNetPicAct extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ItemClickListener, Animation.AnimationListener {
    /**
     * Index of the page in view; onPageSelected keeps it in step, and deleteCurrentImage adjusts
     * it after a removal.
     */
    protected int position;
    private boolean isEdit;
    private ImageButton backButton;
    private ImageButton rightButton;
    private TextView titleText;
    private HackyViewPager imagePager;
    private List<String> imgList;
    private RelativeLayout topBarLayout;
    /**
     * Both fades last 300 ms with fill-after, so the bar keeps its end alpha until onAnimationEnd
     * sets its visibility.
     */
    private AlphaAnimation fadeIn = null;
    private AlphaAnimation fadeOut = null;
    /**
     * Null when the list is missing or empty, in which case the pager gets no adapter.
     */
    private ImagePagerAdapter<String> imageAdapter = null;

    /**
     * Removes the image at position; if the list becomes empty, the screen closes with
     * RESULT_CANCELED.
     */
    private void deleteCurrentImage() {
        if (imgList != null && imgList.size() > 0) {
            imgList.remove(this.position);
            if (imgList.size() <= 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
            }
        }
        this.imageAdapter.notifyDataSetChanged();
        // Deleting the last page steps back one page: with 3 images at position 2, removal leaves
        // 2, so position becomes 1 and the title reads "2/2". Deleting a middle page keeps the
        // index, which then points at the next image.
        this.position = this.position >= this.imageAdapter.getCount() ? this.position - 1 : this.position;
        this.titleText.setText((this.position + 1) + "/" + this.imageAdapter.getCount());
    }

    /**
     * Always starts in view-only mode, with isEdit false, so the delete button is GONE; showTitle
     * is not set, so the title defaults to visible.
     */
    public static void launch(Context context, int position, ArrayList<String> urls) {
        Intent intent = new Intent(context, ScanNetPicAct.class);
        intent.putStringArrayListExtra("KEY_IMGLIST", urls);
        intent.putExtra("position", position);
        intent.putExtra("isEdit", false);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initStatusBar();
        setContentView(R.layout.scan_pic_main);
    }

    /**
     * Returns the list as the result and finishes; the top bar then fades out if it is visible, or
     * fades in if it is hidden.
     */
    @Override
    public void onItemClick2(View v, String item, int position) {
        Intent it = new Intent();
        if (imgList != null) {
            // The list came from getStringArrayListExtra, which returns an ArrayList, so the cast
            // holds.
            it.putStringArrayListExtra("KEY_IMGLIST", (ArrayList<String>) imgList);
            setResult(Activity.RESULT_OK, it);
        } else {
            setResult(Activity.RESULT_CANCELED, it);
        }
        finish();
        overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
        if (this.topBarLayout.getVisibility() == View.VISIBLE) {
            this.topBarLayout.startAnimation(this.fadeOut);
        } else {
            this.topBarLayout.startAnimation(this.fadeIn);
        }
    }

    @Override
    protected void loadData() {
        this.titleText.setText("");
        // The title is visible unless the "showTitle" extra is false; INVISIBLE keeps its space in
        // the layout.
        if (getIntent().getBooleanExtra("showTitle", true)) {
            this.titleText.setVisibility(View.VISIBLE);
        } else {
            this.titleText.setVisibility(View.INVISIBLE);
        }
        this.rightButton.setImageResource(R.drawable.del_btn_bg);
        // Hidden first, then shown only when isEdit is set; outside edit mode it becomes GONE.
        this.rightButton.setVisibility(View.INVISIBLE);
        this.imgList = getIntent().getStringArrayListExtra("KEY_IMGLIST");
        this.isEdit = getIntent().getBooleanExtra("isEdit", false);
        this.position = getIntent().getIntExtra("position", 0);
        this.fadeIn = new AlphaAnimation(0.0f, 1.0f);
        this.fadeOut = new AlphaAnimation(1.0f, 0.0f);
        this.fadeIn.setDuration(300);
        this.fadeOut.setDuration(300);
        this.fadeIn.setInterpolator(new AccelerateInterpolator());
        this.fadeOut.setInterpolator(new AccelerateInterpolator());
        this.fadeIn.setFillAfter(true);
        this.fadeOut.setFillAfter(true);
        this.fadeOut.setAnimationListener(this);
        this.fadeIn.setAnimationListener(this);
        this.backButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        if (this.isEdit) {
            this.rightButton.setVisibility(View.VISIBLE);
        } else {
            this.rightButton.setVisibility(View.GONE);
        }
        // The title is filled and the adapter created only for a non-empty list, so a missing or
        // empty list leaves a blank pager.
        if (imgList != null && imgList.size() > 0) {
            this.titleText.setText((this.position + 1) + "/" + imgList.size());
            this.imageAdapter = new ImagePagerAdapter<String>(this.imgList, true);
        }
        if (this.imageAdapter != null) {
            this.imageAdapter.setClickListener(this);
            this.imagePager.setAdapter(this.imageAdapter);
            this.imagePager.setCurrentItem(this.position);
        }
        this.imagePager.setOnPageChangeListener(this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility changes only after the fade ends, so the bar stays laid out while it fades.
        if (animation == this.fadeOut) {
            this.topBarLayout.setVisibility(View.GONE);
        } else if (animation == this.fadeIn) {
            this.topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent();
        if (imgList != null) {
            it.putStringArrayListExtra("KEY_IMGLIST", (ArrayList<String>) imgList);
            setResult(Activity.RESULT_OK, it);
        } else {
            setResult(Activity.RESULT_CANCELED, it);
        }
        finish();
        overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
    }

    /**
     * The back button returns the list like onBackPressed but leaves through exitPage; the right
     * button deletes the current image.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_backBtn:
                Intent it = new Intent();
                if (imgList != null) {
                    it.putStringArrayListExtra("KEY_IMGLIST", (ArrayList<String>) imgList);
                    setResult(Activity.RESULT_OK, it);
                } else {
                    setResult(Activity.RESULT_CANCELED, it);
                }
                exitPage();
                break;
            case R.id.top_bar_rightBtn:
                this.deleteCurrentImage();
                break;
        }

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // The title comes from the adapter count; for example, page index 0 of 5 shows "1/5".
        this.position = index;
        this.titleText.setText((position + 1) + "/" + imageAdapter.getCount());
    }

    @Override
    protected void onNormalCreate() {
        // Bound here because loadData and the click and page handlers dereference these views.
        this.backButton = findViewById(R.id.top_bar_backBtn);
        this.rightButton = findViewById(R.id.top_bar_rightBtn);
        this.titleText = findViewById(R.id.top_bar_titleTv);
        this.imagePager = findViewById(R.id.scan_pic_main_vp);
        this.topBarLayout = findViewById(R.id.top_bar_bgLayout);
    }
}
