/*
 * Stand-in for the platform's batch outcome (outside code).
 */
package com.hs.lego.core.sdk.comm;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a batch operation with their counts.
 */
public class BatchOperationResult {
    private List<BatchOperation> result = new ArrayList<BatchOperation>();

    private int totalCount;

    private int succeedCount;

    private int failCount;

    public List<BatchOperation> getResult() {
        return result;
    }

    public void setResult(List<BatchOperation> result) {
        this.result = result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSucceedCount() {
        return succeedCount;
    }

    public void setSucceedCount(int succeedCount) {
        this.succeedCount = succeedCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }
}
