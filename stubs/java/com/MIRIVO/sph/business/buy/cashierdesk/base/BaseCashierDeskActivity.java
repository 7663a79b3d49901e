// Stand-in for the project's own BaseCashierDeskActivity.kt (area pay), which is still off the build:
// the web container's JS bridge (cashierDesk) opens it. Delete this file when the real one compiles.
package com.MIRIVO.sph.business.buy.cashierdesk.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCashierDeskActivity extends AppCompatActivity {
}
