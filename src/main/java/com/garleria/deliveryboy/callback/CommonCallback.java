package com.garleria.deliveryboy.callback;

/**
 * Result callbacks for calls that report to their caller directly instead of through EventBus.
 */
public class CommonCallback {

    public interface Listener {
        void onSuccess(Object... object);

        void onFailure(Object... object);
    }
}
