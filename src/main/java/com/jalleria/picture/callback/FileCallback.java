/*
 * Reports progress as a count out of a total, the same pair DialogProgress.showProgress displays.
 */
package com.jalleria.picture.callback;

public interface FileCallback {
    void onSuccess(int progress,int total);
}
