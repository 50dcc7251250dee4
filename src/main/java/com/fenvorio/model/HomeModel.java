/*
 * Gson fills each field from the JSON key of the same name in the home reply and leaves it null
 * when the key is absent; the class exposes the fields only through getters, with no setters or
 * logic.
 */
package com.fenvorio.model;

/**
 * The home-page reply: status "200" with the latest draw of the game.
 */
public class HomeModel {

    private String status;
    private String gameno1;
    private String originalname1;
    private String displayname1;
    private String starttime1;
    private String nexttime1;

    public String getStatus() {
        return status;
    }

    public String getGameno1() {
        return gameno1;
    }

    public String getOriginalname1() {
        return originalname1;
    }

    public String getDisplayname1() {
        return displayname1;
    }

    public String getStarttime1() {
        return starttime1;
    }

    public String getNexttime1() {
        return nexttime1;
    }
}
