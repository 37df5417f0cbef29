// Stand-in for Huawei HMF tasks' success callback (com.huawei.hmf.tasks.OnSuccessListener).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
