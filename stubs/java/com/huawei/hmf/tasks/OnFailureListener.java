// Stand-in for Huawei HMF tasks' failure callback (com.huawei.hmf.tasks.OnFailureListener).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
