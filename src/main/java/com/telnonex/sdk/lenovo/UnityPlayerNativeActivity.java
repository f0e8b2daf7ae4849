/*
 * Bridges Unity to a payment screen: StartPayActivity records a charge point and launches
 * WoPayActivity, and onActivityResult reports the outcome to the Unity object "Main Camera"
 * through its onPayResult method.
 */
package com.telnonex.sdk.lenovo;

import android.app.Activity;
import android.content.Intent;

import cn.sharesdk.unity3d.demo.MainActivity;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends MainActivity{
	public static int PAY_CODE = 101;
	private int payPoint = -1;  
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (PAY_CODE == requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				// Success echoes the stored charge point as text, e.g. 3 becomes "3"; cancellation
				// sends "0"; any other result code sends nothing.
				UnityPlayer.UnitySendMessage("Main Camera", "onPayResult", payPoint+"");
			} else if (resultCode == Activity.RESULT_CANCELED) {
				UnityPlayer.UnitySendMessage("Main Camera", "onPayResult", "0");
			}
		}
	}
	public void StartPayActivity(int payPoint) {
		Intent intent = new Intent(this, WoPayActivity.class);
		// Kept so onActivityResult can report which point was paid.
		this.payPoint = payPoint;
		intent.putExtra("payPoint",payPoint);
		startActivityForResult(intent, PAY_CODE);
	}
}
