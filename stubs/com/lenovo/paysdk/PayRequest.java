// Stand-in for the Lenovo pay SDK's PayRequest (outside billing code, not rebuilt): it keeps what it is given.
package com.lenovo.paysdk;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class PayRequest {
    final Map<String, Object> params = new HashMap<>();
    String vipImageName;
    String vipBgImageName;
    ViewGroup.LayoutParams vipBgImageParams;
    RelativeLayout.LayoutParams okButtonParams;
    Drawable okButtonDrawable;
    RelativeLayout.LayoutParams cancelButtonParams;
    Drawable cancelButtonDrawable;

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void setVipImageName(String name) {
        vipImageName = name;
    }

    public void setVipBgImageUI(String name, ViewGroup.LayoutParams params) {
        vipBgImageName = name;
        vipBgImageParams = params;
    }

    public void setOKButtonUI(RelativeLayout.LayoutParams params, Drawable drawable) {
        okButtonParams = params;
        okButtonDrawable = drawable;
    }

    public void setCancleButtonUI(RelativeLayout.LayoutParams params, Drawable drawable) {
        cancelButtonParams = params;
        cancelButtonDrawable = drawable;
    }
}
