/*
 * Shows a captured photo full screen so the user can accept or discard it. loadData takes the
 * image path from the intent, or else builds it from the camera directory plus a cached file name.
 * It decodes the image against half the screen width and rotates it by the photo's stored
 * rotation. Tapping the picture fades the top bar in or out, and the animation callbacks set the
 * bar's final visibility. Either button finishes the screen with RESULT_OK or RESULT_CANCELED.
 */
package com.MIRIVO.sph.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import app.cache.store.CacheHolder;

import com.MIRIVO.sph.util.PicUtils;
import com.MIRIVO.sph.widget.photoview.PhotoView;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;
import com.garrolia.basekit.utils.FileUtils;
import com.garrolia.basekit.utils.StringUtils2;

public class CameraPreviewAct extends SlidingMenuActivity implements OnClickListener, AnimationListener, ItemClickListener {

	private Button backButton, okButton;
	private PhotoView photoView;
	private RelativeLayout topLayout;
	private AlphaAnimation fadeInAnim = null, fadeOutAnim = null;
	private Bitmap bitmap = null;

	@Override
	protected void initView() {
		setContentView(R.layout.camerapre_main);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Visibility changes only after a fade ends. A tap during a running fade therefore reads
		// the old visibility and restarts that same fade.
		if (animation == fadeOutAnim) {
			topLayout.setVisibility(View.GONE);
		} else if (animation == fadeInAnim) {
			topLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onItemClick2(View itemView, String groupName, int position) {
		if (topLayout.getVisibility() == View.VISIBLE) {
			topLayout.startAnimation(fadeOutAnim);
		} else {
			topLayout.startAnimation(fadeInAnim);
		}
	}

	@Override
	protected void loadData() {
		photoView.setOnIClickListener(this);
		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		fadeInAnim = new AlphaAnimation(0, 1);
		fadeOutAnim = new AlphaAnimation(1, 0);

		fadeInAnim.setDuration(300);
		fadeOutAnim.setDuration(300);
		fadeInAnim.setInterpolator(new AccelerateInterpolator());
		fadeOutAnim.setInterpolator(new AccelerateInterpolator());
		// Keeps the end alpha after the animation so the bar does not snap back to its starting
		// opacity.
		fadeInAnim.setFillAfter(true);
		fadeOutAnim.setFillAfter(true);
		fadeOutAnim.setAnimationListener(this);
		fadeInAnim.setAnimationListener(this);

		String path = getIntent().getStringExtra("KEY_CAMERA_PATH");
		if (path == null) {
			// Fallback when no path is passed: the file name cached under camerafilename, inside
			// the camera directory.
			path = FileUtils.getSphDirectory("camera") + "/" + CacheHolder.instance.readString("camerafilename");
		}
		bitmap = PicUtils.decodeSampledBitmap(path, StringUtils2.getScreenWidth() / 2, false);

		Matrix matrix = new Matrix();
		// 旋转角度按实际解码的文件路径计算
		matrix.postRotate(PicUtils.getPictureRotation(path));

		if (bitmap != null) {
			// Draws a rotated, filtered copy of the decoded image. If decoding returned null,
			// nothing is shown.
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			photoView.setImageBitmap(rotated);
		}

	}

	@Override
	protected void onNormalCreate() {
		backButton = (Button) findViewById(R.id.camerapre_backBtn);
		okButton = (Button) findViewById(R.id.camerapre_okBtn);
		topLayout = (RelativeLayout) findViewById(R.id.camerapre_topLayout);
		photoView = (PhotoView) findViewById(R.id.camerapre_iv);

	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.camerapre_backBtn:
				setResult(RESULT_CANCELED);
				break;
			case R.id.camerapre_okBtn:
				setResult(RESULT_OK);
				break;
		}
		// Runs for both buttons after the result code is set.
		finish();
		overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
	}

	protected void onDestroy() {
		super.onDestroy();
		if (bitmap != null) {
			// Frees the decoded bitmap's pixels when the screen goes away.
			bitmap.recycle();
			bitmap = null;
			System.gc();
		}
	}

}
