/*
 * Gson maps the four keys of one bus entry onto these fields, and a key missing from the reply
 * leaves its getter returning null. In BusesTest each getter fills its own view in the row, the
 * driver's contact included.
 */
package com.lanvero.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One school bus with its driver, as the bus list shows it.
 */
public class GetListOfBusesResult {
    @SerializedName("Busname")
    @Expose
    private String busname;
    @SerializedName("Busnumber")
    @Expose
    private String busnumber;
    @SerializedName("Drivername")
    @Expose
    private String drivername;
    @SerializedName("Drivercontact")
    @Expose
    private String drivercontact;

    public String getBusname() {
        return busname;
    }

    public String getBusnumber() {
        return busnumber;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getDrivercontact() {
        return drivercontact;
    }
}
