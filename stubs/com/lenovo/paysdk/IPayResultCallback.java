// Stand-in for the Lenovo pay SDK's result callback (outside billing code, not rebuilt).
package com.lenovo.paysdk;

public interface IPayResultCallback {
    void onPayResult(ResultBean resultBean);

    class ResultBean {
        private final boolean success;

        public ResultBean(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
