// Stand-in for the share SDK's Unity activity (outside code, not rebuilt): a plain activity.
package cn.sharesdk.unity3d.demo;

import android.app.Activity;

public class MainActivity extends Activity {
}
