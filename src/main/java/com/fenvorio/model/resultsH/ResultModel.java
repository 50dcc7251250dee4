package com.fenvorio.model.resultsH;

import java.util.List;

/**
 * The results of one day: status "200" with the day's draws.
 */
public class ResultModel {

    private String status;
    /**
     * Gson leaves this null when the reply has no "kresult" key.
     */
    private List<Kresult> kresult;

    public String getStatus() {
        return status;
    }

    public List<Kresult> getKresult() {
        return kresult;
    }
}
