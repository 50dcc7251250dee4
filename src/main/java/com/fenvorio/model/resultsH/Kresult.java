package com.fenvorio.model.resultsH;

/**
 * One draw: its time, for example "01:00 pm", and its game number, for example "4-7".
 */
public class Kresult {

    private String starttime;
    /**
     * The result list shows it with the dash dropped, so "4-7" appears as "47".
     */
    private String gameno;

    public String getStarttime() {
        return starttime;
    }

    public String getGameno() {
        return gameno;
    }
}
