// Stands in for ZBar's camera barcode scanner (a device): a plain screen that returns at once with
// no code scanned (RESULT_CANCELED), so the screens that start it keep running.
package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
