/* Stand-in for the Huawei HMF task library: called with the error of a task that failed. */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
