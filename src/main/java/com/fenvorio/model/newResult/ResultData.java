package com.fenvorio.model.newResult;

/**
 * One day's game numbers, one for each of its six draws; a draw not yet held is null.
 */
public class ResultData {

    /**
     * Gson matches fields by name, so renaming one leaves that draw null in every reply.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String time5;
    private String time6;

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }

    public String getTime4() {
        return time4;
    }

    public String getTime5() {
        return time5;
    }

    public String getTime6() {
        return time6;
    }
}
