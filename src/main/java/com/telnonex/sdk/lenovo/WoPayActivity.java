/*
 * Runs one payment for the charge point passed in the launching intent and returns RESULT_OK or
 * RESULT_CANCELED to its caller. onCreate initialises the pay SDK, then pay builds a PayRequest
 * whose dialog artwork and button placement come from setCustomBg, and the SDK callback sets the
 * result and finishes. onDestroy calls PaySDKApi.exit, so SDK init and exit are paired with this
 * activity's lifetime.
 */
package com.telnonex.sdk.lenovo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lenovo.paysdk.IPayResultCallback;
import com.lenovo.paysdk.PayRequest;
import com.lenovo.paysdk.PaySDKApi;

public class WoPayActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        PaySDKApi.init(this);
        Intent intent = getIntent();
        if(intent!=null){
        	 // A missing extra yields -1, which is still passed to pay; setCustomBg then falls
        	 // back to the first artwork.
        	 int payPoint = intent.getIntExtra("payPoint", -1);
        	 pay(payPoint);
        }else{
        	setResult(Activity.RESULT_CANCELED);
        }
    }
    
    
    private void pay(int payPoint) {
        PayRequest payRequest = new PayRequest();
        payRequest.addParam("ChargePoint", payPoint);
        this.setCustomBg(payRequest,payPoint);
        payRequest.addParam("OrderNo", "1234567890");
        String data = "{uid:\"lenovo001\", server:\"01\", testurl:\"/?f=lenovo}\"";
        payRequest.addParam("CallbackData", data);
        PaySDKApi.pay(this, payRequest, new IPayResultCallback() {
            @Override
            public void onPayResult(ResultBean result) {
                // A null result is treated as a failure, so the caller sees RESULT_CANCELED and
                // UnityPlayerNativeActivity sends "0".
                if (result != null && result.isSuccess()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        });
    }
    
    private void setCustomBg(PayRequest payRequest,int payPoint){
    	
    	 String dialogbg;
    	 // Points 1 through 5 each map to their own image; any other value, including -1, reuses
    	 // chargepoint01.png.
    	 switch(payPoint){
         case 1: dialogbg = "chargepoint01.png";
         break;
         case 2: dialogbg = "chargepoint02.png";
         break;
         case 3: dialogbg = "chargepoint03.png";
         break;
         case 4: dialogbg = "chargepoint04.png";
         break;
         case 5: dialogbg = "chargepoint05.png";
         break;
         default: dialogbg = "chargepoint01.png";
         break;
    	 }
    	 
    	 ViewGroup.LayoutParams vipImageParams = new ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
    	 WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE); 
    	 // Width is 90% of the display width, e.g. 1080 px gives 972 px, and the height is set
    	 // equal to it so the image is square.
    	 vipImageParams.width=(int)(wm.getDefaultDisplay().getWidth()*0.9);
    	 vipImageParams.height=vipImageParams.width;
    	
    	 Drawable cancleDrawable = getResources().getDrawable(R.drawable.chargepointno);
    	 RelativeLayout.LayoutParams closeparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	 // The cancel button sits in the top-right corner, while the OK button is centred at the
    	 // bottom and raised by 22 dp.
    	 closeparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
    	 closeparams.addRule(RelativeLayout.ALIGN_PARENT_TOP); 
    	
    	 Drawable okDrawable = getResources().getDrawable(R.drawable.chargepointok);
    	 RelativeLayout.LayoutParams okBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	 okBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL); 
    	 okBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	 okBtnParams.bottomMargin=(int)applyDPFloat(this, 22); 
    	 
    	 payRequest.setVipImageName(dialogbg);
    	 payRequest.setVipBgImageUI(dialogbg,vipImageParams);
    	 payRequest.setOKButtonUI(okBtnParams, okDrawable);
    	 payRequest.setCancleButtonUI(closeparams, cancleDrawable);
    }
    
    /**
     * Converts dp to pixels for the current screen density, e.g. 22 dp at density 3.0 gives 66 px.
     */
    public static float applyDPFloat(Context context,float f) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f,
                        context.getResources().getDisplayMetrics());
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK that PaySDKApi.init set up in onCreate.
        PaySDKApi.exit();
    }
}
