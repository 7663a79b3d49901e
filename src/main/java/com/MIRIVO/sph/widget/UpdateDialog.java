/*
 * Shows release notes from an UpdateVersionBean in a modal dialog. On the download tap it fetches
 * the APK while reporting progress both in a notification and in the dialog's progress bar. On
 * success the dialog closes and the file goes to the system package installer after an
 * install-permission request. Notification id 1001 is posted, updated and cancelled across the
 * download callbacks. The dialog cannot be cancelled by back or an outside tap, and forceUpdate ==
 * 1 also hides the close button, which leaves download as the only way out.
 */
package com.MIRIVO.sph.widget;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.MIRIVO.sph.bean.UpdateVersionBean;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.net.okhttp.DownloadRequest;
import com.garrolia.basekit.net.okhttp.SimpleCallback;
import com.garrolia.basekit.utils.FileUtils;
import com.garrolia.basekit.utils.LogUtils;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.permission.PermissionResultCallback;
import com.garrolia.basekit.utils.permission.PermissionUtils;

import java.io.File;
import java.util.List;

/**
 * 新版本提示
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private final FragmentActivity activity;
    private final UpdateVersionBean updateInfo;
    private ProgressBar progressBar;
    private Button downloadButton;

    public UpdateDialog(FragmentActivity activity, UpdateVersionBean updateInfo) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.updateInfo = updateInfo;
        setContentView(R.layout.dialog_update);

        downloadButton = (Button) findViewById(R.id.dialog_update_btn);
        LinearLayout hintLayout = (LinearLayout) findViewById(R.id.dialog_update_hint_layout);
        progressBar = (ProgressBar) findViewById(R.id.dialog_update_bar);
        ImageButton cancelImageButton = (ImageButton) findViewById(R.id.dialog_update_cancelBtn);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.dialog_update_rootView);

        cancelImageButton.setOnClickListener(this);

        // Size is scaled from screen width at a 650:820 ratio over a 750 base. For example, a
        // 1080px screen gives 1080*650/750 = 936 wide and 1080*820/750 = 1180 high (integer
        // division truncates 1180.8).
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(
                StringUtils2.getScreenWidth() * 650 / 750, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayoutParams.height = StringUtils2.getScreenWidth() * 820 / 750;
        rootLayout.setLayoutParams(rootLayoutParams);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (updateInfo.forceUpdate == 1) {
            cancelImageButton.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams hintTextParams = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        hintTextParams.topMargin = StringUtils2.dp2px(10.0F);
        // The pipe is escaped because split takes a regex. "a|b" yields two lines, each its own
        // TextView sharing the same top-margin params.
        String[] descArr = updateInfo.desc.split("\\|");
        for (int i = 0; i < descArr.length; i++) {
            TextView hintText = new TextView(activity);
            hintText.setTextColor(activity.getResources().getColor(R.color.c_474747));
            hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hintText.setText(descArr[i]);
            hintText.setLayoutParams(hintTextParams);
            hintLayout.addView(hintText);
        }
        downloadButton.setOnClickListener(this);
    }

    private void startDownload() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service the download is abandoned and the dialog closed.
        if (manager == null) {
            dismiss();
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "com.MIRIVO.sph.notifyChannel.first");
        builder.setContentTitle("正在下载");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        final Notification notification = builder.build();
        RemoteViews contentView = new RemoteViews(activity.getPackageName(), R.layout.dowload_notify);
        // Determinate bar with max 100 starting at 0, matching the percentage computed in
        // onProgress.
        contentView.setProgressBar(R.id.dowload_notify_probar, 100, 0, false);
        notification.contentView = contentView;
        manager.notify(1001, notification);
        downloadButton.setText("正在下载...");
        final DownloadRequest request = ApiClient.getRequest(updateInfo.url);
        request.setIdentityEncoding(true);
        // The current time in the name gives each download a distinct file rather than overwriting
        // an earlier one.
        final File apk = new File(FileUtils.getStorageSubDir("download"), "NEW"
                + System.currentTimeMillis() + ".apk");
        request.setFilePath(apk);
        request.download(new SimpleCallback() {
            @Override
            public void onFailure(int statusCode, String message) {
                LogUtils.log("IDownloadHandler", "onFailure :" + message);
                manager.cancel(1001);
                ToastUtils.show("下载失败了~");
                UpdateDialog.this.dismiss();
            }

            @Override
            public void onProgress(long count, long total) {
                // The multiplication comes before the division so integer math keeps precision,
                // and long arithmetic avoids overflow on large files. For example, 512 of 2048
                // bytes gives 51200/2048 = 25.
                int progress = (int) (count * 100 / total);
                // The same Notification object is mutated and re-posted under id 1001, which
                // replaces the shown notification rather than adding a new one.
                notification.contentView.setProgressBar(R.id.dowload_notify_probar, 100, progress, false);
                manager.notify(1001, notification);
                progressBar.setProgress(progress);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String fullPath, String relativePath) {
                manager.cancel(1001);
                downloadButton.setText("安装");
                UpdateDialog.this.dismiss();
                checkPermissionAndInstall(new File(fullPath));
            }
        });
    }

    private void installApk(File apk) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // Needed when starting an activity from a context that may not hold an activity task.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.fromFile(apk);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        activity.startActivity(installIntent);
    }

    private void checkPermissionAndInstall(final File apk) {
        PermissionUtils.requestInstallPermission(activity, new PermissionResultCallback() {
            @Override
            public void onResult(boolean isGranted, List<String> deniedPermissions) {
                LogUtils.log("onRequestCallback: ", "isGranted  :" + isGranted);
                installApk(apk);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_update_cancelBtn:
                dismiss();
                break;
            case R.id.dialog_update_btn:
                startDownload();
                break;
        }
    }
}
