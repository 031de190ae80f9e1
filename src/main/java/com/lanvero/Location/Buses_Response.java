package com.lanvero.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the bus list reply. The list stays null when the key is absent.
 */
public class Buses_Response {
    @SerializedName("GetListOfBusesResult")
    @Expose
    private List<GetListOfBusesResult> getListOfBusesResult;

    public List<GetListOfBusesResult> getGetListOfBusesResult() {
        return getListOfBusesResult;
    }
}
