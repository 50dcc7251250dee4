package com.fenvorio.model.newResult;

import java.util.List;

/**
 * All results: status "200" with one ResultData for each day, newest first.
 */
public class AllResultModel {

    private String status;
    /**
     * Gson leaves this null when the reply has no "result" key.
     */
    private List<ResultData> result;

    public String getStatus() {
        return status;
    }

    public List<ResultData> getResult() {
        return result;
    }
}
