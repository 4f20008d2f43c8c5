// Stand-in for OssLicensesMenuActivity of play-services-oss-licenses, which is not served from a
// registry here. The real screen lists the bundled libraries' licences; this one is an empty
// screen with the same name.
package com.google.android.gms.oss.licenses;

import android.app.Activity;

public class OssLicensesMenuActivity extends Activity {
}
